/*
 * Builds typed statistics in two passes: it reads the wrapper generically, then serializes the
 * data payload back to JSON and reads it again as the concrete statistics class that the wrapper's
 * type tag selects.
 */
package com.torberex.app.data.remote.model.gson

import com.torberex.core.data.remote.model.CrowdProofreadStatistics
import com.torberex.core.data.remote.model.CrowdStatistics
import com.torberex.core.data.remote.model.CrowdTranslateStatistics
import com.torberex.core.data.remote.model.TypedStatistics
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class StatisticsDeserializer : JsonDeserializer<TypedStatistics<CrowdStatistics>> {
    private val gson: Gson by lazy { Gson() }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TypedStatistics<CrowdStatistics> {
        // The raw class drops the generic argument, so data first arrives in Gson's untyped
        // default form. Any tag other than "CP_", null included, falls to the translate class.
        return gson.fromJson<TypedStatistics<CrowdStatistics>>(json, TypedStatistics::class.java).apply {
            if (type == "CP_") {
                val jsonText = gson.toJson(data)
                data = gson.fromJson(jsonText, CrowdProofreadStatistics::class.java)
            } else {
                val jsonText = gson.toJson(data)
                data = gson.fromJson(jsonText, CrowdTranslateStatistics::class.java)
            }
        }
    }
}
