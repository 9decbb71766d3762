/*
 * Parses a ListResult of popup items in two steps. A plain Gson reads the whole response with the
 * requested type, then the items are written back to JSON and read again as a List of
 * PopupItemResponse.
 */
package com.torberex.app.data.remote.model.gson

import com.torberex.app.data.remote.model.ListResult
import com.torberex.app.data.remote.model.PopupItemResponse
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class PopUpListItemDeserializer :
    JsonDeserializer<ListResult<PopupItemResponse>> {

    private val gson = Gson()

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ListResult<PopupItemResponse> {
        // This Gson has no adapter registered, so the call does not come back into this
        // deserializer.
        val result: ListResult<PopupItemResponse> = gson.fromJson(json, typeOfT)

        val list = result.getItems()
        result.setItems(
            gson.fromJson(
                gson.toJson(list),
                object : TypeToken<List<PopupItemResponse>>() {}.type
            )
        )

        return result
    }
}
