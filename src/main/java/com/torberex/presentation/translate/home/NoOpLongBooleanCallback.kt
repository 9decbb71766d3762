/*
 * Provides a stateless handler taking two longs and a boolean that ignores them.
 */
package com.torberex.presentation.translate.home

internal object NoOpLongBooleanCallback : (Long, Long, Boolean) -> Unit {
    override fun invoke(value: Long, index: Long, context: Boolean) = Unit
}
