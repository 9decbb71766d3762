/*
 * String callback that ignores its argument and does nothing.
 */
package com.torberex.presentation.store.inquiry

internal object IgnoreStringAction : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
