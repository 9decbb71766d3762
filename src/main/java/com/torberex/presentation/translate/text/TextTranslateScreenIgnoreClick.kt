/*
 * No-op handler for clicks that carry a source and two language ids, all three of which it
 * discards.
 */
package com.torberex.presentation.translate.text

import com.torberex.presentation.common.ClickFrom

private object TextTranslateScreenIgnoreClick : (ClickFrom, Int, Int) -> Unit {
    override fun invoke(from: ClickFrom, fromLanguageId: Int, toLanguageId: Int) {
        // Default handler: clicks are ignored
    }
}
