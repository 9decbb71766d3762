/*
 * Wraps a no-argument action as a one-argument function that ignores its input.
 */
package com.torberex.app.ui.pro.translate

class BodyInvoker(private val body: () -> Unit) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        body()
    }
}
