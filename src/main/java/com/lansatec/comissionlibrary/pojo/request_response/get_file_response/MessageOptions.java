/*
 * Holds the options Gson reads from a get-file response: six String fields keyed fileName,
 * fileSize, dataOffset, dataSize, dataCrc and fileData. No field is decoded, converted or checked
 * here; each keeps exactly the text the JSON carried, and any key the JSON omits leaves its field
 * null. Each with-method sets one field and returns this, so several calls can be chained on one
 * instance.
 */
package com.lansatec.comissionlibrary.pojo.request_response.get_file_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageOptions {

    @SerializedName("fileName")
    @Expose
    private String fileName;
    /**
     * fileSize is stored beside dataOffset and dataSize, so one response can carry both a
     * whole-file size and an offset-and-size pair. Nothing here checks that the offset plus the
     * size fits within fileSize.
     */
    @SerializedName("fileSize")
    @Expose
    private String fileSize;
    @SerializedName("dataOffset")
    @Expose
    private String dataOffset;
    @SerializedName("dataSize")
    @Expose
    private String dataSize;
    /**
     * dataCrc and fileData are stored exactly as received; no code here computes anything over
     * fileData or compares the result with dataCrc.
     */
    @SerializedName("dataCrc")
    @Expose
    private String dataCrc;
    @SerializedName("fileData")
    @Expose
    private String fileData;

    /**
     *
     * @return
     * The fileName
     */
    public String getFileName() {
        return fileName;
    }

    /**
     *
     * @param fileName
     * The fileName
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public MessageOptions withFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    /**
     *
     * @return
     * The fileSize
     */
    public String getFileSize() {
        return fileSize;
    }

    /**
     *
     * @param fileSize
     * The fileSize
     */
    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public MessageOptions withFileSize(String fileSize) {
        this.fileSize = fileSize;
        return this;
    }

    /**
     *
     * @return
     * The dataOffset
     */
    public String getDataOffset() {
        return dataOffset;
    }

    /**
     *
     * @param dataOffset
     * The dataOffset
     */
    public void setDataOffset(String dataOffset) {
        this.dataOffset = dataOffset;
    }

    public MessageOptions withDataOffset(String dataOffset) {
        this.dataOffset = dataOffset;
        return this;
    }

    /**
     *
     * @return
     * The dataSize
     */
    public String getDataSize() {
        return dataSize;
    }

    /**
     *
     * @param dataSize
     * The dataSize
     */
    public void setDataSize(String dataSize) {
        this.dataSize = dataSize;
    }

    public MessageOptions withDataSize(String dataSize) {
        this.dataSize = dataSize;
        return this;
    }

    /**
     *
     * @return
     * The dataCrc
     */
    public String getDataCrc() {
        return dataCrc;
    }

    /**
     *
     * @param dataCrc
     * The dataCrc
     */
    public void setDataCrc(String dataCrc) {
        this.dataCrc = dataCrc;
    }

    public MessageOptions withDataCrc(String dataCrc) {
        this.dataCrc = dataCrc;
        return this;
    }

    /**
     *
     * @return
     * The fileData
     */
    public String getFileData() {
        return fileData;
    }

    /**
     *
     * @param fileData
     * The fileData
     */
    public void setFileData(String fileData) {
        this.fileData = fileData;
    }

    /**
     * Like the other with-methods, this assigns the field and returns the same object rather than
     * a copy, so a chain of calls edits one shared instance.
     */
    public MessageOptions withFileData(String fileData) {
        this.fileData = fileData;
        return this;
    }

}
