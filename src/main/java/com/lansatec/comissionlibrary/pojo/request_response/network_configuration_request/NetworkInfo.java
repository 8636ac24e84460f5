/*
 * Gson-mapped address settings for a connection mode: IP address, network mask, DNS address and
 * gateway, all kept as plain strings. No format check is made, so any text, whether a valid
 * address or not, is stored and serialized unchanged.
 */
package com.lansatec.comissionlibrary.pojo.request_response.network_configuration_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NetworkInfo {

    @SerializedName("ipAddress")
    @Expose
    private String ipAddress;
    /**
     * The mask is stored as given, so whichever notation the caller uses passes through as is; the
     * class does not convert between forms.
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

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    /**
     * Each with-method sets one field on this same object and returns it, so chained calls build
     * one NetworkInfo rather than copies.
     */
    public NetworkInfo withIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
        return this;
    }

    public String getNetworkMask() {
        return networkMask;
    }

    public void setNetworkMask(String networkMask) {
        this.networkMask = networkMask;
    }

    public NetworkInfo withNetworkMask(String networkMask) {
        this.networkMask = networkMask;
        return this;
    }

    public String getDnsAddress() {
        return dnsAddress;
    }

    public void setDnsAddress(String dnsAddress) {
        this.dnsAddress = dnsAddress;
    }

    public NetworkInfo withDnsAddress(String dnsAddress) {
        this.dnsAddress = dnsAddress;
        return this;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public NetworkInfo withGateway(String gateway) {
        this.gateway = gateway;
        return this;
    }

}
