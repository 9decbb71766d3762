/*
 * A callback that takes one String; invoke discards the value and does nothing.
 */
package com.torberex.presentation.store.translation

object TranslationInputLambda: Function1<String, Unit> {
    override fun invoke(it: String) {
    }

}
