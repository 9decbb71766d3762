/*
 * Builds a long translation request whose blocks are parsed as either requests or receives,
 * depending on the mode passed to the constructor. The top-level fields are read twice, once as
 * the request and once as its block link. Each block is then parsed from the blocks array and
 * given the shared languages, user and link details, so a block can be used on its own.
 */
package com.torberex.app.data.remote.model.gson

import com.torberex.app.data.remote.model.BaseRequest
import com.torberex.app.data.remote.model.LongTrBlockLink
import com.torberex.app.data.remote.model.TrLongRequest
import com.torberex.app.data.remote.model.TrReceive
import com.torberex.app.data.remote.model.TrRequest
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class TrLongRequestDeserializer(
    private val type: TrLongRequest.REQUEST_TYPE
) : JsonDeserializer<TrLongRequest> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): TrLongRequest {
        val longRequest = Gson().fromJson(json, TrLongRequest::class.java)
        val longTrBlockLink = Gson().fromJson(json, LongTrBlockLink::class.java)
        longRequest.longTrBlockLink = longTrBlockLink

        val jsonObject = json.asJsonObject

        val listType: Type
        val gson: Gson
        // Receive blocks need the receive deserializer registered so their nested request and
        // translations are rebuilt. Request blocks parse with plain defaults.
        if (type == TrLongRequest.REQUEST_TYPE.REQUEST) {
            listType = object : TypeToken<List<TrRequest?>?>() {}.type
            gson = Gson()
        } else {
            listType = object : TypeToken<List<TrReceive?>?>() {}.type
            gson = GsonBuilder().registerTypeAdapter(
                TrReceive::class.java,
                TrReceiveDeserializer()
            ).create()
        }

        val blocks: List<BaseRequest> =
            gson.fromJson(jsonObject["blocks"].asJsonArray, listType)

        // Each block's own link object must already be non-null here, because only its total count
        // and title are overwritten.
        for (block in blocks) {
            block.fromLangItem = longRequest.fromLangItem
            block.toLangItem = longRequest.toLangItem
            block.userItem = longRequest.user
            block.longTrBlockLink.totalBlockCount = longTrBlockLink.totalBlockCount
            block.longTrBlockLink.title = longTrBlockLink.title
        }
        longRequest.blockItems = blocks

        return longRequest
    }
}
