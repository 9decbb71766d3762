/*
 * Reacts to store inquiry effects for the fragment: on SubmitCompleted it shows the localized
 * submit_success toast and pops the back stack, and it ignores every other effect.
 */
package com.torberex.presentation.store.inquiry

import com.torberex.core.ext.showToast
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.langset.LangSet
import kotlinx.coroutines.flow.FlowCollector

internal class InquiryEffectCollector(
    private val fragment: StoreInquiryFragment,
) : FlowCollector<StoreInquiryEffect> {

    override suspend fun emit(value: StoreInquiryEffect) {
        if (value == StoreInquiryEffect.SubmitCompleted) {
            fragment.showToast(LangSet.get("submit_success"))
            fragment.navPopBack()
        }
    }
}
