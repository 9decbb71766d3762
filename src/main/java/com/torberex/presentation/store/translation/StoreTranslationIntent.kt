/*
 * Lists the user actions a store translation screen can send through the ViewIntent contract:
 * refreshing, reporting, liking or blocking on a CutTranslation, opening either language picker,
 * applying a picked language, and sending text. Value classes wrap a single payload, and objects
 * carry none.
 */
package com.torberex.presentation.store.translation

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.store.model.CutTranslation

sealed interface StoreTranslationIntent : ViewIntent {

    data object OnRefresh : StoreTranslationIntent

    @JvmInline
    value class ReportClicked(val value: CutTranslation) : StoreTranslationIntent

    @JvmInline
    value class LikeClicked(val value: CutTranslation) : StoreTranslationIntent

    @JvmInline
    value class BlockUser(val value: CutTranslation) : StoreTranslationIntent

    object RefreshTranslation : StoreTranslationIntent

    data object ToLanguageClicked : StoreTranslationIntent
    @JvmInline
    value class ToSelected(val value: String) : StoreTranslationIntent

    data object FromLanguageClicked : StoreTranslationIntent

    @JvmInline
    value class FromSelected(val value: String) : StoreTranslationIntent

    @JvmInline
    value class SendButtonClicked(val value: String) : StoreTranslationIntent
}
