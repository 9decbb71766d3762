/*
 * Wraps onUiAction in a plain () -> Unit click callback that sends OnClickLanguage tagged with
 * ClickFrom.From.
 */
package com.torberex.presentation.translate.home

import com.torberex.presentation.common.ClickFrom

internal class TranslateHomeLoadedClickFromLanguage(
    private val onUiAction: (TranslateHomeIntent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onUiAction(TranslateHomeIntent.OnClickLanguage(ClickFrom.From))
    }
}
