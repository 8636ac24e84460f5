/*
 * Models the JSON body of a get-file request for Gson: a message type string and a nested options
 * object, each mapped to its JSON key by @SerializedName. Callers can fill it through the setters
 * or by chaining the with-methods; both write the same fields.
 */
package com.lansatec.comissionlibrary.pojo.request_response.get_file_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetFileRequest {

    @SerializedName("messageType")
    @Expose
    private String messageType;
    @SerializedName("messageOptions")
    @Expose
    private MessageOptions messageOptions;

    /**
     * @return The messageType
     */
    public String getMessageType() {
        return messageType;
    }

    /**
     * @param messageType The messageType
     */
    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    /**
     * Chaining form of setMessageType: it writes the same field and returns this instance, so a
     * request can be built in one expression together with withMessageOptions.
     */
    public GetFileRequest withMessageType(String messageType) {
        this.messageType = messageType;
        return this;
    }

    /**
     * @return The messageOptions
     */
    public MessageOptions getMessageOptions() {
        return messageOptions;
    }

    /**
     * @param messageOptions The messageOptions
     */
    public void setMessageOptions(MessageOptions messageOptions) {
        this.messageOptions = messageOptions;
    }

    public GetFileRequest withMessageOptions(MessageOptions messageOptions) {
        this.messageOptions = messageOptions;
        return this;
    }

}
