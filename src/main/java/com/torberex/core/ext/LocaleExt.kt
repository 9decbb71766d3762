package com.torberex.core.ext

import java.util.Locale

/**
 * Converts the locale language to the language code used by the app, i.e) in -> id, fil -> tl
 * Otherwise returns the locale language
 */
fun Locale.getSystemLocaleLanguage(): String {
    return when(this.language) {
        "fil" -> {
            "tl"
        }
        "zh" -> {
            // Locale strings use underscores, e.g. zh_CN becomes zh-CN; any other Chinese locale
            // maps to zh-TW.
            if (this.toString().replace("_", "-").contains("zh-CN")) "zh-CN"
            else "zh-TW"
        }
        "in" -> "id"
        else -> this.language
    }
}
