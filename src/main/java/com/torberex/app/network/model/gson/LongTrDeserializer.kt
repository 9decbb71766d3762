/*
 * Parses LongTr with an inner Gson that has TrReceiveDeserializer registered, so TrReceive values
 * nested inside LongTr go through that deserializer.
 */
package com.torberex.app.network.model.gson

import com.torberex.app.network.model.LongTr
import com.torberex.app.network.model.TrReceive
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class LongTrDeserializer : JsonDeserializer<LongTr> {

    private val gson = GsonBuilder().setPrettyPrinting()
        .registerTypeAdapter(TrReceive::class.java, TrReceiveDeserializer())
        .create()

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): LongTr {
        // The inner Gson has no LongTrDeserializer registered, so this call does not come back
        // into this method.
        return gson.fromJson(json, LongTr::class.java)
    }

}
