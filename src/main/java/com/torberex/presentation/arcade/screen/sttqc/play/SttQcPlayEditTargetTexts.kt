/*
 * Takes a request key and Bundle result and forwards the string list stored under "data" as an
 * OnEditTargetTexts intent.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

import android.os.Bundle

internal class SttQcPlayEditTargetTexts(
    private val viewModel: SttQcPlayViewModel,
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // If "data" is missing or not a string list, this yields null and nothing is dispatched.
        // The request key is never read.
        bundle.getStringArrayList("data")?.let {
            viewModel.dispatch(SttQcPlayIntent.OnEditTargetTexts(it.toList()))
        }
    }
}
