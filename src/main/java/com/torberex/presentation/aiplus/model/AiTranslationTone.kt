package com.torberex.presentation.aiplus.model

/**
 * The tone an AI+ translation was written in.
 */
enum class AiTranslationTone {
    Casual
}
