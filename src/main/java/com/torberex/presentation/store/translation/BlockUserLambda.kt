/*
 * Wraps a single CutTranslation as a no-argument callback that sends a BlockUser intent for it to
 * the view model.
 */
package com.torberex.presentation.store.translation

import com.torberex.presentation.store.model.CutTranslation

class BlockUserLambda(private val viewModel: StoreTranslationViewModel, private val translation: CutTranslation): Function0<Unit> {
    override fun invoke() {
        viewModel.dispatch(StoreTranslationIntent.BlockUser(translation))
    }

}
