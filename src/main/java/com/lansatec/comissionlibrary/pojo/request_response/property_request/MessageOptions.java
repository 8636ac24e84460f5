package com.lansatec.comissionlibrary.pojo.request_response.property_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class MessageOptions {

    @SerializedName("propertyList")
    @Expose
    Map<String,String> propertyList = null;


    public Map<String, String> getPropertyList() {
        return propertyList;
    }

    /**
     * Returns this, unlike a bean setter. It stores the caller's map itself rather than a copy.
     */
    public MessageOptions setPropertyList(Map<String, String> propertyList) {
        this.propertyList = propertyList;
        return this;
    }
}
