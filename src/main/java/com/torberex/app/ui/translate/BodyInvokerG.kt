package com.torberex.app.ui.translate

// Ignores its argument and runs the wrapped body.
public class BodyInvokerG(private val body: () -> Unit): Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        runBody(p1)
    }
    public fun runBody(def: Any?): Unit = body.invoke()
}
