/*
 * Adapts a no-argument body into a one-argument function that ignores its argument.
 */
package com.torberex.app.ui.arcade.history

class InvokeBodyAdapter(private val body: () -> Unit) : (Any?) -> Unit {
    override operator fun invoke(p1: Any?) {
        body.invoke()
    }
}
