/*
 * Text clipboard operations: read the primary clip, copy text, and clear it.
 */
package com.torberex.presentation.common.util

interface Clipboard {
    fun getPrimaryClip(): String
    fun copyToClipboard(text: String)
    fun clearPrimaryClip()
}
