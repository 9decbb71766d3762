/*
 * Navigates to a URL deep link built from a ShowText effect's text, using default navigation
 * options.
 */
package com.torberex.presentation.mypage

import com.torberex.presentation.common.ext.navigateWithOptions
import com.torberex.presentation.common.ext.defaultNavOptions
import com.torberex.presentation.common.ext.optionalText
import com.torberex.presentation.common.ext.normalized
import navigation.DeepLink

class ProcessEffectAction(private val effect: ArcadeHistoryFilterEffect, private val page: MyPage) : () -> Unit {
    override fun invoke() {
        (effect as ArcadeHistoryFilterEffect.ShowText).text.optionalText()?.normalized()?.let {
            // Reached only when the optional text is present and normalizes to a non-null value;
            // otherwise nothing happens.
            page.navigateWithOptions(DeepLink.Url(it), defaultNavOptions())
        }
    }
}
