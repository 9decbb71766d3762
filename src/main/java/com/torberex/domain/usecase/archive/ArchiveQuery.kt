/*
 * Describes an archive request and derives the codes sent for it from each enum's code value,
 * splitting the status between statusCode and selectedCode depending on feed type.
 */
package com.torberex.domain.usecase.archive

import com.torberex.domain.enums.FeedStatus
import com.torberex.domain.enums.FeedType
import com.torberex.domain.enums.RequestServiceType
import com.torberex.domain.enums.RequestType

data class ArchiveQuery(
    val serviceType: RequestServiceType,
    val requestType: RequestType,
    val feedType: FeedType,
    val status: FeedStatus
) {

    /**
     * Joins the service, request and feed codes with + in that fixed order.
     */
    val categoryCode
        get() = serviceType.code + requestType.code + feedType.code

    /**
     * For Request feeds, a Selected status fails the check with IllegalStateException; for
     * Participate feeds, Selected yields null here because that status goes through selectedCode
     * instead.
     */
    val statusCode
        get() = when (feedType) {
            FeedType.Request -> {
                check(status != FeedStatus.Selected) { "RequestType cannot be Selected.." }
                status.code
            }
            FeedType.Participate -> {
                if (status != FeedStatus.Selected) status.code else null
            }
        }

    /**
     * Reading this on a Request query always throws IllegalStateException; for Participate it is
     * status.code only when Selected, otherwise null.
     */
    val selectedCode
        get() = when (feedType) {
            FeedType.Request -> error("RequestType cannot be Selected..")
            FeedType.Participate -> {
                if(status == FeedStatus.Selected) status.code else null
            }
        }
}
