/*
 * Gson-mapped object pairing a connection type string with a NetworkInfo that carries the address
 * settings, and it sits inside Eth0 as its connectionMode. The type is free text that is not
 * checked against any set of values here, and networkInfo may be left null. With-methods change
 * this instance and return it for chaining.
 */
package com.lansatec.comissionlibrary.pojo.request_response.network_configuration_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConnectionMode {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("networkInfo")
    @Expose
    private NetworkInfo networkInfo;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ConnectionMode withType(String type) {
        this.type = type;
        return this;
    }

    public NetworkInfo getNetworkInfo() {
        return networkInfo;
    }

    public void setNetworkInfo(NetworkInfo networkInfo) {
        this.networkInfo = networkInfo;
    }

    public ConnectionMode withNetworkInfo(NetworkInfo networkInfo) {
        this.networkInfo = networkInfo;
        return this;
    }

}
