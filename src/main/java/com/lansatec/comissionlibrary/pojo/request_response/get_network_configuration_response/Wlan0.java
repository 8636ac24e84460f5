/*
 * Gson model for the wlan0 entry of the network configuration. Like Eth0 it has an enabled string,
 * but it pairs it with a WlanInfo object under the wlanInfo key instead of a ConnectionMode.
 */
package com.lansatec.comissionlibrary.pojo.request_response.get_network_configuration_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Wlan0 {

    /**
     * enabled is kept as a String with no parsing, so Gson reads it from a JSON string value just
     * as it does for Eth0.
     */
    @SerializedName("enabled")
    @Expose
    private String enabled;
    @SerializedName("wlanInfo")
    @Expose
    private WlanInfo wlanInfo;

    /**
     * 
     * @return
     *     The enabled
     */
    public String getEnabled() {
        return enabled;
    }

    /**
     * 
     * @param enabled
     *     The enabled
     */
    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public Wlan0 withEnabled(String enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * 
     * @return
     *     The wlanInfo
     */
    public WlanInfo getWlanInfo() {
        return wlanInfo;
    }

    /**
     * 
     * @param wlanInfo
     *     The wlanInfo
     */
    public void setWlanInfo(WlanInfo wlanInfo) {
        this.wlanInfo = wlanInfo;
    }

    /**
     * Assigns the field and returns this, so it can be chained after withEnabled.
     */
    public Wlan0 withWlanInfo(WlanInfo wlanInfo) {
        this.wlanInfo = wlanInfo;
        return this;
    }

}
