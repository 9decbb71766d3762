/*
 * Each row of the translate home's lazy list is wrapped as a small composable. It builds a content
 * object from its inputs and draws that object in the caller's LazyItemScope. Some wrappers invoke
 * the object with the scope as the argument; others call its Content inside with(...).
 * TranslateShortcutsItem needs no scope; it connects the type selector to the intent handler
 * through TrTypeClickHandler.
 */
package com.torberex.presentation.translate.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import com.torberex.presentation.translate.home.component.TranslateTypeSelector

// The rows of the translate home's list, each drawn by its content class.

@Composable
internal fun LazyItemScope.AiPlusTooltipItem(
    isAiplusTooltipVisible: Boolean,
    success: TranslateHomeState.Success,
    isRtl: Boolean,
    onUiAction: (TranslateHomeIntent) -> Unit,
    onClickAiPlusTooltip: () -> Unit,
    isToneSelectBottomSheetVisible: MutableState<Boolean>,
    onDismissAiPlusTooltip: () -> Unit,
) = with(
    AiPlusItemContent(
        isAiplusTooltipVisible, success, isRtl, onUiAction, onClickAiPlusTooltip,
        isToneSelectBottomSheetVisible, onDismissAiPlusTooltip
    )
) { Content() }

/**
 * The in-progress row is drawn by CrowdRequestNotiItem, built from the Success state and the
 * intent handler.
 */
@Composable
internal fun LazyItemScope.InProgressItem(
    success: TranslateHomeState.Success,
    onUiAction: (TranslateHomeIntent) -> Unit
) = with(CrowdRequestNotiItem(success, onUiAction)) { Content() }

@Composable
internal fun LazyItemScope.EmailVerificationItem(onUiAction: (TranslateHomeIntent) -> Unit) =
    VerticalNotiItemContent(onUiAction)(this)

@Composable
internal fun LazyItemScope.RecentTranslatesItem(
    success: TranslateHomeState.Success,
    isRtl: Boolean,
    onUiAction: (TranslateHomeIntent) -> Unit
) = RecentTranslateContent(success, isRtl, onUiAction)(this)

@Composable
internal fun TranslateShortcutsItem(onUiAction: (TranslateHomeIntent) -> Unit) =
    TranslateTypeSelector(onTranslateTypeSelect = TrTypeClickHandler(onUiAction))

/**
 * The arcade and proofread contents share one column, 16 dp apart. Both are invoked with the outer
 * LazyItemScope, through the labelled this, because the Column's own scope is not a LazyItemScope.
 */
@Composable
internal fun LazyItemScope.ArcadeProofreadItem(onUiAction: (TranslateHomeIntent) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        ArcadeItemContent(onUiAction)(this@ArcadeProofreadItem)
        ProofreadItemContent(onUiAction)(this@ArcadeProofreadItem)
    }
}

@Composable
internal fun LazyItemScope.NoticeItem(
    success: TranslateHomeState.Success,
    onUiAction: (TranslateHomeIntent) -> Unit
) = NotificationContent(success, onUiAction)(this)
