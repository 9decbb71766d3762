/*
 * Provides a stateless handler taking two longs, a boolean and an int that ignores them.
 */
package com.torberex.presentation.translate.home

internal object NoOpLongsCallback : (Long, Long, Boolean, Int) -> Unit {
    override fun invoke(value: Long, index: Long, context: Boolean, value2: Int) = Unit
}
