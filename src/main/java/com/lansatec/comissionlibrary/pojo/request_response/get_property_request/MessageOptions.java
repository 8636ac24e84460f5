/*
 * Gson writes propertyList as one JSON object with one member per map entry, in the map's
 * iteration order, so a HashMap gives no fixed key order; a null map is left out under a default
 * Gson.
 */
package com.lansatec.comissionlibrary.pojo.request_response.get_property_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The keys asked for, each with an empty value, plus the "type" entry.
 */
public class MessageOptions {

    @SerializedName("propertyList")
    @Expose
    private Map<String, String> propertyList;

    public Map<String, String> getPropertyList() {
        return propertyList;
    }

    public void setPropertyList(Map<String, String> propertyList) {
        this.propertyList = propertyList;
    }

}
