/*
 * Copies one ReqTranslationState onto the translation detail views. The binder holds that state
 * and the detail screen, and invoke sets visibility, texts and enabled flags from state queries
 * and pushes lists into the detail's adapters. The scroll area, refresh spinner and footer are set
 * for every state. All other views change only for Loaded, so any other state leaves them as last
 * bound. Calling invoke again with a binder for a newer state is how the screen is refreshed.
 */
package com.torberex.presentation.lite.request.translation

import android.view.View
import com.torberex.presentation.common.ext.defaultNavOptions
import com.torberex.presentation.common.ext.isNonZero
import com.torberex.presentation.common.ext.navigateTo
import com.torberex.presentation.common.ext.setTextIfDifferent
import com.torberex.presentation.lite.bindContent
import com.torberex.presentation.lite.bindHeader
import fd.PointSelectLayout
import com.torberex.presentation.lite.databinding.FragmentReqTranslationDetailBinding as ReqTranslationBinding

class StateBinder(
    private val state: ReqTranslationState,
    private val detail: ReqTranslationDetail,
) {
    operator fun invoke(binding: ReqTranslationBinding) {
        binding.apply {
            val layoutContent = contentLayout
            // These three are set before the when, so states other than Loaded still update them.
            scrollview.visibility = if (state.isContentVisible()) View.VISIBLE else View.GONE
            swipeRefresh.isRefreshing = state.isRefreshing()
            cvFooter.visibility = if (state.showFooter()) View.VISIBLE else View.GONE
            // Within the Loaded branch, state is smart-cast, which gives access to its content
            // getters.
            when (state) {
                is ReqTranslationState.Loaded -> {
                    layoutContent.apply {
                        tvBlind.text = state.title()
                        tvBlind.visibility = if (state.isBlind()) View.VISIBLE else View.GONE
                        layoutContent.layoutHeader.bindHeader(state.header())
                        // A link in the content opens an etiquette screen: the lambda builds an
                        // Open state from the value bindContent passes and navigates with default
                        // options.
                        layoutContent.layoutContentTranslate.bindContent(state.translateContent()) {
                            detail.navigateTo(EtiquetteState.Open.create(it), defaultNavOptions())
                        }
                        layoutContent.layoutMemo.apply {
                            layoutMemo.visibility =
                                if (state.isMemoVisible()) View.VISIBLE else View.GONE
                            tvMemo.text = state.memoText()
                        }
                        layoutContent.layoutReportHistory.apply {
                            tvReportTitle.text = state.reportTitle()
                            // The report title and history share one rule: both are hidden when
                            // reportCount is zero.
                            tvReportTitle.visibility =
                                if (state.reportCount().isNonZero()) View.VISIBLE else View.GONE
                            tvReportHistory.visibility =
                                if (state.reportCount().isNonZero()) View.VISIBLE else View.GONE
                        }
                        layoutContent.layoutTranslate.apply {
                            root.visibility =
                                if (state.isTranslateVisible()) View.VISIBLE else View.GONE
                            ivTranslateIcon.setImageResource(state.translateIcon())
                            // The list and close label follow showTranslate, while
                            // isTranslateVisible governs the whole block.
                            rvTranslate.visibility =
                                if (state.showTranslate()) View.VISIBLE else View.GONE
                            tvClose.visibility =
                                if (state.showTranslate()) View.VISIBLE else View.GONE
                        }
                    }
                    titleLayout.titleText.text = state.titleText()
                    noticeLayout.apply {
                        root.visibility = if (state.isNoticeVisible()) View.VISIBLE else View.GONE
                        noticeText.text = state.noticeText()
                    }
                    // Results are submitted whatever isResultsVisible says.
                    detail.liteResultAdapterOf.submit(state.translateResults())
                    rvTranslateResult.visibility =
                        if (state.isResultsVisible()) View.VISIBLE else View.GONE
                    pointSelectorLayout.apply {
                        root.visibility = if (state.isPointVisible()) View.VISIBLE else View.GONE
                        // isPointVisible hides the whole point block, and isPointSelectorVisible
                        // hides only the selector inside it.
                        layoutPointSelector.visibility = if (state.isPointSelectorVisible()) View.VISIBLE else View.GONE
                        pointHint.text = state.pointHint()
                        // Re-submit the options only when their count changed, then scroll back to the first one
                        if (
                            state.pointItems().isNotEmpty() &&
                            detail.pointAdapterOf.itemCount() != state.pointItems().size
                        ) {
                            // For example, if the adapter holds 3 items and the state has 3
                            // different ones, nothing is submitted; with 4, they are submitted and
                            // the lambda calls resetPointSelection. An empty list never reaches
                            // the adapter.
                            detail.pointAdapterOf.setItems(state.pointItems()) { resetPointSelection(this) }
                        }
                    }
                    infoLayout.apply {
                        root.visibility = if (state.isInfoVisible()) View.VISIBLE else View.GONE
                        infoText.text = state.infoText()
                    }
                    layoutComment.groupComment.visibility =
                        if (state.isCommentVisible()) View.VISIBLE else View.GONE
                    layoutLiteInput.apply {
                        root.visibility = if (!state.isInputVisible()) View.GONE else View.VISIBLE
                        etInput.setTextIfDifferent(state.inputText())
                        btnSubmit.isEnabled = state.isInputEnabled()
                    }

                    // The memo and translate lists are submitted on every Loaded bind, unlike the
                    // point list.
                    detail.memoAdapterOf.submit(state.memoItems())
                    detail.translateAdapterOf.submit(state.translateItems())
                }

                else -> Unit
            }
        }
    }
    /**
     * Calls R1 with 0 on the given layout's point list; it is used only as the setItems callback.
     */
    private fun resetPointSelection(pointSelector: PointSelectLayout) {
        pointSelector.pointList.R1(0)
    }
}
