/*
 * Reads a TypedItem<Request> and replaces its untyped data with a concrete request class chosen by
 * the first two letters of type. A raw pass fills type and generic data, then data is written back
 * to JSON, and a nested when picks the class to parse it into.
 */
package com.torberex.app.network.model.gson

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
    private val gson by lazy { Gson() }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        jsonDeserializationContext: JsonDeserializationContext?
    ): TypedItem<Request> {
        // TypedItem::class.java carries no type argument, so data comes back from this pass as
        // generic JSON values.
        val requestDetail = gson.fromJson(json, TypedItem::class.java) as TypedItem<Request>
        val data: String = gson.toJson(requestDetail.data)
        // The first letter is C or P and the second is T or P: CT gives TranslateRequest, CP
        // ProofreadRequest, PT ProTranslateRequest and PP ProProofreadRequest. Any other code
        // keeps the generic data, and a type too short for an index read throws.
        when (requestDetail.type[0]) {
            'C' -> {
                when (requestDetail.type[1]) {
                    'T' -> requestDetail.data = gson.fromJson(data, TranslateRequest::class.java)
                    'P' -> requestDetail.data = gson.fromJson(data, ProofreadRequest::class.java)
                }
            }
            'P' -> {
                when (requestDetail.type[1]) {
                    'T' -> requestDetail.data = gson.fromJson(data, ProTranslateRequest::class.java)
                    'P' -> requestDetail.data = gson.fromJson(data, ProProofreadRequest::class.java)
                }
            }
        }

        return requestDetail
    }
}
