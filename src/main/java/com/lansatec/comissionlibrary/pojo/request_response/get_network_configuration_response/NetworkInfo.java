/*
 * Address settings of one connection mode: IP address, network mask, DNS address and gateway, each
 * mapped by Gson from the matching JSON key. All four are plain Strings with no format checks, so
 * each value is kept exactly as the JSON had it. A missing key leaves its field null.
 */
package com.lansatec.comissionlibrary.pojo.request_response.get_network_configuration_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NetworkInfo {

    @SerializedName("ipAddress")
    @Expose
    private String ipAddress;
    /**
     * networkMask is stored on its own; no code here combines it with ipAddress or checks that the
     * gateway lies inside that network.
     */
    @SerializedName("networkMask")
    @Expose
    private String networkMask;
    @SerializedName("dnsAddress")
    @Expose
    private String dnsAddress;
    @SerializedName("gateway")
    @Expose
    private String gateway;

    /**
     * 
     * @return
     *     The ipAddress
     */
    public String getIpAddress() {
        return ipAddress;
    }

    /**
     * 
     * @param ipAddress
     *     The ipAddress
     */
    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public NetworkInfo withIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
        return this;
    }

    /**
     * 
     * @return
     *     The networkMask
     */
    public String getNetworkMask() {
        return networkMask;
    }

    /**
     * 
     * @param networkMask
     *     The networkMask
     */
    public void setNetworkMask(String networkMask) {
        this.networkMask = networkMask;
    }

    public NetworkInfo withNetworkMask(String networkMask) {
        this.networkMask = networkMask;
        return this;
    }

    /**
     * 
     * @return
     *     The dnsAddress
     */
    public String getDnsAddress() {
        return dnsAddress;
    }

    /**
     * 
     * @param dnsAddress
     *     The dnsAddress
     */
    public void setDnsAddress(String dnsAddress) {
        this.dnsAddress = dnsAddress;
    }

    public NetworkInfo withDnsAddress(String dnsAddress) {
        this.dnsAddress = dnsAddress;
        return this;
    }

    /**
     * 
     * @return
     *     The gateway
     */
    public String getGateway() {
        return gateway;
    }

    /**
     * 
     * @param gateway
     *     The gateway
     */
    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    /**
     * Assigns the field and returns this, which allows one chain such as
     * withIpAddress(a).withNetworkMask(m).withDnsAddress(d).withGateway(g) to fill every field.
     */
    public NetworkInfo withGateway(String gateway) {
        this.gateway = gateway;
        return this;
    }

}
