/*
 * Collects StoreTranslationEffect values and turns each one into a navigation call on the held
 * fragment. NavigateToPopBack calls navPopBack, while the other two cases build a directions
 * action from the effect's fields and pass it to navigate.
 */
package com.torberex.presentation.store.translation

import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.navPopBack

import kotlinx.coroutines.flow.FlowCollector

class StoreTranslationEffectCollector<T>(private val fragment: StoreTranslationFragment) : FlowCollector<StoreTranslationEffect> {
    override suspend fun emit(effect: StoreTranslationEffect) {
        // An effect that matches none of these three branches passes through without any action.
        when(effect) {
            is StoreTranslationEffect.NavigateToPopBack -> fragment.navPopBack()
            is StoreTranslationEffect.NavigateToLanguageSelector ->
                fragment.navigate(StoreTranslationFragmentDirections.actionCutTranslationToLanguageSelector(
                    effect.isFrom,
                    effect.languages.toTypedArray()
                ))
            is StoreTranslationEffect.NavigateToReport ->
                fragment.navigate(StoreTranslationFragmentDirections.actionCutTranslationToReport(
                    effect.productId,
                    effect.cutId,
                    effect.translationId
                ))
        }
    }
}
