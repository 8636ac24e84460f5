/*
 * Top-level type that Gson fills from a get-network-configuration response: a message type, a
 * result code, and a MessageOptions that holds the eth0 and wlan0 entries. The nesting runs from
 * this class to MessageOptions, then to Eth0 or Wlan0, then from Eth0 to ConnectionMode and on to
 * NetworkInfo. Reading an address therefore takes a chain of getters, and any link in it may be
 * null when its JSON key was absent.
 */
package com.lansatec.comissionlibrary.pojo.request_response.get_network_configuration_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetNetworkConfigurationResponse {

    @SerializedName("messageType")
    @Expose
    private String messageType;
    /**
     * resultCode is kept as an uninterpreted string; this class defines no success value and
     * checks none.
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
     *     The messageType
     */
    public String getMessageType() {
        return messageType;
    }

    /**
     * 
     * @param messageType
     *     The messageType
     */
    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public GetNetworkConfigurationResponse withMessageType(String messageType) {
        this.messageType = messageType;
        return this;
    }

    /**
     * 
     * @return
     *     The resultCode
     */
    public String getResultCode() {
        return resultCode;
    }

    /**
     * 
     * @param resultCode
     *     The resultCode
     */
    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public GetNetworkConfigurationResponse withResultCode(String resultCode) {
        this.resultCode = resultCode;
        return this;
    }

    /**
     * 
     * @return
     *     The messageOptions
     */
    public MessageOptions getMessageOptions() {
        return messageOptions;
    }

    /**
     * 
     * @param messageOptions
     *     The messageOptions
     */
    public void setMessageOptions(MessageOptions messageOptions) {
        this.messageOptions = messageOptions;
    }

    /**
     * Assigns the field and returns this so it can be chained.
     */
    public GetNetworkConfigurationResponse withMessageOptions(MessageOptions messageOptions) {
        this.messageOptions = messageOptions;
        return this;
    }

}
