/*
 * Collects AiPlusHomeEffect values and turns each one into a one-off UI action: copying text to
 * the clipboard, sharing a message, following a deep link, or showing an alert built from LangSet
 * strings. The if-else chain checks one effect type per branch, and any effect that matches none
 * of them is ignored. Each dialog is set up by filling a Builder, passing it to build, and showing
 * the result on the fragment.
 */
package com.torberex.presentation.aiplus.screen

import android.content.Context

import com.torberex.core.eventlogger.EventLogger
import com.torberex.design.system.Builder
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.copyToClipboard
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.noneOption
import com.torberex.presentation.common.ext.share
import com.torberex.presentation.common.langset.LangSet

import kotlinx.coroutines.flow.FlowCollector

internal class AiPlusHomeEffectHandler(
    private val context: Context,
    private val fragment: AiPlusHomeFragment,
    private val viewModel: AiPlusHomeViewModel,
): FlowCollector<AiPlusHomeEffect> {
    override suspend fun emit(
        value: AiPlusHomeEffect,
    ) {
        if (value is AiPlusHomeEffect.TextCopy) {
            context.copyToClipboard(value.target)
        } else if (value is AiPlusHomeEffect.Share) {
            context.share(value.message)
            // Only the share branch logs an event, and it logs after share is called.
            EventLogger.log("aiplus_translate_button_text_share")
        } else if (value is AiPlusHomeEffect.ShowRequestNewDialog) {
            val builder = Builder()
            builder.message = LangSet.get("ai_main_alrt_new")
            builder.positiveText = LangSet.get("ai_main_alrt_btn_req")
            // Confirming dispatches OnClickNewRequest back to the view model; no negative listener
            // is set.
            builder.positiveClicked = DialogButtonClickListener(AiPlusNewRequestConfirmAction(viewModel))
            builder.negativeText = LangSet.get("ai_main_alrt_btn_ccl")
            val dialogData = build(builder)
            fragment.showAlert(dialogData)
        } else if (value is AiPlusHomeEffect.ShowAiPlusGuide) {
            fragment.deepLink(DeepLink.AiPlusGuide, noneOption)
        } else if (value is AiPlusHomeEffect.NavigateToLogin) {
            fragment.deepLink(DeepLink.Auth.uri, navOption = noneOption)
        } else if (value is AiPlusHomeEffect.ShowRequestLimitAlert) {
            val builder = Builder()
            builder.message = LangSet.get("ai_main_alrt_limit")
            // The limit alert sets only a positive button, with no click listener.
            builder.positiveText = LangSet.get("confirm")
            val dialogData = build(builder)
            fragment.showAlert(dialogData)
        }
    }
}
