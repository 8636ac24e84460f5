/*
 * Gson writes the field under the key "messageType". A default Gson leaves the key out while the
 * field is null, and @Expose matters only for a Gson built with
 * excludeFieldsWithoutExposeAnnotation.
 */
package com.lansatec.comissionlibrary.pojo.request_response.get_network_configuration_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The network configuration query carries only its message type.
 */
public class GetNetworkConfigurationRequest {

    @SerializedName("messageType")
    @Expose
    private String messageType;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

}
