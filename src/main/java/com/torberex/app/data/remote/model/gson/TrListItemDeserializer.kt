/*
 * Reads a list item envelope with a plain Gson, then parses its data payload again into the model
 * class named by the envelope's type code and stores the result back on the envelope. The payload
 * makes a round trip through JSON text because the first pass leaves it untyped.
 */
package com.torberex.app.data.remote.model.gson

import com.torberex.app.data.remote.model.TrReceive
import com.torberex.app.data.remote.model.TrRequest
import com.torberex.app.data.remote.model.base.BaseListItemEntity
import com.torberex.app.data.remote.model.translate.pro.ProTranslateRequest
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class TrListItemDeserializer : JsonDeserializer<BaseListItemEntity> {

    private val gson = GsonBuilder()
        .setPrettyPrinting()
        .create()

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): BaseListItemEntity {

        val listItemEntity = gson.fromJson(json, BaseListItemEntity::class.java)

        val serializableData = listItemEntity.data
        // "TR" needs the receive deserializer for its nested request and translations. "DQ" and
        // "DR" both become a pro translation request. Any other code, null included, sets data to
        // null.
        val item = when (listItemEntity.type) {
            "TR" -> GsonBuilder()
                .registerTypeAdapter(TrReceive::class.java, TrReceiveDeserializer())
                .create()
                .fromJson(
                    gson.toJson(serializableData),
                    TrReceive::class.java
                )
            "TQ" -> gson.fromJson(
                gson.toJson(serializableData),
                TrRequest::class.java
            )
            "DQ" -> gson.fromJson(
                gson.toJson(serializableData),
                ProTranslateRequest::class.java
            )
            "DR" -> gson.fromJson(
                gson.toJson(serializableData),
                ProTranslateRequest::class.java
            )
            else -> null
        }

        listItemEntity.data = item

        return listItemEntity
    }
}
