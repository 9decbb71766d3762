package com.torberex.presentation.common.model

/**
 * The translation screen a language list is shown for; it decides how the automatic language
 * entry is labelled. The name is written into the language picker deep link.
 */
enum class LanguageDisplayType {
    TEXT,
    IMAGE,
    AUDIO,
    AIPLUS
}
