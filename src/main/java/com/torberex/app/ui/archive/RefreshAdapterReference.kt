/*
 * Wraps a receiver as a no-argument function that calls refreshAdapter on it, casting to
 * ArchiveRequest at call time.
 */
package com.torberex.app.ui.archive

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 0, owner class, name and descriptor describe the referenced method.
 */
internal class RefreshAdapterReference(receiver: Any?): FunctionReferenceImpl(
    0,
    receiver,
    ArchiveRequest::class.java,
    "refreshAdapter",
    "refreshAdapter()V",
    0
), Function0<Unit> {
    override fun invoke() {
        callRefreshAdapter()
    }

    /** Calls [ArchiveRequest.refreshAdapter] on the bound receiver. */
    fun callRefreshAdapter() {
        (receiver as ArchiveRequest).refreshAdapter()
    }
}
