/*
 * Feed item for a gallery, built from a JSON object. It keeps the id, title, translated title and
 * an optional thumbnail image, and reports the fixed code "GA".
 */
package com.torberex.app.model;

import com.torberex.app.model.media.ImageItem;

import org.json.JSONException;
import org.json.JSONObject;

public class Gallery extends BaseFeedItem {
    public static final String CODE = "GA";

    private static final String TAG = Gallery.class.getSimpleName();

    private long id;
    private String title;
    private String titleTr;
    private ImageItem thumbItem;

    @Override
    public void setModel(JSONObject galleryJO) {
        {
            // optLong and optString do not throw on absent keys. Missing ids become 0 and missing
            // titles become empty strings.
            id = galleryJO.optLong("gallery_id");
            title = galleryJO.optString("title");
            titleTr = galleryJO.optString("title_tr");
            try {
                // An absent or JSON-null "image" leaves thumbItem null, so callers must handle a
                // null thumbnail. If "image" exists but is not an object, getJSONObject throws
                // after thumbItem was created, leaving an ImageItem that setModel never filled.
                if (!galleryJO.isNull("image")) {
                    thumbItem = new ImageItem();
                    thumbItem.setModel(galleryJO.getJSONObject("image"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getCode() { return CODE; }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public long getSubId() { return 0; }

    public String getTitle() {
        return title;
    }

    public String getTitleTr() {
        return titleTr;
    }

    public ImageItem getThumbItem() {
        return thumbItem;
    }
}
