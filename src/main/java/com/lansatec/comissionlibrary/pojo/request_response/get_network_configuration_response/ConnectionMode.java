/*
 * Gson model of a connection mode inside the network configuration response: a type string and a
 * nested NetworkInfo holding the address settings. The type is free text, and nothing here links
 * its value to which NetworkInfo fields are present. A missing networkInfo key leaves that field
 * null.
 */
package com.lansatec.comissionlibrary.pojo.request_response.get_network_configuration_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConnectionMode {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("networkInfo")
    @Expose
    private NetworkInfo networkInfo;

    /**
     * 
     * @return
     *     The type
     */
    public String getType() {
        return type;
    }

    /**
     * 
     * @param type
     *     The type
     */
    public void setType(String type) {
        this.type = type;
    }

    public ConnectionMode withType(String type) {
        this.type = type;
        return this;
    }

    /**
     * 
     * @return
     *     The networkInfo
     */
    public NetworkInfo getNetworkInfo() {
        return networkInfo;
    }

    /**
     * 
     * @param networkInfo
     *     The networkInfo
     */
    public void setNetworkInfo(NetworkInfo networkInfo) {
        this.networkInfo = networkInfo;
    }

    /**
     * Returns this so it can be chained after withType.
     */
    public ConnectionMode withNetworkInfo(NetworkInfo networkInfo) {
        this.networkInfo = networkInfo;
        return this;
    }

}
