/*
 * Holds two composable lambdas as module-internal fields. One draws the back-arrow icon for the
 * top bar. The other renders SelectCaptionLoaded with a Success state of five sample categories.
 */
package com.torberex.presentation.arcade.screen.imagecollect.selectcaption

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.torberex.design.system.R
import com.torberex.presentation.common.model.CategoryItemUiModel

/**
 * The fields are var, so any code in the module can reassign them. Each lambda is created once,
 * when the object is first accessed.
 */
internal object ComposableSingletonsSelectCaptionScreeenKt {

    // Navigation icon of the top bar
    internal var lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_back),
            contentDescription = "back"
        )
    }

    // Preview content with sample categories
    internal var lambda_2: @Composable () -> Unit = {
        SelectCaptionLoaded(
            state = SelectCaptionState.Success(
                listOf(
                    CategoryItemUiModel(1, "tr1", "localText1"),
                    CategoryItemUiModel(2, "tr2", "localText2"),
                    CategoryItemUiModel(3, "tr3", "localText3"),
                    CategoryItemUiModel(4, "tr4", "localText4"),
                    CategoryItemUiModel(5, "tr5", "localText5")
                ),
                -2
            )
        )
    }
}
