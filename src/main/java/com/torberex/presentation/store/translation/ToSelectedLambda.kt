/*
 * Turns the "data" string from a result bundle into a ToSelected intent for the view model; the
 * request key is ignored.
 */
package com.torberex.presentation.store.translation

import android.os.Bundle

class ToSelectedLambda(private val viewModel: StoreTranslationViewModel): Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // No intent is sent when "data" is absent.
        bundle.getString("data")?.let {
            viewModel.dispatch(StoreTranslationIntent.ToSelected(it))
        }
    }

}
