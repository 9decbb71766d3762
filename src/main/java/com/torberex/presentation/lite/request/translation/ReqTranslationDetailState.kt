/*
 * Models the state of a translation request detail screen as either a NotLoaded placeholder or a
 * Loaded snapshot. Loaded holds the raw screen data and works out visibility flags, icons and
 * localized texts in getters, which run again on every read. Texts are looked up by key in
 * LangSet. The getters on the interface let callers ask about loading and footer visibility
 * without first checking which case they hold.
 */
package com.torberex.presentation.lite.request.translation

import com.torberex.core.mvi.ViewState
import com.torberex.design.resource.R
import com.torberex.domain.model.lite.Comment
import com.torberex.domain.model.lite.LiteStatus
import com.torberex.presentation.common.ext.isPositive
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.lite.Point
import com.torberex.presentation.lite.LayoutHeaderUiModel
import com.torberex.presentation.lite.LiteContentUiModel
import com.torberex.presentation.lite.MachineTranslateResultUiModel
import com.torberex.presentation.lite.UserTranslateResultUiModel
import java.util.Locale

sealed interface ReqTranslationDetailState : ViewState {

    data class Loaded(
        val id: Long,
        val isFreeRequest: Boolean,

        val status: LiteStatus,
        val headerState: LayoutHeaderUiModel,
        val contentState: LiteContentUiModel,

        val memo: String,

        val canReport: Boolean,
        val reportCount: Int,

        val machineTranslateList: List<MachineTranslateResultUiModel>,
        val hasExpandMachineTranslate: Boolean,
        val userTranslateList: List<UserTranslateResultUiModel>,

        val resendCount: Int,
        val resendPoint: Int,
        val resendPointList: List<Point>,

        val isBlind: Boolean,
        val cancelReason: String?,

        val commentList: List<Comment>,
        val visibleCommentLayout: Boolean,
        val visibleCommentInputLayout: Boolean,
        val inputComment: String,
        val loading: Boolean
    ) : ReqTranslationDetailState {

        val visibleMemo: Boolean
            get() = memo.isNotBlank()
        val textReportCount: String
            get() = "$reportCount"
        /**
         * Shown only if at least one entry is the Supported variant and the request is not blind,
         * so a non-empty list with no Supported entries still hides it.
         */
        val visibleMachineTranslate: Boolean
            get() = machineTranslateList.any { it is MachineTranslateResultUiModel.Supported } && isBlind.not()

        /**
         * Yields a drawable rather than text: the up arrow when expanded and the down arrow
         * otherwise.
         */
        val machineTranslateTitleRes
            get() =
                if (hasExpandMachineTranslate) R.drawable.ic_dropup_16dp else R.drawable.ic_dropdown_16dp

        private val isCompleteRequest
            get() = status.isClosed()
        /**
         * Needs both isPositive on the count and a status that isClosed does not report as closed.
         */
        val visibleResendLayout
            get() = resendCount.isPositive() && isCompleteRequest.not()
        /**
         * Builds two lines: the resend label, then the count after its prefix in parentheses, so a
         * count of 3 ends in "3)".
         */
        val resendCountText
            get() = LangSet["cwd_re_req"] + "\n" + "(${LangSet["cr_option_resend_cnt"]}$resendCount)"

        val visibleWaitTranslationLayout
            get() = userTranslateList.isEmpty()

        val commentTitleText
            get() = "${LangSet["comments"]} (${commentList.size})"
        val visibleUserCommentList
            get() = commentList.isNotEmpty()

        /**
         * The reason is uppercased with the default locale before matching, so "p" and "P" take
         * the same branch. Any other non-null reason gives the report_blind text even when isBlind
         * is false. Only a null reason checks isBlind, and it gives an empty string when the
         * request is not blind.
         */
        val blindMessage: String
            get() = cancelReason?.uppercase(Locale.getDefault())?.let {
                when (it) {
                    "A" -> LangSet["cancel_blind_admin"]
                    "P" -> "${LangSet["cancel_blind_admin"]} ${LangSet["report_tq_2"]}"
                    "L" -> "${LangSet["cancel_blind_admin"]} ${LangSet["report_tq_3"]}"
                    "N" -> LangSet["cancel_blind_no_join"]
                    else -> LangSet["report_blind"]
                }
            } ?: if (isBlind) LangSet["report_blind"] else ""

        val translateGuideTitle: String
            get() = "${LangSet["translated"]} (${userTranslateList.size})"

        val visibleUserTranslateResult: Boolean
            get() = userTranslateList.isNotEmpty()

        val visibleResendPointSelector: Boolean
            get() {
                return isFreeRequest.not()
            }

        val resendDescriptionText: String
            get() {
                // Free requests choose their text by whether any user translation exists, while
                // paid requests join two description lines.
                return if (isFreeRequest) {
                    if (userTranslateList.isEmpty()) LangSet["tr_empty_resend_ms"]
                    else LangSet["selected_before_desc"]
                } else {
                    "${LangSet["tr_resend_desc1"]}\n${LangSet["tr_resend_desc2"]}"
                }
            }

        /**
         * The button shows only while the comment layout is visible and the input is hidden, so
         * the button and the input never appear together.
         */
        val visibleCommentButton: Boolean
            get() = visibleCommentLayout && visibleCommentInputLayout.not()

        val enableCommentSubmitButton: Boolean
            get() = inputComment.isNotBlank()
    }

    data object NotLoaded : ReqTranslationDetailState

    val isLoadedState: Boolean
        get() = this is Loaded

    /**
     * NotLoaded counts as loading, so the screen reads as loading before the first Loaded state
     * arrives.
     */
    val isLoading: Boolean
        get() = when (this) {
            is Loaded -> loading
            is NotLoaded -> true
        }

    val visibleFooterLayout
        get() = when (this) {
            is NotLoaded -> false
            is Loaded -> visibleCommentLayout
        }
}
