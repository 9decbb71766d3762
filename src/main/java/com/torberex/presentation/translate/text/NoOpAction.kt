/*
 * Zero-argument callback that does nothing when invoked; private, so only this file can use it.
 */
package com.torberex.presentation.translate.text

private object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
