/*
 * A no-argument callback that calls navPopBack on the StoreTranslationFragment it was given.
 */
package com.torberex.presentation.store.translation

import com.torberex.presentation.common.ext.navPopBack

class PopBackLambda(private val fragment: StoreTranslationFragment): Function0<Unit> {
    override fun invoke() {
        fragment.navPopBack()
    }

}
