package com.torberex.presentation.common.archive

import android.os.Parcelable
import com.torberex.domain.enums.FeedStatus
import com.torberex.domain.enums.RequestServiceType
import com.torberex.domain.enums.RequestType
import kotlinx.parcelize.Parcelize

/**
 * The filters of the archive feed (my requests or participations); All means no filter. Passed
 * between the archive and its filter screen, so it is Parcelable.
 */
@Parcelize
data class ArchiveFilterOptions(
    val requestType: RequestType = RequestType.All,
    val serviceType: RequestServiceType = RequestServiceType.All,
    val status: FeedStatus = FeedStatus.All
) : Parcelable
