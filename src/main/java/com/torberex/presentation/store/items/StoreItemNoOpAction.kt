/*
 * A private function object whose invocation does nothing and returns Unit.
 */
package com.torberex.presentation.store.items

private object StoreItemNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
