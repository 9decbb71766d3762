/*
 * Parses a TypedItem of requests in two steps. A plain Gson first reads it against the raw
 * TypedItem class. Then its data is serialized again and parsed as the concrete request class
 * chosen by the first two characters of type.
 */
package com.torberex.app.data.remote.model.gson

import com.torberex.core.data.remote.model.TypedItem
import com.torberex.core.data.remote.model.request.ProProofreadRequest
import com.torberex.core.data.remote.model.request.ProTranslateRequest
import com.torberex.core.data.remote.model.request.ProofreadRequest
import com.torberex.core.data.remote.model.request.Request
import com.torberex.core.data.remote.model.request.TranslateRequest
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class RequestsDeserializer : JsonDeserializer<TypedItem<Request>> {

    /**
     * Built on first use and reused for every call on this instance.
     */
    private val gson by lazy {
        Gson()
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TypedItem<Request> {
        // Only the raw class is passed here, so the concrete request class is applied afterwards
        // from type.
        val item = gson.fromJson<TypedItem<Request>>(json, TypedItem::class.java)
        val json = gson.toJson(item.data)
        // Example: type CT gives TranslateRequest, CP gives ProofreadRequest, PT gives
        // ProTranslateRequest and PP gives ProProofreadRequest; any other pair leaves data as
        // first parsed.
        when (item.type[0]) {
            'C' -> {
                when (item.type[1]) {
                    'T' -> item.data =
                        gson.fromJson(json, TranslateRequest::class.java)
                    'P' -> item.data =
                        gson.fromJson(json, ProofreadRequest::class.java)
                }
            }
            'P' -> {
                when(item.type[1]) {
                    'T' -> item.data =
                        gson.fromJson(json, ProTranslateRequest::class.java)
                    'P' -> item.data =
                        gson.fromJson(json, ProProofreadRequest::class.java)
                }
            }
        }
        return item
    }
}
