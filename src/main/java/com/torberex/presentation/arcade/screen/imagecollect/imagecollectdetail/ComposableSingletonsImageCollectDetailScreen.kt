/*
 * Holds two top-level composable lambdas, each drawing one Icon from a vector drawable with a
 * fixed content description, one from each of the two imported resource modules.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.torberex.design.resource.R as ResourceR
import com.torberex.design.system.R

internal val backIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_back),
        contentDescription = "back"
    )
}

internal val guideIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(id = ResourceR.drawable.ic_info_24dp),
        contentDescription = "guide"
    )
}
