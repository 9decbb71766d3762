/*
 * Builds ListResult<PopupItem> in two passes with one private plain Gson: it reads the whole
 * result first, then reads items again as PopupItem.
 */
package com.torberex.app.network.model.gson

import com.torberex.app.network.model.ListResult
import com.torberex.app.network.model.PopupItem
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * ListResult Deserialize
 * ListResult<PopupItem>는 별도 deserialize를 진행해야 한다.
 */
class PopUpListItemDeserializer: JsonDeserializer<ListResult<PopupItem>> {

    private val gson = Gson()

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): ListResult<PopupItem> {
        val result = gson.fromJson<ListResult<PopupItem>>(json, typeOfT)
        // Items are written back to JSON and parsed again with an explicit List<PopupItem> type,
        // so each element becomes a PopupItem; the other fields of result keep their first-pass
        // values.
        val itemStrs = gson.toJson(result.items)
        result.items = gson.fromJson(itemStrs, object : TypeToken<List<PopupItem>>(){}.type)
        return result
    }

}
