/*
 * Holds the arcade history screen's state, which is either Loading or Loaded with the active
 * filters, paging cursor and fetched items. Derived flags drive the view: content appears once
 * past Loading, the empty view depends on totalItemSize, and loading is reported while currentPage
 * and loadingPage differ. Loaded turns each filter into a localized label through LangSet keys.
 * The Undefined, None and All values mean that no filter is set.
 */
package com.torberex.presentation.arcade.screen.history

import com.torberex.core.mvi.ViewState
import com.torberex.domain.enums.ArcadeContentType
import com.torberex.domain.enums.ArcadeDateFilter
import com.torberex.domain.enums.ArcadeStatus
import com.torberex.domain.model.arcade.ArcadeCardTypeEntity
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.presentation.common.langset.LangSet

sealed interface ArcadeHistoryState : ViewState {

    val visibleContent
        get() = this !is Loading

    val isEmptyHistory: Boolean
        get() = when (this) {
            Loading -> false
            is Loaded -> totalItemSize == 0
        }

    val isLoading: Boolean
        get() = when (this) {
            Loading -> true
            is Loaded -> {
                // A load counts as in progress until the loaded page catches up with the requested
                // one. For example, currentPage 1 and loadingPage 2 means loading, and currentPage
                // 2 and loadingPage 2 means idle.
                currentPage != loadingPage
            }
        }

    data object Loading : ArcadeHistoryState

    /**
     * The defaults describe an unfiltered start: languageId -1 with the lang_all label, every
     * filter at its no-filter value, and both page counters at 0, so isLoading starts false.
     */
    data class Loaded(
        val languageId: Int = -1,
        val languageOrigin: String = LangSet.get("lang_all"),
        val cardType: ArcadeCardTypeEntity = ArcadeCardTypeEntity.Undefined,
        val contentType: ArcadeContentType = ArcadeContentType.Undefined,
        val status: ArcadeStatus = ArcadeStatus.None,
        val dateFilter: ArcadeDateFilter = ArcadeDateFilter.All,
        val totalItemSize: Int = 0,
        val items: List<ArcadeHistoryUiModel> = emptyList(),
        val currentPage: Int = 0,
        val loadingPage: Int = 0,
        val nextKey: String? = null,
        val endOfPaginationReached: Boolean = false,
        val participateLangList: List<LanguageInfoEntity> = emptyList(),
        val isLayoutRtl: Boolean = false
    ) : ArcadeHistoryState {

        /**
         * For example, totalItemSize 12 yields the arcade_history label followed by " (12)".
         */
        fun getTotalItemText() = "${LangSet.get("arcade_history")} ($totalItemSize)"
        fun getCardTypeText(): String =
            LangSet.get(
                when (cardType) {
                    ArcadeCardTypeEntity.Translate -> "translation"
                    is ArcadeCardTypeEntity.QC -> "editing"
                    ArcadeCardTypeEntity.Dictation -> "dictation"
                    ArcadeCardTypeEntity.Chat -> "conversation"
                    ArcadeCardTypeEntity.ImageCollect -> "ac_imgcol_image_collection_ttl"
                    ArcadeCardTypeEntity.Undefined -> ""
                }
            )

        fun getContentTypeText(): String =
            LangSet.get(
                when (contentType) {
                    ArcadeContentType.Text -> "text"
                    ArcadeContentType.Audio -> "audio"
                    // Image and ImageCollect share one label, so the two cannot be told apart by
                    // this text.
                    ArcadeContentType.Image, ArcadeContentType.ImageCollect -> "image"
                    ArcadeContentType.Video -> "video"
                    ArcadeContentType.Chat -> "conversation"
                    ArcadeContentType.Undefined -> ""
                }
            )

        fun getStatusText(): String =
            LangSet.get(
                when (status) {
                    ArcadeStatus.Pending -> "status_pending"
                    ArcadeStatus.Pass -> "status_pass"
                    ArcadeStatus.Fail -> "status_fail"
                    ArcadeStatus.Objection -> "status_objections"
                    else -> ""
                }
            )


        fun getDateFilterText(): String =
            LangSet.get(
                when (dateFilter) {
                    ArcadeDateFilter.All -> ""
                    ArcadeDateFilter.Today -> "day_today"
                }
            )

        val visibleCardType: Boolean get() = cardType != ArcadeCardTypeEntity.Undefined
        val visibleContentType: Boolean get() = contentType != ArcadeContentType.Undefined
        val visibleStatus: Boolean get() = status != ArcadeStatus.None
        val visibleDateFilter: Boolean get() = dateFilter != ArcadeDateFilter.All

        /**
         * True when at least one of the four filters leaves its default. The language selection is
         * not checked here.
         */
        fun isSelectedFilter() =
            cardType != ArcadeCardTypeEntity.Undefined
                    || contentType != ArcadeContentType.Undefined
                    || status != ArcadeStatus.None
                    || dateFilter != ArcadeDateFilter.All
    }
}
