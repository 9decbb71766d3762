/*
 * Holds the state of a translation detail screen, which is either NotLoaded or a Loaded snapshot
 * of one item's data. Every visibility flag, label and icon the view needs is computed from the
 * snapshot's fields each time it is read, not stored. So a new Loaded copy is all it takes to
 * change what the view shows, and the derived values always match the fields. Loading is true
 * until data arrives, and after that it follows the loaded flag.
 */
package com.torberex.presentation.lite.participation.trdetail

import com.torberex.core.mvi.ViewState
import com.torberex.design.resource.R
import com.torberex.domain.model.lite.Comment
import com.torberex.presentation.common.ext.isPositive
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.lite.LayoutHeaderUiModel
import com.torberex.presentation.lite.LiteContentUiModel
import com.torberex.presentation.lite.MachineTranslateResultUiModel
import com.torberex.presentation.lite.UserTranslateResultUiModel
import java.util.Locale

sealed interface PartTranslationDetailState : ViewState {

    data object NotLoaded : PartTranslationDetailState

    /**
     * isKeyboardVisible defaults to false, so code building this state can leave it out.
     */
    data class Loaded(
        val id: Long,
        val headerState: LayoutHeaderUiModel,
        val contentState: LiteContentUiModel,
        val memo: String,
        val canReport: Boolean,
        val reportCount: Int,
        val machineTranslateList: List<MachineTranslateResultUiModel>,
        val isMtpeExpanded: Boolean,
        val userTranslateList: List<UserTranslateResultUiModel>,
        val isBlind: Boolean,
        val cancelReason: String?,
        val commentList: List<Comment>,
        val visibleCommentLayout: Boolean,
        val visibleCommentInputLayout: Boolean,
        val inputComment: String,
        val loading: Boolean,
        val isKeyboardVisible: Boolean = false,
    ) : PartTranslationDetailState {

        val visibleMemo: Boolean
            get() = memo.isNotBlank()

        val textReportCount: String
            get() = "$reportCount"

        val visibleReportHistory: Boolean
            get() = reportCount.isPositive()

        /**
         * True only when at least one result is Supported and the item is not blinded; the two
         * not() calls cancel each other.
         */
        val visibleMachineTranslate: Boolean
            get() = machineTranslateList.any { it is MachineTranslateResultUiModel.Supported }.not()
                .not() && !isBlind

        /**
         * This yields a drawable, not text: the up arrow while the machine translation section is
         * expanded and the down arrow while it is collapsed.
         */
        val machineTranslateTitleRes: Int
            get() = if (isMtpeExpanded) {
                R.drawable.ic_dropup_16dp
            } else {
                R.drawable.ic_dropdown_16dp
            }

        /**
         * For example, three comments give the localized comments label followed by " (3)".
         */
        val commentTitleText: String
            get() = "${LangSet.get("comments")} (${commentList.size})"

        val visibleUserCommentList: Boolean
            get() = commentList.isNotEmpty()

        // Picks the blind message from the cancel reason code, falling back to the blind flag
        val blindMessage: String
            get() {
                // With no reason code, the blind flag alone decides: the generic report message
                // when blinded, otherwise an empty string.
                if(cancelReason == null) {
                    return if (isBlind) {
                        LangSet.get("report_blind")
                    } else {
                        ""
                    }
                }

                // The code is upper-cased first, so "p" and "P" both give the admin message
                // followed by the second report text. Unknown codes fall back to the generic
                // report message.
                return when(cancelReason.uppercase(Locale.getDefault())) {
                    "N" -> LangSet.get("cancel_blind_no_join")
                    "P" -> "${LangSet.get("cancel_blind_admin")} ${LangSet.get("report_tq_2")}"
                    "L" -> "${LangSet.get("cancel_blind_admin")} ${LangSet.get("report_tq_3")}"
                    "A" -> LangSet.get("cancel_blind_admin")
                    else -> LangSet.get("report_blind")
                }
            }

        val visibleUserTranslateResult: Boolean
            get() = userTranslateList.isNotEmpty()

        /**
         * While the comment input is open, neither this button nor the translate button is shown.
         */
        val visibleCommentButton: Boolean
            get() = visibleCommentLayout && !visibleCommentInputLayout

        /**
         * Hidden once any listed translation belongs to the current user; otherwise shown unless
         * the header status reports closed.
         */
        val visibleTranslateLayout: Boolean
            get() = if (userTranslateList.any { it.user.isMe }) {
                false
            } else {
                !headerState.status.isClosed()
            }

        val visibleTranslateButton: Boolean
            get() = visibleTranslateLayout && !visibleCommentInputLayout

        val enableCommentSubmitButton: Boolean
            get() = inputComment.isNotBlank()
    }

    val isLoadedState: Boolean
        get() = this is Loaded

    /**
     * The footer never shows before loading, and after that only when the comment area or the
     * translate area is visible.
     */
    val visibleFooterLayout: Boolean
        get() = when (this) {
            is NotLoaded -> false
            is Loaded -> visibleCommentLayout || visibleTranslateLayout
        }

    /**
     * NotLoaded reports loading, so callers treat the state as busy until the first Loaded state
     * arrives.
     */
    fun isLoading(): Boolean {
        return when (this) {
            is NotLoaded -> true
            is Loaded -> this.loading
        }
    }
}
