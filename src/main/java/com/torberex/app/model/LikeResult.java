package com.torberex.app.model;

import android.util.Log;

import org.json.JSONObject;

/**
 * Reads like and dislike counts and the current user's choice from a JSON response; each field
 * changes only when its key is present, so missing keys keep earlier values.
 */
public class LikeResult {
    private static final String TAG = "LikeResult";
    private int likesCount;
    private int dislikesCount;
    private boolean liked;
    private boolean disliked;

    public int getLikesCount() {
        return likesCount;
    }

    public int getDislikesCount() {
        return dislikesCount;
    }

    public boolean getLiked() {
        return liked;
    }

    public boolean getDisliked() {
        return disliked;
    }

    public void setModel(JSONObject jsonObject) {
        try {
            if (jsonObject.has("likes")) {
                likesCount = jsonObject.optInt("likes", 0);
            }

            if (jsonObject.has("dislikes")) {
                dislikesCount = jsonObject.optInt("dislikes", 0);
            }

            if (jsonObject.has("like_history")) {
                // Any value other than "like" or "dislike", ignoring case, clears both flags; they
                // are never both true.
                String likeHistory = jsonObject.getString("like_history");
                liked = likeHistory != null && likeHistory.equalsIgnoreCase("like");
                disliked = likeHistory != null && likeHistory.equalsIgnoreCase("dislike");
            }
        } catch (Exception e) {
            // Values set before the exception stay in place.
            Log.e(TAG, "LikeResult, setModel / Exception: " + e);
        }
    }
}
