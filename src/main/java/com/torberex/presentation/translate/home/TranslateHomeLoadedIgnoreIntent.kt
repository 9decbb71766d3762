/*
 * A single shared intent handler that drops every TranslateHomeIntent it receives.
 */
package com.torberex.presentation.translate.home

internal object TranslateHomeLoadedIgnoreIntent : (TranslateHomeIntent) -> Unit {
    override fun invoke(intent: TranslateHomeIntent) {}
}
