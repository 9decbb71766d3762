/*
 * Holds one parameterless composable lambda, exposed as a mutable JVM field, that draws the design
 * module's close vector icon with the content description "back".
 */
package com.torberex.presentation.billing

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.torberex.design.resource.R

/**
 * Only this lambda lives here; it emits the icon alone, with no click handling.
 */
internal object ComposableSingletonsInAppBillingScreenKt {
    // Close icon shown in the billing screen's top bar
    @JvmField
    var lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_close),
            contentDescription = "back"
        )
    }
}
