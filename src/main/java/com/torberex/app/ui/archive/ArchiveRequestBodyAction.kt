/*
 * Adapts a no-argument body into a one-argument function that ignores its argument and just runs
 * the body.
 */
package com.torberex.app.ui.archive

import kotlin.jvm.internal.Lambda

internal class ArchiveRequestBodyAction (private val body: Function0<Unit>) : Lambda<Unit>(1), Function1<Any?, Unit> {
    fun runBody(it: Any?) { body() }
    override fun invoke(p1: Any?) {
        runBody(p1);
    }
}
