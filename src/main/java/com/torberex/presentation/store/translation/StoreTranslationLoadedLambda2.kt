/*
 * A no-argument callback whose invoke body is empty, so it has no effect.
 */
package com.torberex.presentation.store.translation

object StoreTranslationLoadedLambda2: Function0<Unit> {
    override fun invoke() {
    }

}
