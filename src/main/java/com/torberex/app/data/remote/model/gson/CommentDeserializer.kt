/*
 * Builds a Comment from a comment reply with a plain Gson, then sets extra fields from the same
 * JSON object. The feed code given at construction picks which id field becomes the parent id. An
 * image_url key adds an ImageItem with its width and height.
 */
package com.torberex.app.data.remote.model.gson

import com.torberex.app.data.remote.model.Comment
import com.torberex.app.data.remote.model.ImageItem
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * Customized deserializer to add special data into comment model
 */
class CommentDeserializer internal constructor(private val feedCode: String) : JsonDeserializer<Comment> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement,
                             typeOfT: Type,
                             context: JsonDeserializationContext): Comment {
        val comment = Gson().fromJson(json, Comment::class.java)
        val jsonObject = json.asJsonObject

        // Any other feed code gives -1, so a code such as "XX" leaves parentId as parsed.
        val parentId: Long = when(feedCode) {
            "ST" -> jsonObject.get("product_id").asLong
            "CO" -> jsonObject.get("content_id").asLong
            "SO" -> jsonObject.get("tweet_id").asLong
            "NW" -> jsonObject.get("news_id").asLong
            else -> -1L
        }

        if (parentId > 0) {
            comment.parentId = parentId
        }

        // Once image_url is present, image_width and image_height are read as well.
        if (jsonObject.has("image_url")) {
            comment.commentImage = ImageItem(jsonObject.get("image_url").asString,
                    jsonObject.get("image_width").asInt,
                    jsonObject.get("image_height").asInt)
        }

        return comment
    }
}
