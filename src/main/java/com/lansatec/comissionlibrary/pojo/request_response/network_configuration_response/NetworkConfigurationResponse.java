/*
 * Gson-mapped reply to a network configuration request, carrying only a message type and a result
 * code, both as strings. Unlike the request it has no options block, so any extra keys in the
 * reply JSON are ignored on parsing. Setters and with-methods write the same two fields.
 */
package com.lansatec.comissionlibrary.pojo.request_response.network_configuration_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NetworkConfigurationResponse {

    @SerializedName("messageType")
    @Expose
    private String messageType;
    @SerializedName("resultCode")
    @Expose
    private String resultCode;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public NetworkConfigurationResponse withMessageType(String messageType) {
        this.messageType = messageType;
        return this;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public NetworkConfigurationResponse withResultCode(String resultCode) {
        this.resultCode = resultCode;
        return this;
    }

}
