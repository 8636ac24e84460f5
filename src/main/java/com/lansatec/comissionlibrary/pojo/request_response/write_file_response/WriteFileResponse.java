/*
 * Gson-mapped reply to a write request, holding the message type and result code as strings set
 * through setters or chainable with-methods.
 */
package com.lansatec.comissionlibrary.pojo.request_response.write_file_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WriteFileResponse {

    @SerializedName("messageType")
    @Expose
    private String messageType;
    /**
     * Stays the raw JSON string; it is null when the key is absent, since Gson leaves missing
     * fields unset.
     */
    @SerializedName("resultCode")
    @Expose
    private String resultCode;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public WriteFileResponse withMessageType(String messageType) {
        this.messageType = messageType;
        return this;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public WriteFileResponse withResultCode(String resultCode) {
        this.resultCode = resultCode;
        return this;
    }

}
