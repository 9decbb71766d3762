/*
 * Chooses which deep link screen opens for a pro translation or proofreading item. The choice
 * depends on whether the user is the requester or a participant, and on the current status. Early
 * statuses and most canceled ones lead to request or participation screens; everything else opens
 * the chat.
 */
@file:JvmName("ProStatusExtKt")

package com.torberex.presentation.common.pro

import com.torberex.domain.model.pro.ProStatus.ProParticipateStatus
import com.torberex.domain.model.pro.ProStatus.ProRequestStatus
import com.torberex.presentation.common.deeplink.ProDeepLink

fun ProRequestStatus.proTrDestination(requestId: Long): ProDeepLink {
    // For requesters, a canceled translation always opens the request screen, unlike proofreading,
    // where payment decides.
    return if (this == ProRequestStatus.WaitingEstimate || this == ProRequestStatus.ArrivedEstimate || this == ProRequestStatus.Canceled) {
        ProDeepLink.ReqTranslation(requestId)
    } else {
        ProDeepLink.ChatTranslation(requestId)
    }
}

fun ProParticipateStatus.proTrDestination(requestId: Long): ProDeepLink {
    return if (this == ProParticipateStatus.NewRequest || this == ProParticipateStatus.Canceled) {
        ProDeepLink.PartTranslation(requestId)
    } else if (this == ProParticipateStatus.WaitingSelection) {
        ProDeepLink.ReqTranslation(requestId)
    } else {
        ProDeepLink.ChatTranslation(requestId)
    }
}

fun ProRequestStatus.proPfDestination(requestId: Long, isPaid: Boolean): ProDeepLink {
    return if (this == ProRequestStatus.WaitingEstimate || this == ProRequestStatus.ArrivedEstimate) {
        ProDeepLink.ReqProofread(requestId)
    } else if (this == ProRequestStatus.Canceled) {
        // A canceled proofread opens the chat only if it was paid; an unpaid cancellation goes
        // back to the request screen.
        if (isPaid) {
            ProDeepLink.ChatProofread(requestId)
        } else {
            ProDeepLink.ReqProofread(requestId)
        }
    } else {
        ProDeepLink.ChatProofread(requestId)
    }
}

fun ProParticipateStatus.proPfDestination(requestId: Long): ProDeepLink {
    return if (this == ProParticipateStatus.NewRequest) {
        ProDeepLink.PartProofread(requestId)
    } else if (this == ProParticipateStatus.Canceled || this == ProParticipateStatus.WaitingSelection) {
        ProDeepLink.ReqProofread(requestId)
    } else {
        ProDeepLink.ChatProofread(requestId)
    }
}
