/*
 * Gson-mapped write request that pairs a message type string with a nested MessageOptions, which
 * Gson writes as a JSON object under the key messageOptions.
 */
package com.lansatec.comissionlibrary.pojo.request_response.write_file_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WriteFileRequest {
    @SerializedName("messageType")
    @Expose
    private String messageType;
    /**
     * Holds the reference it is given, not a copy, so later changes to that MessageOptions show up
     * here.
     */
    @SerializedName("messageOptions")
    @Expose
    private MessageOptions messageOptions;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public WriteFileRequest withMessageType(String messageType) {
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
     * Returns this for chaining; passing null leaves the field null, which Gson omits by default.
     */
    public WriteFileRequest withMessageOptions(MessageOptions messageOptions) {
        this.messageOptions = messageOptions;
        return this;
    }
}
