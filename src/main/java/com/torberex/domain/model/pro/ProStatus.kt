/*
 * Models a pro translation request's status as two sealed families of singleton objects, one for
 * the translator and one for the client, under one ProStatus type. The shared checks below let
 * callers test common outcomes without knowing which family a value comes from.
 */
package com.torberex.domain.model.pro

import com.torberex.domain.model.DomainModel
import java.io.Serializable

sealed interface ProStatus : DomainModel, Serializable {
    /**
     * Each check compares against the same-named object in both families, since they are distinct
     * objects that are never equal to each other.
     */
    val isArbitrating: Boolean
        get() = this == ProParticipateStatus.Arbitrating || this == ProRequestStatus.Arbitrating

    val isCompleted: Boolean
        get() = this == ProParticipateStatus.Completed || this == ProRequestStatus.Completed

    val isCanceled: Boolean
        get() = this == ProParticipateStatus.Canceled || this == ProRequestStatus.Canceled

    val isExpired: Boolean
        get() = this == ProParticipateStatus.Expired || this == ProRequestStatus.Expired

    /**
     * [For Translator]
     *
     * Pro 번역가가 받은 요청 상태
     */
    sealed interface ProParticipateStatus : ProStatus {
        object Canceled : ProParticipateStatus

        object ArrivedRequestForModifying : ProParticipateStatus

        object NewRequest : ProParticipateStatus

        object WaitingFinalApprove : ProParticipateStatus

        object WaitingSelection : ProParticipateStatus

        object ReviewingModificationNow : ProParticipateStatus

        object Completed : ProParticipateStatus
        object Expired : ProParticipateStatus
        object Arbitrating : ProParticipateStatus
        /**
         * Responding exists in both families but has no shared check, so callers must match it per
         * family.
         */
        object Responding : ProParticipateStatus
    }

    /**
     * [For Client]
     *
     * 클라이언트의 프로 번역 요청 상태
     */
    sealed interface ProRequestStatus : ProStatus {
        object Canceled : ProRequestStatus
        object Expired : ProRequestStatus
        object Completed : ProRequestStatus
        object Arbitrating : ProRequestStatus
        object Responding : ProRequestStatus
        object Modifying : ProRequestStatus

        object ArrivedEstimate : ProRequestStatus

        object ModificationRegistered : ProRequestStatus

        object WaitingEstimate : ProRequestStatus
        object ResponseRegistered : ProRequestStatus
    }
}
