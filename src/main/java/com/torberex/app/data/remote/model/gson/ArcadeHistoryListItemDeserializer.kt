/*
 * Turns a list reply into a ListResult whose items are ArcadeHistoryResponse objects. A plain Gson
 * first reads the whole result against the requested type. The items are then written back to JSON
 * and read again with an explicit list type, and that result replaces result.items.
 */
package com.torberex.app.data.remote.model.gson

import com.torberex.app.data.remote.model.ListResult
import com.torberex.app.data.remote.model.arcade.ArcadeHistoryResponse
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class ArcadeHistoryListItemDeserializer :
    JsonDeserializer<ListResult<ArcadeHistoryResponse>> {
    private val gson: Gson = Gson()

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ListResult<ArcadeHistoryResponse> {
        val result: ListResult<ArcadeHistoryResponse> =
            gson.fromJson(json, typeOfT)

        // Re-parse the items so they become typed ArcadeHistoryResponse objects
        val listStr: String =
            gson.toJson(
                result.items
            )
        // A null items list is written as "null" and reads back as null.
        result.items = gson.fromJson(
            listStr,
            object : TypeToken<List<ArcadeHistoryResponse>?>() {}.type
        )
        return result
    }
}
