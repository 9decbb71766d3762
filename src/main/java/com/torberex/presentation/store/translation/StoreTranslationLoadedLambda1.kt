/*
 * A no-argument callback; invoke returns immediately and does nothing.
 */
package com.torberex.presentation.store.translation

object StoreTranslationLoadedLambda1: Function0<Unit> {
    override fun invoke() {
    }

}
