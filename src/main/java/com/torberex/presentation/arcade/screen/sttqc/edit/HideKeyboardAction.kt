/*
 * Wraps the fragment's keyboard-hiding extension so callers can run it as a plain function.
 */
package com.torberex.presentation.arcade.screen.sttqc.edit

import com.torberex.presentation.common.ext.hideKeyboard

/**
 * 키보드를 내린다.
 */
internal class HideKeyboardAction(private val fragment: SttQcEditFragment) {
    operator fun invoke() {
        fragment.hideKeyboard()
    }
}
