/*
 * A fragment-result callback that dispatches RefreshTranslation to the view model, ignoring both
 * the request key and the bundle.
 */
package com.torberex.presentation.store.translation

import android.os.Bundle

class RefreshTranslationLambda(private val viewModel: StoreTranslationViewModel): Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, resultBundle: Bundle) {
        viewModel.dispatch(StoreTranslationIntent.RefreshTranslation)
    }

}
