/*
 * Base64 helpers for strings. Encoding uses the UTF-8 bytes without line wrapping. Decoding only
 * touches text that matches the padded Base64 pattern and otherwise returns the input unchanged.
 */
@file:JvmName("Base64UtilsKt")

package com.torberex.presentation.common.util

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.util.regex.Pattern

private val base64Pattern =
    Pattern.compile("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)\$")

fun String.encodeToBase64(): String =
    Base64.encodeToString(this.toByteArray(StandardCharsets.UTF_8), Base64.NO_WRAP)

fun String.decodeBase64(): String {
    try {
        return if (isBase64(this)) {
            val bytes = Base64.decode(this, Base64.NO_WRAP)
            bytes.decodeToString()
        } else {
            this
        }
    } catch (e: IllegalArgumentException) { }

    return this
}

/**
 * The ^ and $ anchors make find() match only whole strings, and empty text never matches.
 */
fun isBase64(text: String): Boolean = base64Pattern.matcher(text).find()
