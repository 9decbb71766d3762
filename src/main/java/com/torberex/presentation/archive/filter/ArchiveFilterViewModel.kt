/*
 * Holds the archive filter screen's status, service type and request type choices, plus a feed
 * type, and changes them only through intents. Setup seeds the state from options passed in, and
 * each selection intent maps a radio button id to an enum value. Reset returns to the defaults,
 * and apply emits a navigation effect with the current choices. Feed type survives reset but is
 * not sent back on apply.
 */
package com.torberex.presentation.archive.filter

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.enums.FeedStatus
import com.torberex.domain.enums.FeedType
import com.torberex.domain.enums.RequestServiceType
import com.torberex.domain.enums.RequestType
import com.torberex.presentation.archive.R
import com.torberex.presentation.common.archive.ArchiveFilterOptions

class ArchiveFilterViewModel : MVIViewModel<ArchiveFilterIntent, ArchiveFilterState, ArchiveFilterEffect>() {

    override fun createInitialState(): ArchiveFilterState {
        return ArchiveFilterState()
    }

    /**
     * Each intent goes to one handler; apart from Apply, every branch only replaces state and
     * emits no effect.
     */
    override suspend fun processIntent(intent: ArchiveFilterIntent) {
        when (intent) {
            is ArchiveFilterIntent.Setup -> setUp(intent.options, intent.feedType)
            is ArchiveFilterIntent.StatusSelected -> setStatusState(intent.viewId)
            is ArchiveFilterIntent.ServiceSelected -> setServiceState(intent.viewId)
            is ArchiveFilterIntent.ContentSelected -> setContentState(intent.viewId)
            is ArchiveFilterIntent.ResetClicked -> resetState()
            is ArchiveFilterIntent.ApplyClicked -> {
                // Apply reads the state as it stands when the intent is processed, so earlier
                // selection intents are included; feedType is not copied into the options.
                with(state.value) {
                    setEffect {
                        ArchiveFilterEffect.NavigateToArchive(
                            ArchiveFilterOptions(
                                status = status,
                                serviceType = serviceType,
                                requestType = requestType
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Setup overwrites all three selections and feedType, so any selection made before it is lost.
     */
    private fun setUp(option: ArchiveFilterOptions, feedType: FeedType) = setState {
        copy(
            status = option.status,
            serviceType = option.serviceType,
            requestType = option.requestType,
            feedType = feedType
        )
    }

    private fun resetState() {
        // Read before setState because createInitialState supplies a default feedType that would
        // otherwise replace the current one.
        val feedType = state.value.feedType
        setState {
            createInitialState().copy(
                feedType = feedType
            )
        }
    }

    private fun setStatusState(viewId: Int) = setState {
        // An id outside these five falls back to FeedStatus.All rather than keeping the previous
        // value.
        when (viewId) {
            R.id.rb_status_all -> copy(status = FeedStatus.All)
            R.id.rb_status_waiting -> copy(status = FeedStatus.Waiting)
            R.id.rb_status_complete -> copy(status = FeedStatus.Complete)
            R.id.rb_status_selected -> copy(status = FeedStatus.Selected)
            R.id.rb_status_cancel -> copy(status = FeedStatus.Canceled)
            else -> copy(status = FeedStatus.All)
        }
    }

    private fun setServiceState(viewId: Int) = setState {
        when (viewId) {
            R.id.rb_service_all -> copy(serviceType = RequestServiceType.All)
            // The crowd request button maps to Lite and the pro translation button to Pro; unknown
            // ids reset to All.
            R.id.rb_service_crowd_request -> copy(serviceType = RequestServiceType.Lite)
            R.id.rb_service_pro_translation -> copy(serviceType = RequestServiceType.Pro)
            else -> copy(serviceType = RequestServiceType.All)
        }
    }

    private fun setContentState(viewId: Int) = setState {
        when (viewId) {
            R.id.rb_request_all -> copy(requestType = RequestType.All)
            R.id.rb_request_translation -> copy(requestType = RequestType.Translation)
            R.id.rb_request_proofread -> copy(requestType = RequestType.Proofread)
            else -> copy(requestType = RequestType.All)
        }
    }

}
