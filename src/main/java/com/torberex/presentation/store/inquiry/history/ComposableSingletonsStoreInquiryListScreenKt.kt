/*
 * Holds one composable lambda that draws the back-arrow vector from the design system drawables,
 * described as "back" for accessibility services.
 */
package com.torberex.presentation.store.inquiry.history

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.torberex.design.system.R

/**
 * As an object, its lambda is built once and then shared by every caller.
 */
object ComposableSingletonsStoreInquiryListScreenKt {

    // Navigation icon of the inquiry list top bar
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_back),
            contentDescription = "back"
        )
    }
}
