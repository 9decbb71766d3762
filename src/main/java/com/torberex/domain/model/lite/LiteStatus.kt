package com.torberex.domain.model.lite

import com.torberex.domain.model.DomainModel

sealed interface LiteStatus : DomainModel {

    // Represents the current status of a lite request,
    // such as 'Waiting', 'Arrived', 'Canceled' or 'Complete'.
    sealed interface LiteRequestStatus : LiteStatus {
        object Waiting : LiteRequestStatus

        object Arrived : LiteRequestStatus

        object Canceled : LiteRequestStatus

        object Complete : LiteRequestStatus

        /**
         * Only Canceled and Complete close a request; Waiting and Arrived remain open.
         */
        override fun isClosed() = this == Canceled || this == Complete
        override fun isComplete() = this == Complete
    }

    // Represents the current status of a user's participation in a lite request,
    // such as 'WaitingSelection', 'Selected', 'Canceled', 'InProgress' or 'Completed'.
    sealed interface LiteParticipateStatus : LiteStatus {

        object WaitingSelection : LiteParticipateStatus

        object Selected : LiteParticipateStatus

        object Canceled : LiteParticipateStatus

        object InProgress : LiteParticipateStatus

        object Completed : LiteParticipateStatus

        /**
         * Selected counts as closed here, alongside Canceled and Completed, while InProgress and
         * WaitingSelection stay open.
         */
        override fun isClosed() = this == Selected || this == Canceled || this == Completed
        /**
         * Selected also counts as complete, so it satisfies both checks; Canceled is closed but
         * not complete.
         */
        override fun isComplete() = this == Completed || this == Selected
    }

    /**
     * Each status family defines which of its states are closed and complete.
     */
    fun isClosed() : Boolean
    fun isComplete(): Boolean
}
