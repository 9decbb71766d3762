/*
 * Supplies two ready-made composable lambdas for the edit screen: a guide banner whose text is
 * looked up through LangSet, and a preview that draws EditScreen from mockStrings. In the preview
 * the keyboard UI is shown, editInputIndex is -1, and both the divider and loading state are off.
 */
package com.torberex.presentation.arcade.screen.sttqc.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.screen.sttqc.mockStrings
import com.torberex.presentation.common.langset.LangSet

/**
 * The background is applied before padding, so the 12.dp inset lies inside the rounded
 * inverse-colored box. The text is centered within that box.
 */
internal val editModeGuideMessage: @Composable () -> Unit = {
    Text(
        modifier = Modifier
            .background(
                color = TorberexTheme.colors.system.inverse,
                shape = RoundedCornerShape(10.dp)
            )
            .padding(12.dp),
        text = LangSet.get("ac_sttqc_editmode_msg_02"),
        color = TorberexTheme.colors.label.onTintPrimary,
        textAlign = TextAlign.Center,
        style = TorberexTheme.typos.bold.font14
    )
}

// Sample content for previewing EditScreen with mock data
internal val editScreenPreviewContent: @Composable () -> Unit = {
    EditScreen(
        modifier = Modifier
            .padding(16.dp),
        editsInputStateHolder = EditsInputStateHolder(mockStrings),
        strings = mockStrings,
        showKeyboardUi = true,
        editInputIndex = -1,
        enableDivider = false,
        isLoading = false
    )
}
