/*
 * Holds the options of a get-file request: a file name plus an offset and size, all kept as
 * Strings, so Gson writes them as JSON strings rather than numbers. Each with-method sets one
 * field and returns this, so calls can be chained. A field that is never set stays null, and Gson
 * by default leaves null fields out of the JSON.
 */
package com.lansatec.comissionlibrary.pojo.request_response.get_file_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageOptions {

    @SerializedName("fileName")
    @Expose
    private String fileName;
    /**
     * Offset and size are plain strings; nothing here parses them or checks their range, so a
     * caller that needs numbers must convert them itself.
     */
    @SerializedName("dataOffset")
    @Expose
    private String dataOffset;
    @SerializedName("dataSize")
    @Expose
    private String dataSize;

    /**
     * @return The fileName
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * @param fileName The fileName
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public MessageOptions withFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    /**
     * @return The dataOffset
     */
    public String getDataOffset() {
        return dataOffset;
    }

    /**
     * @param dataOffset The dataOffset
     */
    public void setDataOffset(String dataOffset) {
        this.dataOffset = dataOffset;
    }

    public MessageOptions withDataOffset(String dataOffset) {
        this.dataOffset = dataOffset;
        return this;
    }

    /**
     * @return The dataSize
     */
    public String getDataSize() {
        return dataSize;
    }

    /**
     * @param dataSize The dataSize
     */
    public void setDataSize(String dataSize) {
        this.dataSize = dataSize;
    }

    public MessageOptions withDataSize(String dataSize) {
        this.dataSize = dataSize;
        return this;
    }

}
