/*
 * Holds the current filter choices of the archive filter screen and maps each enum value to the id
 * of its radio button. Defaults select All in every group with the Participate feed.
 */
package com.torberex.presentation.archive.filter

import com.torberex.core.mvi.ViewState
import com.torberex.domain.enums.FeedStatus
import com.torberex.domain.enums.FeedType
import com.torberex.domain.enums.RequestServiceType
import com.torberex.domain.enums.RequestType
import com.torberex.presentation.archive.R

data class ArchiveFilterState(
    val status: FeedStatus = FeedStatus.All,
    val serviceType: RequestServiceType = RequestServiceType.All,
    val requestType: RequestType = RequestType.All,
    val feedType: FeedType = FeedType.Participate
) : ViewState {
    /**
     * The when has no else branch, so adding a FeedStatus value fails to build until it is mapped
     * here. Example: the default status All yields rb_status_all.
     */
    val statusId: Int
        get() = when (status) {
            FeedStatus.All -> R.id.rb_status_all
            FeedStatus.Waiting -> R.id.rb_status_waiting
            FeedStatus.Complete -> R.id.rb_status_complete
            FeedStatus.Selected -> R.id.rb_status_selected
            FeedStatus.Canceled -> R.id.rb_status_cancel
        }

    val serviceId: Int
        get() = when (serviceType) {
            RequestServiceType.All -> R.id.rb_service_all
            RequestServiceType.Lite -> R.id.rb_service_crowd_request
            RequestServiceType.Pro -> R.id.rb_service_pro_translation
        }

    val requestId: Int
        get() = when (requestType) {
            RequestType.All -> R.id.rb_request_all
            RequestType.Translation -> R.id.rb_request_translation
            RequestType.Proofread -> R.id.rb_request_proofread
        }

    /**
     * True only when feedType is Participate, so the default state gives true.
     */
    val visibleSelected: Boolean
        get() = feedType == FeedType.Participate
}
