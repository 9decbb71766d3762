/*
 * Keeps the four filter choices of an arcade history filter screen as MVI state and returns them
 * through a navigation effect. Intents from the screen arrive at processIntent. Each intent seeds
 * the state from passed options, maps a checked radio button's view id to an enum value for one
 * filter, resets everything, or emits the current choices. Each setter copies the state and
 * changes only its own field, so a choice in one group survives changes in another. Apply reads
 * the state as it stands after the last setState.
 */
package com.torberex.presentation.arcade.screen.filter

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.enums.ArcadeContentType
import com.torberex.domain.enums.ArcadeDateFilter
import com.torberex.domain.enums.ArcadeStatus
import com.torberex.domain.model.arcade.ArcadeCardTypeEntity
import com.torberex.presentation.arcade.R
import com.torberex.presentation.arcade.model.ArcadeHistoryFilterOptions

class ArcadeHistoryFilterViewModel :
    MVIViewModel<ArcadeHistoryFilterIntent, ArcadeHistoryFilterState, ArcadeHistoryFilterEffect>() {
    override fun createInitialState() = ArcadeHistoryFilterState()

    override suspend fun processIntent(intent: ArcadeHistoryFilterIntent) {
        when (intent) {
            ArcadeHistoryFilterIntent.ResetClicked -> {
                // Reset rebuilds from createInitialState, which also discards values seeded by
                // SetUp. The result is therefore the state class defaults, not the options the
                // screen opened with.
                setState { createInitialState() }
            }
            ArcadeHistoryFilterIntent.ApplyClicked -> {
                moveToArcadeHistory()
            }
            is ArcadeHistoryFilterIntent.SetUp -> {
                // SetUp overwrites all four fields at once, replacing any selection made before
                // it.
                setUp(intent.options)
            }
            is ArcadeHistoryFilterIntent.DateSelected -> {
                setDateType(intent.selectedViewId)
            }
            is ArcadeHistoryFilterIntent.StatusSelected -> {
                setStatusType(intent.selectedViewId)
            }
            is ArcadeHistoryFilterIntent.CardTypeSelected -> {
                setCardType(intent.selectedViewId)
            }
            is ArcadeHistoryFilterIntent.ContentTypeSelected -> {
                setContentType(intent.selectedViewId)
            }
        }
    }

    private fun setUp(options: ArcadeHistoryFilterOptions) {
        setState {
            copy(
                dateType = options.dateType,
                statusType = options.statusType,
                cardType = options.cardType,
                contentType = options.contentType,
            )
        }
    }

    private fun setDateType(viewId: Int) {
        setState {
            // An unmatched view id falls back to All, just like rb_date_all, so it clears the date
            // filter instead of keeping the previous choice.
            when(viewId) {
                R.id.rb_date_all -> copy(dateType = ArcadeDateFilter.All)
                R.id.rb_date_today -> copy(dateType = ArcadeDateFilter.Today)
                else -> copy(dateType = ArcadeDateFilter.All)
            }
        }
    }

    private fun setStatusType(viewId: Int) {
        setState {
            when(viewId) {
                // The all button maps to None, and any unknown id also yields None.
                R.id.rb_status_all -> copy(statusType = ArcadeStatus.None)
                R.id.rb_status_pending -> copy(statusType = ArcadeStatus.Pending)
                R.id.rb_status_pass -> copy(statusType = ArcadeStatus.Pass)
                R.id.rb_status_fail -> copy(statusType = ArcadeStatus.Fail)
                R.id.rb_status_objection -> copy(statusType = ArcadeStatus.Objection)
                else -> copy(statusType = ArcadeStatus.None)
            }
        }
    }

    private fun setCardType(viewId: Int) {
        setState {
            when(viewId) {
                // Both rb_type_all and any unmatched id give Undefined, the value this screen uses
                // for every card type.
                R.id.rb_type_all -> copy(cardType = ArcadeCardTypeEntity.Undefined)
                R.id.rb_type_dictation -> copy(cardType = ArcadeCardTypeEntity.Dictation)
                R.id.rb_type_translation -> copy(cardType = ArcadeCardTypeEntity.Translate)
                R.id.rb_type_qc -> copy(cardType = ArcadeCardTypeEntity.QC)
                R.id.rb_type_chat -> copy(cardType = ArcadeCardTypeEntity.Chat)
                R.id.rb_type_image_collect -> copy(cardType = ArcadeCardTypeEntity.ImageCollect)
                else -> copy(cardType = ArcadeCardTypeEntity.Undefined)
            }
        }
    }

    private fun setContentType(viewId: Int) {
        setState {
            when(viewId) {
                // As with card type, the all button and unknown ids both map to Undefined.
                R.id.rb_request_all -> copy(contentType = ArcadeContentType.Undefined)
                R.id.rb_request_text -> copy(contentType = ArcadeContentType.Text)
                R.id.rb_request_video -> copy(contentType = ArcadeContentType.Video)
                R.id.rb_request_image -> copy(contentType = ArcadeContentType.Image)
                R.id.rb_request_chat -> copy(contentType = ArcadeContentType.Chat)
                else -> copy(contentType = ArcadeContentType.Undefined)
            }
        }
    }

    /**
     * The four values are passed by position from the current state, so their order must match the
     * ArcadeHistoryFilterOptions constructor parameters.
     */
    private fun moveToArcadeHistory() = with(state.value) {
        setEffect {
            ArcadeHistoryFilterEffect.NavigateToArcadeHistory(
                ArcadeHistoryFilterOptions(
                    dateType,
                    statusType,
                    cardType,
                    contentType,
                )
            )
        }
    }
}
