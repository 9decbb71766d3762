/*
 * Supplies a do-nothing handler for clicks carrying a click source and two language ids.
 */
package com.torberex.presentation.translate.home

import com.torberex.presentation.common.ClickFrom

internal object ClickFromIgnored : (ClickFrom, Int, Int) -> Unit {
    override fun invoke(clickFrom: ClickFrom, fromLanguageId: Int, toLanguageId: Int) = Unit
}
