/*
 * Adapts a no-argument lambda into a one-argument function that ignores its argument.
 */
package com.torberex.app.ui.pro.proofread

class BodyRunner(body: () -> Unit) : Function1<Any?, Unit> {

    private val body = body

    override fun invoke(p: Any?) {
        body()
    }
}
