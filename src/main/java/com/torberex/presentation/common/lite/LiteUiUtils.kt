/*
 * Builds a display label for a language pair from each language's proOrigin text.
 */
package com.torberex.presentation.common.lite

import com.torberex.presentation.common.model.LanguageInfoUiModel
import com.torberex.presentation.common.ext.proOrigin

/**
 * 언어쌍 라벨: 도착 언어가 없으면 출발 언어만 표시
 */
fun liteLanguagePairWithArrow(
    from: LanguageInfoUiModel,
    to: LanguageInfoUiModel? = null
): String {
    val fromLabel = from.proOrigin
    val toLabel = to?.proOrigin
    // For example, labels A and B give "A ▸ B".
    return if (toLabel != null) "$fromLabel ▸ $toLabel" else fromLabel
}
