/*
 * Holds a gallery feed item parsed from a JSON object by setModel, which copies the id and titles
 * and builds an ImageItem thumbnail when an image object is present. The getters read those fields
 * back; the code is fixed at "GA", and getSubId always returns 0.
 */
package com.torberex.app.network.model;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import org.json.JSONException;
import org.json.JSONObject;

public class Gallery extends BaseFeedItem {
    public static final String CODE = "GA";

    private static final String TAG = "Gallery";

    private long id;
    private String title;
    private String titleTr;
    private ImageItem thumbItem;

    @Override
    public String getCode() {
        return CODE;
    }

    /**
     * The opt readers never throw: a missing gallery_id yields 0 and missing titles yield an empty
     * string.
     */
    public void setModel(JSONObject json) {
        this.id = json.optLong("gallery_id");
        this.title = json.optString("title");
        this.titleTr = json.optString("title_tr");
        try {
            // isNull is true for both an absent key and a JSON null, so thumbItem stays null in
            // either case.
            if (!json.isNull("image")) {
                // thumbItem is assigned before the read, so if "image" is not an object the
                // exception is printed and thumbItem remains a new, unpopulated ImageItem.
                thumbItem = new ImageItem();
                thumbItem.setModel(json.getJSONObject("image"));
            }
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public long getSubId() {
        return 0;
    }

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
