/*
 * Reads a play card and returns null when the JSON is an empty object, so callers get no card
 * rather than one with default fields. Any other object is parsed by a fresh plain Gson against
 * the requested type.
 */
package com.torberex.app.data.remote.model.gson

import com.torberex.app.data.remote.model.arcade.ArcadeCardResponse
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ArcadePlayCardDeserializer : JsonDeserializer<ArcadeCardResponse> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ArcadeCardResponse? {
        // An empty JSON object means there is no card
        val isNull : Boolean = if (json != null && json.asJsonObject != null && json.asJsonObject.entrySet() != null
            && json.asJsonObject.entrySet().isEmpty()) true else false

        return if (isNull) null else Gson().fromJson(json, typeOfT)
    }
}
