/*
 * Gson-mapped settings for the eth0 entry of the network MessageOptions, made of an enabled flag
 * and a ConnectionMode. The flag is a String rather than a boolean, so whatever text is set, such
 * as "true", is written to JSON as a quoted string. Setters and with-methods share the same
 * fields, and the with-forms return this.
 */
package com.lansatec.comissionlibrary.pojo.request_response.network_configuration_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Eth0 {

    @SerializedName("enabled")
    @Expose
    private String enabled;
    @SerializedName("connectionMode")
    @Expose
    private ConnectionMode connectionMode;

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public Eth0 withEnabled(String enabled) {
        this.enabled = enabled;
        return this;
    }

    public ConnectionMode getConnectionMode() {
        return connectionMode;
    }

    public void setConnectionMode(ConnectionMode connectionMode) {
        this.connectionMode = connectionMode;
    }

    public Eth0 withConnectionMode(ConnectionMode connectionMode) {
        this.connectionMode = connectionMode;
        return this;
    }

}
