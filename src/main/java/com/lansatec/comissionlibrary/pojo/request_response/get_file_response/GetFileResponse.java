/*
 * Target type for parsing a get-file response with Gson: the message type, a result code, and a
 * nested options object. That options type is the MessageOptions of the response package, which
 * shares its simple name with the request's MessageOptions but is a separate class with more
 * fields. Any key missing from the JSON leaves its field null, so getMessageOptions returns null
 * when the reply had no options object.
 */
package com.lansatec.comissionlibrary.pojo.request_response.get_file_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetFileResponse {

    @SerializedName("messageType")
    @Expose
    private String messageType;
    /**
     * The result code is kept as a string; this class neither interprets it nor compares it with
     * any value.
     */
    @SerializedName("resultCode")
    @Expose
    private String resultCode;
    @SerializedName("messageOptions")
    @Expose
    private MessageOptions messageOptions;

    /**
     *
     * @return
     * The messageType
     */
    public String getMessageType() {
        return messageType;
    }

    /**
     *
     * @param messageType
     * The messageType
     */
    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public GetFileResponse withMessageType(String messageType) {
        this.messageType = messageType;
        return this;
    }

    /**
     *
     * @return
     * The resultCode
     */
    public String getResultCode() {
        return resultCode;
    }

    /**
     *
     * @param resultCode
     * The resultCode
     */
    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public GetFileResponse withResultCode(String resultCode) {
        this.resultCode = resultCode;
        return this;
    }

    /**
     *
     * @return
     * The messageOptions
     */
    public MessageOptions getMessageOptions() {
        return messageOptions;
    }

    /**
     *
     * @param messageOptions
     * The messageOptions
     */
    public void setMessageOptions(MessageOptions messageOptions) {
        this.messageOptions = messageOptions;
    }

    /**
     * Assigns the field and returns this, so it chains with withMessageType and withResultCode.
     */
    public GetFileResponse withMessageOptions(MessageOptions messageOptions) {
        this.messageOptions = messageOptions;
        return this;
    }

}
