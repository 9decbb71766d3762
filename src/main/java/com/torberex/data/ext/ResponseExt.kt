package com.torberex.data.ext

import kotlinx.serialization.json.Json

/**
 * Decoder for JSON bodies read outside Retrofit (error bodies, socket payloads); fields the model
 * does not declare are skipped.
 */
val responseJson = Json {
    ignoreUnknownKeys = true
    coerceInputValues = true
}

inline fun <reified T> String.decodeJson(): T = responseJson.decodeFromString(this)

/**
 * "Y" is true; anything else, or null, is false.
 */
fun String?.fromYn(): Boolean = this == "Y"

fun fromYn(ynStr: String?): Boolean = ynStr.fromYn()

fun String?.toBooleanFlag(): Boolean = fromYn()
