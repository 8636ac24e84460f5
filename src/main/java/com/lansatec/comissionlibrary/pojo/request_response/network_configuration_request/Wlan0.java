/*
 * Gson-mapped settings for the wlan0 entry of the network MessageOptions: an enabled flag kept as
 * a String and a WlanInfo object under the key wlanInfo. It has the same shape as Eth0, with
 * wlanInfo in place of connectionMode. With-methods set the field on this instance and return it.
 */
package com.lansatec.comissionlibrary.pojo.request_response.network_configuration_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Wlan0 {

    @SerializedName("enabled")
    @Expose
    private String enabled;
    @SerializedName("wlanInfo")
    @Expose
    private WlanInfo wlanInfo;

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public Wlan0 withEnabled(String enabled) {
        this.enabled = enabled;
        return this;
    }

    public WlanInfo getWlanInfo() {
        return wlanInfo;
    }

    public void setWlanInfo(WlanInfo wlanInfo) {
        this.wlanInfo = wlanInfo;
    }

    public Wlan0 withWlanInfo(WlanInfo wlanInfo) {
        this.wlanInfo = wlanInfo;
        return this;
    }

}
