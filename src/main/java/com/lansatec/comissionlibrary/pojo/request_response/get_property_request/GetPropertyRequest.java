/*
 * Gson-mapped request body holding a message type string and a messageOptions object, each stored
 * under the JSON key given by its @SerializedName. The with-methods assign the same field as the
 * setters and return this, so a request can be built in one chained expression such as new
 * GetPropertyRequest().withMessageType(t).withMessageOptions(o).
 */
package com.lansatec.comissionlibrary.pojo.request_response.get_property_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPropertyRequest {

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

    public GetPropertyRequest withMessageType(String messageType) {
        this.messageType = messageType;
        return this;
    }

    public MessageOptions getMessageOptions() {
        return messageOptions;
    }

    public void setMessageOptions(MessageOptions messageOptions) {
        this.messageOptions = messageOptions;
    }

    public GetPropertyRequest withMessageOptions(MessageOptions messageOptions) {
        this.messageOptions = messageOptions;
        return this;
    }

}
