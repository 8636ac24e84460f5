/*
 * Gson model for the eth0 entry of the network configuration. It holds an enabled value and a
 * ConnectionMode, which in turn holds the NetworkInfo.
 */
package com.lansatec.comissionlibrary.pojo.request_response.get_network_configuration_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Eth0 {

    /**
     * enabled is a String rather than a boolean, so Gson reads it from a JSON string, and reading
     * it as a flag means comparing text. No conversion to true or false happens here.
     */
    @SerializedName("enabled")
    @Expose
    private String enabled;
    @SerializedName("connectionMode")
    @Expose
    private ConnectionMode connectionMode;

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

    public Eth0 withEnabled(String enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * 
     * @return
     *     The connectionMode
     */
    public ConnectionMode getConnectionMode() {
        return connectionMode;
    }

    /**
     * 
     * @param connectionMode
     *     The connectionMode
     */
    public void setConnectionMode(ConnectionMode connectionMode) {
        this.connectionMode = connectionMode;
    }

    /**
     * Assigns the field and returns this for chaining.
     */
    public Eth0 withConnectionMode(ConnectionMode connectionMode) {
        this.connectionMode = connectionMode;
        return this;
    }

}
