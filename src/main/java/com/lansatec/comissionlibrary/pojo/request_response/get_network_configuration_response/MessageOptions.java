/*
 * Groups the two interface entries of the network configuration response under the eth0 and wlan0
 * keys. They are independent objects, and either one is null when the response omits it.
 */
package com.lansatec.comissionlibrary.pojo.request_response.get_network_configuration_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageOptions {

    @SerializedName("eth0")
    @Expose
    private Eth0 eth0;
    @SerializedName("wlan0")
    @Expose
    private Wlan0 wlan0;

    /**
     * 
     * @return
     *     The eth0
     */
    public Eth0 getEth0() {
        return eth0;
    }

    /**
     * 
     * @param eth0
     *     The eth0
     */
    public void setEth0(Eth0 eth0) {
        this.eth0 = eth0;
    }

    public MessageOptions withEth0(Eth0 eth0) {
        this.eth0 = eth0;
        return this;
    }

    /**
     * 
     * @return
     *     The wlan0
     */
    public Wlan0 getWlan0() {
        return wlan0;
    }

    /**
     * 
     * @param wlan0
     *     The wlan0
     */
    public void setWlan0(Wlan0 wlan0) {
        this.wlan0 = wlan0;
    }

    /**
     * Assigns the field and returns this, so withEth0 and withWlan0 can be chained.
     */
    public MessageOptions withWlan0(Wlan0 wlan0) {
        this.wlan0 = wlan0;
        return this;
    }

}
