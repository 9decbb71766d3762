/*
 * Function object that forwards each invocation to the wrapped no-argument callback.
 */
package com.torberex.presentation.store.purchase.ui

class CountryClickHandler(private val onCountryClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onCountryClick()
    }
}
