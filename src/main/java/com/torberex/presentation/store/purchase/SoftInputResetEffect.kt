/*
 * Cleanup result for a Compose DisposableEffect that sets the host window's soft input mode to
 * SOFT_INPUT_ADJUST_RESIZE when the effect leaves composition.
 */
package com.torberex.presentation.store.purchase

import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.compose.runtime.DisposableEffectResult

class SoftInputResetEffect(private val fragment: StorePurchaseFragment) : DisposableEffectResult {
    override fun dispose() {
        fragment.requireActivity().window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
    }
}
