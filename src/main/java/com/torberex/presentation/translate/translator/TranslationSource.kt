/*
 * Enumerates the translation sources: MT, ELASTIC, or BOTH of them.
 */
package com.torberex.presentation.translate.translator

enum class TranslationSource {
    BOTH,
    MT,
    ELASTIC
}
