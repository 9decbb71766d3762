/*
 * A no-argument callback; calling invoke has no effect at all.
 */
package com.torberex.presentation.store.translation

object LanguageSelectorLambda2: Function0<Unit> {
    override fun invoke() {
    }

}
