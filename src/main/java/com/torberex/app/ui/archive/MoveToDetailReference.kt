/*
 * Binds a receiver into a one-argument function that passes a DetailScreen to moveToDetail,
 * casting the receiver to ArchiveRequest only when invoked.
 */
package com.torberex.app.ui.archive

import model.DetailScreen

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1, owner class, method name and JVM signature describe the target for reflection.
 */
internal class MoveToDetailReference(receiver: Any?): FunctionReferenceImpl(
    1,
    receiver,
    ArchiveRequest::class.java,
    "moveToDetail",
    "moveToDetail(Lcom/torberex/app/ui/archive/model/DetailScreen;)V",
    0
), Function1<DetailScreen, Unit> {
    override fun invoke(p1: DetailScreen) {
        callMoveToDetail(p1);
    }

    /** Calls [ArchiveRequest.moveToDetail] on the bound receiver. */
    fun callMoveToDetail(p0: DetailScreen) {
        (receiver as ArchiveRequest).moveToDetail(p0)
    }
}
