package com.torberex.domain

/**
 * Sealed class that pairs each listed language's numeric id with its language tag, so a when over
 * it must name every object or add an else branch.
 */
sealed class LanguageConst(val id: Int, val code: String) {
    object Korean : LanguageConst(33, "ko")
    object English : LanguageConst(17, "en")
    /**
     * Both Chinese entries share the zh prefix and differ only by region suffix, so compare full
     * codes.
     */
    object SimplifiedChinese : LanguageConst(11, "zh-CN")
    object TraditionalChinese : LanguageConst(12, "zh-TW")
    object Japanese : LanguageConst(30, "ja")
    object Spanish : LanguageConst(52, "es")
    object Indonesian : LanguageConst(27, "id")
    object Belarusian : LanguageConst(6, "be")
    object Portuguese : LanguageConst(45, "pt")
}
