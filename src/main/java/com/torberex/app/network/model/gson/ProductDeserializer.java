/*
 * Parses a product with plain Gson. When a "comment" key exists, that array is read again through
 * CommentDeserializer with feed code "ST", so each comment takes its parent id from product_id.
 * The resulting list is then stored on the product.
 */
package com.torberex.app.network.model.gson;

import com.torberex.app.network.model.Comment;
import com.torberex.app.network.model.Product;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ProductDeserializer implements JsonDeserializer<Product> {

    private static final String TAG = "ProductDeserializer";
    private static final String COMMENT_KEY = "comment";

    @Override
    public Product deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // Plain Gson, so this adapter is not re-entered for Product.class.
        Gson gson = new Gson();
        Product product = gson.fromJson(json, Product.class);

        if (json.getAsJsonObject().has(COMMENT_KEY)) {

            // Stays null for an empty array: {"comment": []} sets null comments, not an empty
            // list.
            List<Comment> comments = null;

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(Comment.class, new CommentDeserializer("ST"));
            Gson commentGson = gsonBuilder.create();
            // The value must be a JSON array; getAsJsonArray casts, so any other value throws
            // ClassCastException.
            JsonArray commentArr = json.getAsJsonObject().getAsJsonArray(COMMENT_KEY);
            int length = commentArr.size();
            for (int i = 0; i < length; i++) {
                if (comments == null) {
                    comments = new ArrayList<Comment>();
                }
                // Each element is turned back into text and parsed again by the Gson that has the
                // comment adapter.
                comments.add(commentGson.fromJson(commentArr.get(i).toString(), Comment.class));
            }

            product.setComments(comments);
        }

        return product;
    }
}
