/*
 * A callback that takes one String; invoke ignores it and returns.
 */
package com.torberex.presentation.store.translation

object StoreTranslationLoadedLambda6: Function1<String, Unit> {
    override fun invoke(it: String) {
    }

}
