/*
 * Wraps encoding and decoding with the default kotlinx Json instance in inline reified helpers.
 * Each helper rethrows SerializationException with the target type's Java class in the message,
 * keeping the original exception as its cause.
 */
package com.torberex.data.util

import java.io.IOException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object SerializationUtils {
    @Throws(IOException::class)
    inline fun <reified T> serializeToJson(data: T): String {
        return try {
            Json.encodeToString(data)
        } catch (e: SerializationException) {
            throw SerializationException("Error serializing object of type ${T::class.java}", e)
        }
    }

    inline fun <reified T> deserializeFromJson(jsonString: String): T {
        return try {
            // The default Json configuration rejects unknown keys, so extra fields in the input
            // throw here.
            Json.decodeFromString(jsonString)
        } catch (e: SerializationException) {
            throw SerializationException("Error deserializing JSON to object of type ${T::class.java}", e)
        }
    }
}
