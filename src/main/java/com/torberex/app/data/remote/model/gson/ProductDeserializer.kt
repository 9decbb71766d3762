/*
 * Parses a Product with a plain Gson. When the comment key is present, its comments are replaced
 * with ones parsed element by element through a CommentDeserializer created with "ST".
 */
package com.torberex.app.data.remote.model.gson

import com.torberex.app.data.remote.model.Comment
import com.torberex.app.data.remote.model.Product
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ProductDeserializer : JsonDeserializer<Product> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Product {
        val product = Gson().fromJson<Product>(json, Product::class.java)
        val jsonObject = json.asJsonObject

        // Without the comment key, comments keep whatever the plain Gson read for them.
        if (jsonObject.has(COMMENT_KEY)) {
            val builder = GsonBuilder()
            builder.registerTypeAdapter(Comment::class.java, CommentDeserializer("ST"))
            val gson = builder.create()

            val array = jsonObject.getAsJsonArray(COMMENT_KEY)
            val size = array.size()
            // The list is created on the first element, so an empty comment array sets comments to
            // null.
            var comments: MutableList<Comment>? = null
            for (index in 0..size - 1) {
                if (comments == null) {
                    comments = mutableListOf()
                }

                // Each array element is turned back into a string and parsed with the Gson that
                // holds CommentDeserializer.
                comments.add(
                    gson.fromJson<Comment>(
                        array.get(index).toString(),
                        Comment::class.java
                    )
                )
            }

            product.comments = comments
        }

        return product
    }

    companion object {
        private const val COMMENT_KEY = "comment"
    }
}
