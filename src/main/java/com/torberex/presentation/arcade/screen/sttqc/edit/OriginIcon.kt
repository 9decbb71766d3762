/*
 * Draws one icon whose image and accessibility label follow a shared boolean state, so anything
 * that flips that state swaps the icon.
 */
package com.torberex.presentation.arcade.screen.sttqc.edit

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R

/**
 * 클릭 여부에 따라 목록/뒤로 아이콘을 그린다.
 */
internal class OriginIcon(private val isShowOriginClicked: MutableState<Boolean>) {
    /**
     * The state is read inside this composable lambda, so Compose redraws the icon when the value
     * changes.
     */
    private val content: @Composable () -> Unit = {
        Icon(
            imageVector = if (isShowOriginClicked.value) {
                // A true flag shows the back arrow labelled "back". A false flag shows the list
                // icon labelled "origin Text".
                ImageVector.vectorResource(R.drawable.ic_arrow_back)
            } else {
                ImageVector.vectorResource(R.drawable.ic_list)
            },
            contentDescription = if (isShowOriginClicked.value) {
                "back"
            } else {
                "origin Text"
            },
            tint = TorberexTheme.colors.label.onBgPrimary
        )
    }

    @Composable
    operator fun invoke() = content()
}
