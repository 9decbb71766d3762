/*
 * Reshapes incoming JSON so that the polymorphic serializer for ArchiveFeedResponse receives a
 * flat object whose "type" field picks the subtype. Only decoding is changed, because encoding
 * passes through the polymorphic serializer as is.
 */
package com.torberex.data.model.remote.archive

import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object ArchiveResponseDeserializer : JsonTransformingSerializer<ArchiveFeedResponse>(
    tSerializer = PolymorphicSerializer(ArchiveFeedResponse::class)
) {

    // Unwraps the "data" object and stores the outer upper-cased "type" in it for polymorphic lookup.
    override fun transformDeserialize(element: JsonElement): JsonElement {
        // Input without "data" goes on untouched, so it keeps whatever "type" it has in its
        // original case.
        val data = element.jsonObject["data"] ?: return element

        return JsonObject(
            data.jsonObject.toMutableMap()
                .apply {
                    // This replaces any "type" already inside data; for example, an outer "type"
                    // of "cpr" becomes "CPR".
                    put("type", JsonPrimitive(getType(element)))
                }
        )
    }

    private fun getType(element: JsonElement): String {
        // A missing outer "type" throws SerializationException, so no subtype is ever guessed.
        return element.jsonObject["type"]?.jsonPrimitive
            ?.content?.uppercase()
            ?: throw SerializationException("Not supported type..")
    }
}
