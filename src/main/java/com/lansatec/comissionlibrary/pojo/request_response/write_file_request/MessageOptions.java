/*
 * Gson-mapped options for a file write message: file name, total file size, offset and size of the
 * data carried, a data checksum and the file data, all held as strings. Each field has a getter, a
 * setter and a with-method that returns the same object, so a request can be built in one chained
 * expression and then nested in WriteFileRequest.
 */
package com.lansatec.comissionlibrary.pojo.request_response.write_file_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageOptions {

    @SerializedName("fileName")
    @Expose
    private String fileName;
    @SerializedName("fileSize")
    @Expose
    private String fileSize;
    /**
     * Offset, sizes and checksum are strings, not numbers, so Gson writes them as quoted JSON text
     * exactly as set; no parsing or range check happens in this class.
     */
    @SerializedName("dataOffset")
    @Expose
    private String dataOffset;
    @SerializedName("dataSize")
    @Expose
    private String dataSize;
    @SerializedName("dataCrc")
    @Expose
    private String dataCrc;
    @SerializedName("fileData")
    @Expose
    private String fileData;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Mutates and returns this instance rather than a copy, so every holder of a shared
     * MessageOptions sees the change.
     */
    public MessageOptions withFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public MessageOptions withFileSize(String fileSize) {
        this.fileSize = fileSize;
        return this;
    }

    public String getDataOffset() {
        return dataOffset;
    }

    public void setDataOffset(String dataOffset) {
        this.dataOffset = dataOffset;
    }

    public MessageOptions withDataOffset(String dataOffset) {
        this.dataOffset = dataOffset;
        return this;
    }

    public String getDataSize() {
        return dataSize;
    }

    public void setDataSize(String dataSize) {
        this.dataSize = dataSize;
    }

    public MessageOptions withDataSize(String dataSize) {
        this.dataSize = dataSize;
        return this;
    }

    public String getDataCrc() {
        return dataCrc;
    }

    public void setDataCrc(String dataCrc) {
        this.dataCrc = dataCrc;
    }

    public MessageOptions withDataCrc(String dataCrc) {
        this.dataCrc = dataCrc;
        return this;
    }

    public String getFileData() {
        return fileData;
    }

    public void setFileData(String fileData) {
        this.fileData = fileData;
    }

    public MessageOptions withFileData(String fileData) {
        this.fileData = fileData;
        return this;
    }
}
