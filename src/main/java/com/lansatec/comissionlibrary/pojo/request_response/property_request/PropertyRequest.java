/*
 * Gson-mapped request whose messageOptions carries a string-to-string map under the key
 * propertyList, so arbitrary property names can be sent, unlike the two fixed keys of
 * PropertyList. The map field starts null, so a request whose map was never set serializes without
 * a propertyList key under Gson's default settings.
 */
package com.lansatec.comissionlibrary.pojo.request_response.property_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wraps a property map, held by the same-package MessageOptions.
 */
public class PropertyRequest {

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

    public PropertyRequest withMessageType(String messageType) {
        this.messageType = messageType;
        return this;
    }

    public MessageOptions getMessageOptions() {
        return messageOptions;
    }

    public void setMessageOptions(MessageOptions messageOptions) {
        this.messageOptions = messageOptions;
    }

    /**
     * Returns this after assigning, so messageType and messageOptions can be set in one chained
     * expression.
     */
    public PropertyRequest withMessageOptions(MessageOptions messageOptions) {
        this.messageOptions = messageOptions;
        return this;
    }

}
