/*
 * Gson fills propertyList from the reply's JSON object, one entry per member. getPropertyList
 * returns that same map, or null when the reply has no "propertyList" key.
 */
package com.lansatec.comissionlibrary.pojo.request_response.get_property_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The device's values under the keys that were asked for; a key it did not answer is absent.
 */
public class MessageOptions {

    @SerializedName("propertyList")
    @Expose
    private Map<String, String> propertyList;

    public Map<String, String> getPropertyList() {
        return propertyList;
    }

}
