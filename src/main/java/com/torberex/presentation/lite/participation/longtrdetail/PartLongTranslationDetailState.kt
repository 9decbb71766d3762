/*
 * Holds the screen state for viewing one long translation request. The state is NotLoaded, Error,
 * or Loaded. Loaded keeps the domain detail together with UI flags and the comment draft. Every
 * display value is worked out in a getter from those fields, so it is recomputed on each read and
 * never stored. The footer and loading flags look at which state is active, and only Loaded can
 * make them true or report its own progress.
 */
package com.torberex.presentation.lite.participation.longtrdetail

import com.torberex.core.mvi.ViewState
import com.torberex.design.resource.R
import com.torberex.domain.model.lite.LongTranslateRequestDetail
import com.torberex.domain.model.lite.MachineTranslateResult
import com.torberex.presentation.common.ext.isPositive
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.lite.litePointTag
import com.torberex.presentation.common.util.DateUtils
import com.torberex.presentation.lite.LayoutHeaderUiModel
import com.torberex.presentation.lite.LiteContentUiModel
import com.torberex.presentation.lite.MachineTranslateResultUiModel
import com.torberex.presentation.lite.UserTranslateResultUiModel
import com.torberex.presentation.lite.toContentUiModel
import java.util.Locale

sealed interface PartLongTranslationDetailState : ViewState {

    /**
     * The footer is shown only in Loaded, and only when the comment layout or the translate layout
     * is visible. NotLoaded and Error both give false.
     */
    val visibleFooterLayout: Boolean
        get() = when (this) {
            is Loaded -> {
                visibleCommentLayout || visibleTranslateLayout
            }
            else -> false
        }

    fun isLoadedState(): Boolean = this is Loaded

    /**
     * NotLoaded counts as loading so a progress indicator shows before the first data arrives.
     * Error reports false, and Loaded uses its own loading flag.
     */
    fun isLoading(): Boolean = when (this) {
        is Loaded -> this.loading
        NotLoaded -> true
        else -> false
    }

    data object NotLoaded : PartLongTranslationDetailState
    data object Error : PartLongTranslationDetailState
    /**
     * detail is the entry currently on screen, and translateBlock is the full list the slider
     * moves through. Their link is only by content id, through visibleTrId.
     */
    data class Loaded(
        val longTrId: Long,
        val translateBlock: List<LongTranslateRequestDetail>,
        val detail: LongTranslateRequestDetail,
        val isBlind: Boolean,
        val hasExpandMachineTranslate: Boolean,
        val visibleCommentLayout: Boolean,
        val visibleCommentInputLayout: Boolean,
        val inputComment: String,
        val loading: Boolean
    ) : PartLongTranslationDetailState {
        /**
         * Gives -1 when no entry in translateBlock has the same content id as detail.
         */
        val visibleContentIndex: Int
            get() {
                return translateBlock.indexOfFirst { it.content.id == visibleTrId }
            }
        /**
         * Shows a one-based position. The second of five entries gives "2 / 5", and a detail
         * missing from the block gives "0 / 5".
         */
        val titleTranslateSlider: String
            get() = "${visibleContentIndex.inc()} / ${translateBlock.size}"

        val visibleTrId: Long
            get() = detail.content.id

        val headerState: LayoutHeaderUiModel
            get() = detail.run {
                LayoutHeaderUiModel(
                    userId = content.userId,
                    status = content.status,
                    resultSize = content.userTranslateList.list.size,
                    fromLanguage = content.languagePair.from,
                    toLanguage = content.languagePair.to,
                    createDate = DateUtils.getLocalizedAgoTimeString(
                        content.createTime.timeInMillis,
                        content.createTime.systemLangCode,
                        DateUtils.LocalizationType.YMD
                    ),
                    isLongText = true,
                    isTextTranslation = true,
                    isProofread = false,
                    relatedField = content.fieldName,
                    isSecret = content.isSecret,
                    pointTag = litePointTag(content.points)
                )
            }
        val contentState: LiteContentUiModel
            get() = detail.content.toContentUiModel()

        val visibleMemo: Boolean
            get() = detail.content.memo.isNotBlank()

        val textReportCount: String
            get() = "${detail.content.reportCount}"

        val visibleReportHistory: Boolean
            get() = detail.content.reportCount.isPositive()

        /**
         * Only Supported results count, so a list holding only other result kinds hides the
         * machine translation section.
         */
        val visibleMachineTranslate: Boolean
            get() = detail.machineTranslate.any { it is MachineTranslateResult.Supported }

        /**
         * Shows the up arrow while the machine translation section is expanded and the down arrow
         * while it is collapsed.
         */
        val machineTranslateTitleRes: Int
            get() = when (hasExpandMachineTranslate) {
                true -> R.drawable.ic_dropup_16dp
                else -> R.drawable.ic_dropdown_16dp
            }

        val blindMessage: String
            get() {
                // A non-null cancelReason always wins, even when isBlind is false. The reason code
                // is upper-cased with the default locale, so the check ignores case.
                return detail.content.cancelReason?.let {
                    // The admin message is the starting value that the codes below either keep,
                    // extend or replace.
                    var message = LangSet["cancel_blind_admin"]
                    when (it.uppercase(Locale.getDefault())) {
                        "N" -> message = LangSet["cancel_blind_no_join"]
                        // Admin cancellation keeps the plain admin message
                        "A" -> {}
                        "L" -> message = "$message ${LangSet["report_tq_3"]}"
                        "P" -> message = "$message ${LangSet["report_tq_2"]}"
                        else -> {
                            // Any code not listed falls back to the generic report message.
                            message = LangSet["report_blind"]
                        }
                    }

                    message
                } ?: when (isBlind) {
                    true -> LangSet["report_blind"]
                    else -> ""
                }
            }

        val userTranslateUiModelList: List<UserTranslateResultUiModel>
            get() = detail.content.run {
                // Each result also takes its parent content's status and the origins of its source
                // and target languages.
                val results = userTranslateList.list.map { result ->
                    UserTranslateResultUiModel(
                        id = result.id,
                        content = result.content,
                        createDate = result.createDate,
                        isSelected = result.isSelected,
                        reportCount = result.reportCount,
                        isBlinded = result.isBlinded,
                        memo = result.memo,
                        user = result.user,
                        recommendCount = result.recommendCount,
                        recommended = result.recommended,
                        hasMTPE = result.hasMTPE,
                        canRecommend = result.canRecommend,
                        blindMessage = result.blindMessage,
                        hasSimilarMt = result.hasSimilarMt,
                        liteStatus = status,
                        srcLanguageOrigin = languagePair.from.origin,
                        dstLanguageOrigin = languagePair.to.origin
                    )
                }
                // Sorting descending on a Boolean puts selected results first. The sort is stable,
                // so the rest keep their list order.
                results.sortedByDescending { it.isSelected }
            }

        val commentTitleText: String
            get() = "${LangSet["comments"]} (${detail.commentList.size})"

        val visibleUserCommentList: Boolean
            get() = detail.commentList.isNotEmpty()

        val visibleUserTranslateResult: Boolean
            get() = detail.content.userTranslateList.list.isNotEmpty()

        /**
         * The comment button hides while the comment input is open. The translate button below
         * follows the same rule.
         */
        val visibleCommentButton: Boolean
            get() = visibleCommentLayout && !visibleCommentInputLayout

        /**
         * Hidden once the current user has already submitted a translation. Otherwise it is shown
         * only while the request status is not closed.
         */
        val visibleTranslateLayout: Boolean
            get() = if (detail.content.userTranslateList.list.any { it.user.isMe }) {
                false
            } else {
                detail.content.status.isClosed().not()
            }

        val visibleTranslateButton: Boolean
            get() = visibleTranslateLayout && !visibleCommentInputLayout

        val enableCommentSubmitButton: Boolean
            get() = inputComment.isNotBlank()

        val machineTranslateResult: List<MachineTranslateResultUiModel>
            get() {
                return detail.machineTranslate.map {
                    // Each domain result is converted with a fixed false argument, then the list
                    // is ordered by likeCount, highest first.
                    MachineTranslateResultUiModel.from(it, false)
                }.sortedByDescending { it.likeCount }
            }
    }
}
