/*
 * Turns a receiver into a one-argument function that forwards an ArchiveFilterBundle to
 * moveToReqFilter, casting the receiver to ArchiveRequest on each call, which throws
 * ClassCastException for other receivers.
 */
package com.torberex.app.ui.archive

import com.torberex.app.ui.archive.model.ArchiveFilterBundle

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Metadata for reflection: arity 1, owning class, method name and a JVM signature taking the
 * bundle and returning void.
 */
internal class MoveToReqFilterReference(receiver: Any?): FunctionReferenceImpl(
    1,
    receiver,
    ArchiveRequest::class.java,
    "moveToReqFilter",
    "moveToReqFilter(Lcom/torberex/app/ui/archive/model/ArchiveFilterBundle;)V",
    0
), Function1<ArchiveFilterBundle, Unit> {
    override fun invoke(p1: ArchiveFilterBundle) {
        callMoveToReqFilter(p1);
    }

    /**
     * Calls [ArchiveRequest.moveToReqFilter] on the bound receiver.
     * @param p0 Bundle containing the current filtering options.
     */
    fun callMoveToReqFilter(p0: ArchiveFilterBundle) {
        (this.receiver as ArchiveRequest).moveToReqFilter(p0)
    }
}
