/*
 * Builds ListResult<ArcadeHistoryCard> in two passes with one private plain Gson: it reads the
 * whole result first, then reads only items again as cards.
 */
package com.torberex.app.network.model.gson

import com.torberex.app.network.model.ListResult
import com.torberex.core.data.remote.model.arcade.ArcadeHistoryCard
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class ArcadeHistoryListItemDeserializer: JsonDeserializer<ListResult<ArcadeHistoryCard>> {

    private val gson = Gson()

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): ListResult<ArcadeHistoryCard> {
        // The first pass fills items from typeOfT; writing them back to JSON and parsing them with
        // an explicit List<ArcadeHistoryCard> type makes each element an ArcadeHistoryCard.
        val result = gson.fromJson<ListResult<ArcadeHistoryCard>>(json, typeOfT)
        val itemStrs = gson.toJson(result.items)
        result.items = gson.fromJson(itemStrs, object : TypeToken<List<ArcadeHistoryCard>>(){}.type)
        return result
    }
}
