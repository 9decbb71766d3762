package com.torberex.presentation.common.tts.microsoft

/**
 * A voice of the speech service, as the SSML request names it.
 */
data class Voice(
    val lang: String,
    val gender: String,
    val name: String
)

private fun voice(lang: String, gender: String, speaker: String) =
    Voice(lang, gender, "Microsoft Server Speech Text to Speech Voice ($lang, $speaker)")

/**
 * The languages MicrosoftTts can read aloud, keyed by locale; MicrosoftTts picks the first key
 * that contains the requested language code.
 */
val supportedVoices: Map<String, Voice> = mapOf(
    "ko-KR" to voice("ko-KR", "Female", "HeamiRUS"),
    "en-US" to voice("en-US", "Female", "JessaRUS"),
    "ja-JP" to voice("ja-JP", "Female", "Ayumi, Apollo"),
    "zh-CN" to voice("zh-CN", "Female", "HuihuiRUS"),
    "zh-TW" to voice("zh-TW", "Female", "Yating, Apollo"),
    "es-ES" to voice("es-ES", "Female", "Laura, Apollo"),
    "fr-FR" to voice("fr-FR", "Female", "Julie, Apollo"),
    "de-DE" to voice("de-DE", "Female", "Hedda"),
    "ru-RU" to voice("ru-RU", "Female", "Irina, Apollo"),
    "pt-BR" to voice("pt-BR", "Female", "HeloisaRUS"),
    "it-IT" to voice("it-IT", "Male", "Cosimo, Apollo"),
    "ar-EG" to voice("ar-EG", "Female", "Hoda")
)
