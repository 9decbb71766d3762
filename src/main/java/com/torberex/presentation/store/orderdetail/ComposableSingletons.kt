package com.torberex.presentation.store.orderdetail

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.torberex.design.system.R

/**
 * Kept in an object so one lambda instance is shared across recompositions.
 */
internal object `ComposableSingletons$StoreOrderDetailScreenKt` {
    // Back arrow icon used as the navigation icon of the order detail screen
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_back),
            contentDescription = "back"
        )
    }
}
