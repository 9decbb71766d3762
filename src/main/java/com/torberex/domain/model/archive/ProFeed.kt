/*
 * Declares the properties that every pro archive entry exposes on top of ArchiveFeed, such as
 * status, assignees, payment info and due date; matchedPro is the only nullable one.
 */
package com.torberex.domain.model.archive

import com.torberex.domain.model.LocalTimeStamp
import com.torberex.domain.model.pro.Assignee
import com.torberex.domain.model.pro.ProContent
import com.torberex.domain.model.pro.ProPaymentInfoEntity
import com.torberex.domain.model.pro.ProStatus
import com.torberex.domain.model.request.SimpleUserInfoEntity

sealed interface ProFeed : ArchiveFeed {
    val status: ProStatus
    val assignees: List<Assignee>
    val content: ProContent
    val progressInPercent: Int
    val paymentInfo: ProPaymentInfoEntity
    val dueDate: LocalTimeStamp
    val matchedPro: SimpleUserInfoEntity?
    val isOpenApi: Boolean
}
