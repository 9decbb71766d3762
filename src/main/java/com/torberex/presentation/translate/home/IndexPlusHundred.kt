/*
 * Shared Int-to-Int function that adds 100, so 0 gives 100 and 5 gives 105.
 */
package com.torberex.presentation.translate.home

internal object IndexPlusHundred : (Int) -> Int {
    override operator fun invoke(value: Int): Int {
        return value + 100
    }
}
