/*
 * A no-argument action that does nothing when invoked, for default clicks.
 */
package com.torberex.presentation.store.items

private object StoreItemDefaultClick : () -> Unit {

    override fun invoke() {}
}
