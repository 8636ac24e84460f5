/*
 * Top-level Gson-mapped request for network configuration: a message type string plus the
 * MessageOptions that nests Eth0 and Wlan0, with Eth0 in turn holding ConnectionMode and
 * NetworkInfo. Serializing this object walks that whole tree into one nested JSON document.
 * With-methods assign and return this, so the tree can be built in one chained expression.
 */
package com.lansatec.comissionlibrary.pojo.request_response.network_configuration_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NetworkConfigurationRequest {

    @SerializedName("messageType")
    @Expose
    private String messageType;
    @SerializedName("messageOptions")
    @Expose
    private MessageOptions messageOptions;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public NetworkConfigurationRequest withMessageType(String messageType) {
        this.messageType = messageType;
        return this;
    }

    public MessageOptions getMessageOptions() {
        return messageOptions;
    }

    public void setMessageOptions(MessageOptions messageOptions) {
        this.messageOptions = messageOptions;
    }

    public NetworkConfigurationRequest withMessageOptions(MessageOptions messageOptions) {
        this.messageOptions = messageOptions;
        return this;
    }

}
