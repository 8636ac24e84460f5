/*
 * Gson fills ssid from the reply's "ssid" key by reflection, since there is no setter; with the
 * key absent or null, getSsid returns null.
 */
package com.lansatec.comissionlibrary.pojo.request_response.get_network_configuration_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The Wi-Fi network the device joins; the reply names it but does not carry its password.
 */
public class WlanInfo {

    @SerializedName("ssid")
    @Expose
    private String ssid;

    public String getSsid() {
        return ssid;
    }

}
