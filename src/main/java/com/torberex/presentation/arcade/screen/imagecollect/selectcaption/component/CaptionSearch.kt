/*
 * Draws a caption search bar as a stateless Compose row: the caller owns the text and gets each
 * edit, the keyboard's Done action and the clear tap through callbacks. The row holds a leading
 * search icon, a single-line text field that takes the remaining width, and an erase icon shown
 * only while text is present. A preview seeds the language table before opening the theme.
 */
package com.torberex.presentation.arcade.screen.imagecollect.selectcaption.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltTextField
import com.torberex.design.compose.component.FltTextFieldDefaults
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.ext.noRippleClickable

/**
 * Nothing is remembered here, so the caller must feed each value from onSearchTextChanged back
 * into searchText, or typed characters never appear; the callback defaults do nothing.
 */
@Composable
fun CaptionSearch(
    modifier: Modifier = Modifier,
    searchText: String,
    onSearchTextChanged: (String) -> Unit = {},
    onHideKeyboard: () -> Unit = {},
    onClearSearchText: () -> Unit = {},
) {
    Row(
        modifier = modifier
            .background(TorberexTheme.colors.overlay.thin, RoundedCornerShape(8.dp))
            .padding(horizontal = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            modifier = Modifier
                .padding(start = 8.dp)
                .size(21.dp),
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_search),
            contentDescription = "check",
            tint = TorberexTheme.colors.label.onBgSecondary,
        )
        // weight(1f) lets the field fill whatever width the icons leave, so it narrows when the
        // erase icon appears. Done only calls onHideKeyboard and leaves the text as it is.
        // Transparent indicators hide the underline, leaving the row's rounded background as the
        // outline.
        FltTextField(
            modifier = Modifier.weight(1f),
            value = searchText,
            onValueChange = { onSearchTextChanged(it) },
            keyboardOptions = KeyboardOptions.Default.copy(
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    onHideKeyboard()
                }
            ),
            singleLine = true,
            colors = FltTextFieldDefaults.textFieldColors(
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            ),
            placeholder = { Text(LangSet["search"]) },
            textStyle = TorberexTheme.typos.regular.font16
        )
        // Text "a" shows the erase icon and "" hides it. A tap calls onClearSearchText without a
        // ripple, and emptying the text is the caller's job.
        if (searchText.isNotEmpty()) {
            Icon(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(21.dp)
                    .noRippleClickable(onClearSearchText),
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_erase),
                contentDescription = "erase",
                tint = TorberexTheme.colors.label.onBgSecondary,
            )
        }
    }
}

@ThemePreview
@Composable
fun CaptionSearchPreview() {
    // Gives LangSet a "search" entry so the placeholder lookup has a value in the preview.
    LangSet.set(
        mapOf(
            "search" to "검색"
        )
    )
    TorberexTheme {

    }
}
