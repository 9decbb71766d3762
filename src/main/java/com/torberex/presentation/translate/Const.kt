/*
 * Top-level constants used across the translation package.
 */
package com.torberex.presentation.translate

const val SIMPLIFIED_CHINESE_LANG_CODE: String = "zh" //simplified-chinese
/**
 * This is a character class that matches one ASCII comma, one full-width comma or one period.
 */
const val BAIDU_EXCLUDED_REGEX: String = "[,，.]"
const val GOOGLE_SPEECH_ENCODING: String = "LINEAR16"
const val GOOGLE_STT_CONTENT_TYPE: String = "application/json"
const val BAIDU_AUTH_ERROR_CODE: Int = 3302
const val DotsAnimationDuration: Long = 1200
