package com.torberex.core.ext

import kotlinx.serialization.json.Json

/**
 * Reads server JSON: fields that the class does not name are skipped, absent ones keep their
 * defaults.
 */
val json = Json {
    ignoreUnknownKeys = true
    coerceInputValues = true
}

inline fun <reified T> String.decodeJson(): T = json.decodeFromString(this)
