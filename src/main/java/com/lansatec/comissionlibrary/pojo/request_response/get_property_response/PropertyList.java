/*
 * Gson-mapped holder for two string values under the fixed JSON keys prop_name_1 and prop_name_2;
 * any other key in the parsed JSON object has no field here and is dropped by Gson. Each value has
 * a setter and a with-method that returns this for chaining.
 */
package com.lansatec.comissionlibrary.pojo.request_response.get_property_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PropertyList {

    @SerializedName("prop_name_1")
    @Expose
    private String propName1;
    @SerializedName("prop_name_2")
    @Expose
    private String propName2;

    public String getPropName1() {
        return propName1;
    }

    public void setPropName1(String propName1) {
        this.propName1 = propName1;
    }

    public PropertyList withPropName1(String propName1) {
        this.propName1 = propName1;
        return this;
    }

    public String getPropName2() {
        return propName2;
    }

    public void setPropName2(String propName2) {
        this.propName2 = propName2;
    }

    public PropertyList withPropName2(String propName2) {
        this.propName2 = propName2;
        return this;
    }

}
