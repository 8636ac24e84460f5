/*
 * Gson-mapped reply that holds a message type and a result code as strings, set through plain
 * setters or through with-methods that can be chained.
 */
package com.lansatec.comissionlibrary.pojo.request_response.property_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PropertyResponse {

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

    /**
     * Changes this object and returns it rather than a copy.
     */
    public PropertyResponse withMessageType(String messageType) {
        this.messageType = messageType;
        return this;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public PropertyResponse withResultCode(String resultCode) {
        this.resultCode = resultCode;
        return this;
    }

}
