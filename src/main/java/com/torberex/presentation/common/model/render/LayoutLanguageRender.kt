/*
 * Copies one language tag model into a language layout: origin text, level label, level
 * background, trailing icon and level text color.
 */
package com.torberex.presentation.common.model.render

import com.torberex.presentation.common.databinding.LayoutLanguageBinding
import com.torberex.presentation.common.ext.setTextColorRes
import com.torberex.presentation.common.model.UsingLanguageTagUiModel

fun LayoutLanguageBinding.render(item: UsingLanguageTagUiModel) {
    tvLanguageOrigin.text = item.origin
    tvLanguageLevel.text = item.levelName
    tvLanguageLevel.setBackgroundResource(item.levelBackgroundRes)
    // Only the third argument, the end slot, gets a drawable; the zeros leave the start, top and
    // bottom slots empty.
    tvLanguageLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(
        0,
        0,
        item.smallIconDrawableId,
        0
    )
    tvLanguageLevel.setTextColorRes(item.levelColor)
}
