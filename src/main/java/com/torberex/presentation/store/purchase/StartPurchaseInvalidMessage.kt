/*
 * Wraps a fixed invalid-input message as a no-argument text supplier.
 */
package com.torberex.presentation.store.purchase

internal class StartPurchaseInvalidMessage(
    private val invalidMessage: String
) : () -> String {
    override fun invoke(): String = invalidMessage
}
