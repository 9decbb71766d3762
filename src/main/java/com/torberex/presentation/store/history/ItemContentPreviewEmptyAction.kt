/*
 * A callback object whose invoke does nothing and returns Unit.
 */
package com.torberex.presentation.store.history

private object ItemContentPreviewEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
