/*
 * Maps a Locale to a language code, splitting Chinese into two regional codes and renaming in and
 * fil.
 */
package com.torberex.domain.ext

import java.util.Locale

fun Locale.systemLocaleLanguage(): String {
    return when (language) {
        "zh" -> return this.toString().replace("_", "-").let {
            // Any other Chinese locale, e.g. zh_HK or plain zh, falls back to zh-TW.
            if (it.contains("zh-CN")) {
                "zh-CN"
            } else {
                "zh-TW"
            }
        }
        "in" -> "id"
        "fil" -> "tl"
        else -> language
    }
}
