/*
 * Deserializes one BaseListItemEntity and replaces its generic data with a class chosen by the
 * two-letter type code, writing data back to JSON and parsing it again.
 */
package com.torberex.app.network.model.gson

import com.torberex.app.network.model.TrReceive
import com.torberex.app.network.model.TrRequest
import com.torberex.app.network.model.base.BaseListItemEntity
import com.torberex.app.network.model.translate.pro.ProTranslateRequest
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class TrListItemDeserializer : JsonDeserializer<BaseListItemEntity> {
    /**
     * Pretty printing only changes the JSON this Gson writes; those strings are parsed again
     * straight away, so it does not change the results.
     */
    private val gson = GsonBuilder().setPrettyPrinting().create()

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BaseListItemEntity {
        val trListItem = gson.fromJson(json, BaseListItemEntity::class.java)
        val data = trListItem.data

        // TQ gives TrRequest, and TR gives TrReceive through TrReceiveDeserializer on a Gson built
        // for each call. DQ and DR both give ProTranslateRequest, and any other type sets data to
        // null.
        when (trListItem.type) {
            "TQ" -> trListItem.data = gson.fromJson(gson.toJson(data), TrRequest::class.java)
            "TR" -> trListItem.data = GsonBuilder()
                .registerTypeAdapter(TrReceive::class.java, TrReceiveDeserializer())
                .create().fromJson(gson.toJson(data), TrReceive::class.java)
            "DQ" -> trListItem.data = gson.fromJson(gson.toJson(data), ProTranslateRequest::class.java)
            "DR" -> trListItem.data = gson.fromJson(gson.toJson(data), ProTranslateRequest::class.java)
            else -> trListItem.data = null
        }

        return trListItem
    }

}
