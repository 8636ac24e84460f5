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
     * A plain bean setter. It stores the caller's map itself rather than a copy.
     */
    public void setPropertyList(Map<String, String> propertyList) {
        this.propertyList = propertyList;
    }
}
