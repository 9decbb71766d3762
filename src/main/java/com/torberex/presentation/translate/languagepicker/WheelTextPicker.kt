/*
 * Shows a wheel of one-line text labels by passing texts.size and a drawing lambda to WheelPicker.
 * WheelPicker calls the lambda with each item index, and the lambda looks that index up in texts.
 * The scroll-finished callback is forwarded unchanged, and onItemPress is wired to WheelPicker's
 * onScroll.
 */
package com.torberex.presentation.translate.languagepicker

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.theme.TorberexTheme

@Composable
fun WheelTextPicker(
    texts: List<String>,
    modifier: Modifier = Modifier,
    selectedItemPosition: Int = 0,
    rowCount: Int = 3,
    size: DpSize = DpSize(128.dp, 128.dp),
    color: Color = LocalContentColor.current,
    onScrollFinished: (index: Int) -> Unit = {},
    onItemPress: () -> Unit = {},
) {
    // itemCount is texts.size, so every index that reaches texts[it] must fall within texts.
    WheelPicker(
        modifier = modifier,
        selectedItemPosition = selectedItemPosition,
        size = size,
        itemCount = texts.size,
        rowCount = rowCount,
        onScrollFinished = onScrollFinished,
        onScroll = onItemPress,
        content = {
            Text(
                modifier = Modifier.padding(horizontal = 4.dp),
                text = texts[it],
                softWrap = false,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TorberexTheme.typos.regular.font16,
                color = color,
            )
        }
    )
}
