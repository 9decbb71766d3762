package com.torberex.app.ui.translate

// Ignores its argument and runs the wrapped body.
public class BodyInvokerE(private val body: () -> Unit): Function1<Any?, Unit> {
    /**
     * Function1 takes its parameter as in, so this fits any (X) -> Unit slot.
     */
    override fun invoke(p1: Any?) {
        runBody(p1)
    }
    /**
     * def is never read, so null and non-null arguments behave alike.
     */
    public fun runBody(def: Any?): Unit = body.invoke()
}
