/*
 * Accepts a click source and two language ids, then discards all three and does nothing.
 */
package com.torberex.presentation.translate.audio

import com.torberex.presentation.common.ClickFrom

private object ClickFromIgnoredCallback : (ClickFrom, Int, Int) -> Unit {
    override fun invoke(clickFrom: ClickFrom, fromLanguageId: Int, toLanguageId: Int) {}
}
