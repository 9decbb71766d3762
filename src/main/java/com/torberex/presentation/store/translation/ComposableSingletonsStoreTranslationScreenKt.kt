/*
 * Holds two shared composable lambdas: a back-arrow icon described as "back", and
 * StoreTranslationLoaded drawn with mock data.
 */
package com.torberex.presentation.store.translation

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.torberex.presentation.store.model.mockStoreTranslationLoaded

internal object ComposableSingletonsStoreTranslationScreenKt {
    val `lambda-1`: @Composable () -> Unit = {
        Icon(
            ImageVector.vectorResource(com.torberex.design.system.R.drawable.ic_arrow_back),
            "back"
        )
    }

    /**
     * This passes a plain Modifier, the fixed mockStoreTranslationLoaded state and false, so
     * nothing in the output depends on live screen state.
     */
    val `lambda-2`: @Composable () -> Unit = {
        StoreTranslationLoaded(Modifier, mockStoreTranslationLoaded, false)
    }
}
