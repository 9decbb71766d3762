/*
 * Shows a full-screen dialog that repeats a long-pressed item at a given pixel offset and lays an
 * Edit/Cancel action card over it. UserLongClickPopup places the caller's content and the card in
 * one aligned Box, and builds each action row with UserLongClickPopupItem. Both dismissing the
 * dialog and tapping Cancel call onClickCancel, so the caller must hide the popup in that
 * callback. The two previews seed or reuse the LangSet labels and render the whole popup.
 */
package com.torberex.presentation.arcade.screen.sttqc.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.R
import com.torberex.presentation.common.langset.LangSet

@Composable
fun UserLongClickPopup(
    modifier: Modifier = Modifier,
    isRtl: Boolean,
    offset: Offset = Offset.Zero,
    onClickEdit: () -> Unit = {},
    onClickCancel: () -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    // With usePlatformDefaultWidth disabled, the dialog window is not narrowed to the platform
    // width, so the fillMaxSize Box below covers the whole screen. A back press or outside tap
    // goes through onDismissRequest to onClickCancel.
    Dialog(
        onDismissRequest = onClickCancel,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        TorberexTheme {
            // Both children share this alignment and overlap. Each is vertically centred and
            // pinned to the end edge when isRtl is true, or the start edge otherwise. The Surface
            // is declared second, so it draws above the content.
            Box(
                modifier = modifier.fillMaxSize(),
                contentAlignment = if (isRtl) Alignment.CenterEnd else Alignment.CenterStart
            ) {
                // The offset arrives in pixels and is converted to dp with the current density.
                // For example, x = 48px at density 2.0 becomes 24dp. The shift is applied inside
                // the 16dp side padding, so a zero offset still leaves content 16dp from the edge.
                Box(
                    modifier = Modifier
                        .padding(end = 16.dp, start = 16.dp)
                        .offset(
                            x = with(LocalDensity.current) { offset.x.toDp() },
                            y = with(LocalDensity.current) { offset.y.toDp() }
                        )
                ) {
                    content()
                }
                // The card fills the width minus 16dp on every side, so it spans the screen no
                // matter how wide the content is.
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    shape = RoundedCornerShape(10.dp),
                    border = BorderStroke(width = 1.dp, color = TorberexTheme.colors.separator),
                    color = TorberexTheme.colors.background.defaultElevated,
                    contentColor = TorberexTheme.colors.label.onBgPrimary
                ) {
                    Column {
                        // clickable comes before padding, so the whole padded row, not just the
                        // text, is the touch target.
                        UserLongClickPopupItem(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onClickEdit.invoke() }
                                .padding(16.dp),
                            isRtl = isRtl,
                            actionName = LangSet["ac_sttqc_longpress_edit"],
                            icon = R.drawable.ic_edit,
                            iconColor = TorberexTheme.colors.label.onBgTertiary,
                        )
                        HorizontalDivider(color = TorberexTheme.colors.separator)
                        // Cancel calls the same onClickCancel as a dialog dismissal.
                        UserLongClickPopupItem(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onClickCancel.invoke() }
                                .padding(16.dp),
                            isRtl = isRtl,
                            actionName = LangSet["ac_sttqc_longpress_cancel"],
                            icon = R.drawable.ic_close,
                            iconColor = TorberexTheme.colors.label.onBgTertiary
                        )
                        // A divider also follows the last row.
                        HorizontalDivider(color = TorberexTheme.colors.separator)
                    }
                }
            }
        }
    }
}

@Composable
fun UserLongClickPopupItem(
    modifier: Modifier = Modifier,
    isRtl: Boolean,
    actionName: String,
    @DrawableRes icon: Int,
    iconColor: Color,
) {
    // The row follows the ambient layout direction. isRtl only changes the text direction of the
    // label, not the side the icon sits on.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = actionName,
            modifier = Modifier.wrapContentWidth(),
            style = TorberexTheme.typos.bold.font16.copy(
                textDirection = if (isRtl) TextDirection.Rtl else TextDirection.Ltr
            ),
            color = TorberexTheme.colors.label.onBgPrimary
        )
        // The weighted spacer takes all leftover width, pushing the icon to the row's far end
        // after the label takes its natural width.
        Spacer(Modifier.weight(1f))
        // The drawable id is loaded as a vector and tinted at a fixed 18dp.
        Icon(
            imageVector = ImageVector.vectorResource(icon),
            contentDescription = "close",
            modifier = Modifier.size(18.dp),
            tint = iconColor
        )
    }
}

@ThemePreview
@Composable
fun UserLongClickPopupItemPreview() {
    // Seeds LangSet with both keys the popup reads, so the preview shows real labels.
    LangSet.set(
        mapOf(
            "ac_sttqc_longpress_edit" to "피드백 수정",
            "ac_sttqc_longpress_cancel" to "취소"
        )
    )

    TorberexTheme {
        UserLongClickPopup(
            isRtl = false,
            onClickEdit = {},
            onClickCancel = {}
        )
    }
}

@ThemePreview
@Composable
fun LongClickPopupPreview() {
    // Unlike the preview above, this one does not seed LangSet, so the labels depend on whatever
    // LangSet already holds.
    TorberexTheme {
        UserLongClickPopup(
            isRtl = false,
            onClickEdit = {},
            onClickCancel = {}
        )
    }
}
