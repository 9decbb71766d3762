/*
 * Keeps one stored composable lambda that draws CategoryInfo full width with 16dp side padding, a
 * fixed sample category and a true flag.
 */
package com.torberex.presentation.arcade.screen.imagecollect.captioninfo.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torberex.presentation.common.model.CategoryItemUiModel

object ComposableSingletonsCategoryInfoKt {
    /**
     * Arguments are positional, so their order must follow CategoryInfo's parameter list.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        CategoryInfo(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            CategoryItemUiModel(0, "잠봉뵈르", "jambon-beurre"),
            true,
        )
    }
}
