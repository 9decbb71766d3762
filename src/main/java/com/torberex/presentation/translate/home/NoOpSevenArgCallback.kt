/*
 * Provides a stateless handler whose seven arguments, a string, three ints, two longs and a
 * boolean, are all ignored.
 */
package com.torberex.presentation.translate.home

internal object NoOpSevenArgCallback : (String, Int, Int, Int, Long, Long, Boolean) -> Unit {
    override fun invoke(domain: String, index: Int, searchSource: Int, sortBy: Int, value: Long, index2: Long, context: Boolean) = Unit
}
