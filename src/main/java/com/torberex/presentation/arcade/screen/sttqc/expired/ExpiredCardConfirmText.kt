package com.torberex.presentation.arcade.screen.sttqc.expired

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet

// Label of the confirm button.
internal val ExpiredCardConfirmText: @Composable RowScope.() -> Unit = {
    Text(
        text = LangSet.get("confirm"),
        style = TorberexTheme.typos.bold.font16
    )
}
