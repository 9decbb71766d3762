/*
 * Shared Int-to-Int function that returns its argument unchanged, so 7 gives 7.
 */
package com.torberex.presentation.translate.home

internal object IndexIdentity : (Int) -> Int{
    override fun invoke(value: Int): Int = value
}
