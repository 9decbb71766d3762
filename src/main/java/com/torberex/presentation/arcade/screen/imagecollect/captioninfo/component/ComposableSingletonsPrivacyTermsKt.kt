/*
 * Holds one composable lambda that draws PrivacyTerms with 16dp padding on every side and its flag
 * set to true.
 */
package com.torberex.presentation.arcade.screen.imagecollect.captioninfo.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsPrivacyTermsKt {
    internal val `lambda-1`: @Composable () -> Unit = {
        PrivacyTerms(Modifier.padding(16.dp), true)
    }
}
