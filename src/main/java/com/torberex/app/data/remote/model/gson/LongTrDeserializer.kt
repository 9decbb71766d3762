/*
 * Parses a LongTr with its own Gson, which sends every nested TrReceive through
 * TrReceiveDeserializer and ignores the context passed in.
 */
package com.torberex.app.data.remote.model.gson

import com.torberex.app.data.remote.model.LongTr
import com.torberex.app.data.remote.model.TrReceive
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Deserializer for [LongTr]
 */
class LongTrDeserializer : JsonDeserializer<LongTr> {
    /**
     * Pretty printing only changes toJson output, so it plays no part in this parse.
     */
    private val gson : Gson = GsonBuilder().setPrettyPrinting().registerTypeAdapter(TrReceive::class.java,
            TrReceiveDeserializer()).create()

    override fun deserialize(json: JsonElement?,
                             typeOfT: Type?,
                             context: JsonDeserializationContext?): LongTr {
        return gson.fromJson(json, LongTr::class.java)
    }
}
