/*
 * Gson-mapped response body with three fields: a message type, a result code and a messageOptions
 * object, read from and written to the JSON keys named in @SerializedName. Each field stays null
 * when its key is absent from the parsed JSON, since no field has an initializer. Setters and
 * with-methods write the same fields, and the with-forms return this for chaining.
 */
package com.lansatec.comissionlibrary.pojo.request_response.get_property_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPropertyResponse {

    @SerializedName("messageType")
    @Expose
    private String messageType;
    @SerializedName("resultCode")
    @Expose
    private String resultCode;
    @SerializedName("messageOptions")
    @Expose
    private MessageOptions messageOptions;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public GetPropertyResponse withMessageType(String messageType) {
        this.messageType = messageType;
        return this;
    }

    /**
     * The result code is held as text exactly as it appears in the JSON and is never parsed to a
     * number here.
     */
    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public GetPropertyResponse withResultCode(String resultCode) {
        this.resultCode = resultCode;
        return this;
    }

    public MessageOptions getMessageOptions() {
        return messageOptions;
    }

    public void setMessageOptions(MessageOptions messageOptions) {
        this.messageOptions = messageOptions;
    }

    public GetPropertyResponse withMessageOptions(MessageOptions messageOptions) {
        this.messageOptions = messageOptions;
        return this;
    }

}
