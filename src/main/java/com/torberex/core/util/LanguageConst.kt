/*
 * A closed set of languages, each pairing a numeric id with a language code string. LocalLangSet
 * compares incoming codes against these code values to pick its message text.
 */
package com.torberex.core.util

sealed class LanguageConst(val id: Int, val code: String) {

    object Korean : LanguageConst(33, "ko")

    object English : LanguageConst(17, "en")

    object TraditionalChinese : LanguageConst(12, "zh-TW")

    object SimplifiedChinese : LanguageConst(11, "zh-CN")

    object Spanish : LanguageConst(52, "es")

    object Japanese : LanguageConst(30, "ja")

    object Indonesian : LanguageConst(27, "id")

    object Portuguese : LanguageConst(45, "pt")

    object Belarusian : LanguageConst(6, "be")
}
