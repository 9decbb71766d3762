/*
 * Holds metadata for a file attached to a direct request: id, status, content URL, width and
 * height, order, file name, extension, numeric size and a size string. setModel fills every field
 * from JSON, and contentUrl is the only field with a setter.
 */
package com.torberex.app.model;

import com.torberex.app.util.LogUtil;

import org.json.JSONObject;

public class DirectFile {

    private static final String TAG = DirectFile.class.getSimpleName();

    /**
     * Value stored when "dt_req_file_id" is missing.
     */
    private static final int NO_FILE_ID = -1;

    private long dtReqFileId;
    private String status;
    private String contentUrl;
    private int width;
    private int height;
    private int fOrder;
    private String fileName;
    private String ext;
    private String fileSizeString;
    private long fileSize;

    public DirectFile() {
    }

    public DirectFile(JSONObject fileModel) {
        setModel(fileModel);
    }

    public void setModel(JSONObject jsonObject) {
        try {
            this.dtReqFileId = jsonObject.optLong("dt_req_file_id", NO_FILE_ID);
            // Missing values default to status "Y", width and height 0, and order 1.
            this.status = jsonObject.optString("status", "Y");

            // optString with no fallback gives "" for missing URL, name and extension.
            this.contentUrl = jsonObject.optString("content_url");
            this.width = jsonObject.optInt("width", 0);
            this.height = jsonObject.optInt("height", 0);
            this.fOrder = jsonObject.optInt("f_order", 1);
            this.fileName = jsonObject.optString("file_name");
            this.ext = jsonObject.optString("ext");
            // A missing size reads as 0.
            this.fileSize = jsonObject.optLong("file_size");
            // The null fallback makes getFileSizeString return null when the server omits
            // "size_str", unlike the other strings, which become "".
            this.fileSizeString = jsonObject.optString("size_str", null);
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    public long getDtReqFileId() {
        return dtReqFileId;
    }

    public String getStatus() {
        return status;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getfOrder() {
        return fOrder;
    }

    public String getFileName() {
        return fileName;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getExt() {
        return ext;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getFileSizeString() {
        return fileSizeString;
    }
}
