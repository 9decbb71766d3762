/*
 * Holds a source and a destination language id as plain integers.
 */
package com.torberex.core.data.remote.model.payload

data class LanguagePair(
    val srcLanguageId: Int,
    val destLanguageId: Int
)
