/*
 * Holds an ssid and a password that Gson writes under the keys "ssid" and "password". A field left
 * null is dropped from the JSON by a default Gson, and nothing here checks length or content.
 */
package com.lansatec.comissionlibrary.pojo.request_response.network_configuration_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WlanInfo {

    @SerializedName("ssid")
    @Expose
    private String ssid;
    @SerializedName("password")
    @Expose
    private String password;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
