/*
 * Holds one file attached to a request, filled from a server JSON object by setModel, which the
 * JSON constructor calls. Missing keys fall back to defaults instead of failing, and values are
 * then read through getters. setContentUrl is the only field that can be changed afterwards.
 */
package com.torberex.app.network.model;

import com.torberex.app.util.Logger;

import org.json.JSONObject;

public class DirectFile {

	private static final String TAG = "DirectFile";

    /**
     * Default for dtReqFileId when the JSON has no dt_req_file_id key.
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
    private long fileSize;
    private String fileSizeString;
	
	public DirectFile() {
	}
	
	public DirectFile(JSONObject jsonObject) {
		setModel(jsonObject);
	}
	
	/**
	 * Missing keys take defaults: status "Y", fOrder 1, and width, height and fileSize 0.
	 * fileSizeString becomes null, while the other strings become empty through optString. An
	 * exception is logged and leaves the fields already read in place.
	 */
	public void setModel(JSONObject jsonObject) {
		try {
			dtReqFileId = jsonObject.optLong("dt_req_file_id", NO_FILE_ID);
			status = jsonObject.optString("status", "Y");
			contentUrl = jsonObject.optString("content_url");
			width = jsonObject.optInt("width", 0);
			height = jsonObject.optInt("height", 0);
			fOrder = jsonObject.optInt("f_order", 1);
			fileName = jsonObject.optString("file_name");
            ext = jsonObject.optString("ext");
            fileSize = jsonObject.optLong("file_size");
            fileSizeString = jsonObject.optString("size_str", null);
		} catch (Exception e) {
			Logger.error(TAG, e);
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
