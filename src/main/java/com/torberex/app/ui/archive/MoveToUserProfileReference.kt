package com.torberex.app.ui.archive

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The signature (J)V takes a primitive long; a receiver that is not an ArchiveRequest makes
 * invoking throw at the cast.
 */
internal class MoveToUserProfileReference(receiver: Any?): FunctionReferenceImpl(
    1,
    receiver,
    ArchiveRequest::class.java,
    "moveToUserProfile",
    "moveToUserProfile(J)V",
    0
), Function1<Long, Unit> {
    override fun invoke(p1: Long) {
        callMoveToUserProfile(p1);
    }

    /**
     * Calls [ArchiveRequest.moveToUserProfile] on the bound receiver.
     * @param p0 ID of the user whose profile is opened.
     */
    fun callMoveToUserProfile(p0: Long) {
        (this.receiver as ArchiveRequest).moveToUserProfile(p0)
    }
}
