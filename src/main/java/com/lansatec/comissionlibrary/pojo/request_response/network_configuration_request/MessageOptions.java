/*
 * Gson-mapped options block of a network configuration request, holding one Eth0 and one Wlan0
 * under the keys eth0 and wlan0. Either may be null, and because Gson omits null fields when
 * serializing by default, an unset interface is left out of the JSON.
 */
package com.lansatec.comissionlibrary.pojo.request_response.network_configuration_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageOptions {

    @SerializedName("eth0")
    @Expose
    private Eth0 eth0;
    @SerializedName("wlan0")
    @Expose
    private Wlan0 wlan0;

    public Eth0 getEth0() {
        return eth0;
    }

    public void setEth0(Eth0 eth0) {
        this.eth0 = eth0;
    }

    public MessageOptions withEth0(Eth0 eth0) {
        this.eth0 = eth0;
        return this;
    }

    public Wlan0 getWlan0() {
        return wlan0;
    }

    public void setWlan0(Wlan0 wlan0) {
        this.wlan0 = wlan0;
    }

    public MessageOptions withWlan0(Wlan0 wlan0) {
        this.wlan0 = wlan0;
        return this;
    }

}
