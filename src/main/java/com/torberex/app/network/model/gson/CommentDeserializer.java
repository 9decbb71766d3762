/*
 * Turns one comment JSON object into a Comment. Plain Gson fills the mapped fields. The feed code
 * chosen at construction then decides which key supplies the parent id, and an image_url, when
 * present, becomes an ImageItem together with its width and height.
 */
package com.torberex.app.network.model.gson;

import com.torberex.app.network.model.Comment;
import com.torberex.app.network.model.ImageItem;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class CommentDeserializer implements JsonDeserializer<Comment> {
    /**
     * Fixed per instance, such as "ST" passed by ProductDeserializer; it picks the parent id key
     * for every comment this instance reads.
     */
    private final String feedCode;

    public CommentDeserializer(String feedCode) {
        this.feedCode = feedCode;
    }

    @Override
    public Comment deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A plain Gson without this adapter registered, so parsing Comment.class here does not
        // re-enter this method.
        Gson gson = new Gson();
        Comment comment = gson.fromJson(json, Comment.class);

        JsonObject jo = json.getAsJsonObject();

        long parentId;
        // Example: with "NW" and {"news_id": 7}, parentId becomes 7, and an unknown code gives -1.
        // For a known code its key must be present, since get returns null for an absent key.
        switch (feedCode) {
            case "ST":
                parentId = jo.get("product_id").getAsLong();
                break;
            case "SO":
                parentId = jo.get("tweet_id").getAsLong();
                break;
            case "CO":
                parentId = jo.get("content_id").getAsLong();
                break;
            case "NW":
                parentId = jo.get("news_id").getAsLong();
                break;
            default:
                parentId = -1;
                break;
        }

        // Zero, negative values and the -1 default leave the comment's parent id as Gson read it.
        if(parentId > 0) {
            comment.setParentId(parentId);
        }

        // Only image_url is tested, so image_width and image_height must be present whenever it
        // is.
        if(jo.has("image_url")) {
            String url = jo.get("image_url").getAsString();
            int width = jo.get("image_width").getAsInt();
            int height = jo.get("image_height").getAsInt();
            comment.setCommentImage(new ImageItem(url, width, height));
        }

        return comment;
    }
}
