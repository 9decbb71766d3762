/*
 * Draws the first benefit row with the same drawable and LangSet keys as the first BenefitItem in
 * AiPlusGuideLoaded.
 */
package com.torberex.presentation.aiplus.screen.guide

import androidx.compose.runtime.Composable
import com.torberex.design.resource.R
import com.torberex.presentation.common.langset.LangSet

@Composable
internal fun AiPlusGuideFirstBenefitItem() {
    return BenefitItem(drawableId = R.drawable.img_benefit_1,
        title = LangSet.get("ai_ppp_join_benefit_1_ttl"),
        subTitle = LangSet.get("ai_ppp_join_benefit_1_txt"))
}
