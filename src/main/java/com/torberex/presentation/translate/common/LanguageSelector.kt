/*
 * Draws a full-width bar for choosing a source and a target language, with a swap button between
 * two equally wide language items. The composable holds no state: it shows the two strings it is
 * given and passes each tap to the matching callback, so the caller must update fromLanguage and
 * toLanguage itself, for example exchanging them in onClickSwapLanguage. A themed preview renders
 * it with fixed sample names.
 */
package com.torberex.presentation.translate.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R

/**
 * Every callback defaults to an empty lambda, so a tap does nothing unless the caller supplies a
 * handler.
 */
@Composable
fun LanguageSelector(
    modifier: Modifier = Modifier,
    fromLanguage: String,
    toLanguage: String,
    onClickFromLanguage: () -> Unit = {},
    onClickToLanguage: () -> Unit = {},
    onClickSwapLanguage: () -> Unit = {}
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = TorberexTheme.colors.background.defaultBase
            )
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both items take weight 1f, so the width left after the fixed-size swap icon is split
        // evenly and the icon stays centred however long the language names are.
        LanguageSelectItem(
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp),
            language = fromLanguage,
            onClick = onClickFromLanguage
        )

        // Clipping comes before clickable so the ripple stays inside the pill shape. Padding comes
        // before size, so the 20dp icon sits inside a pill about 44dp wide and 28dp tall.
        Icon(
            modifier = Modifier
                .clip(RoundedCornerShape(999.dp))
                .clickable(onClick = onClickSwapLanguage)
                .border(
                    width = 1.dp,
                    color = TorberexTheme.colors.system.grey5,
                    shape = RoundedCornerShape(999.dp)
                )
                .padding(horizontal = 12.dp, vertical = 4.dp)
                .size(20.dp),
            imageVector = ImageVector.vectorResource(R.drawable.ic_switch),
            contentDescription = null,
            tint = TorberexTheme.colors.system.inverse
        )

        // This start padding and the first item's end padding leave an 8dp gap on each side of the
        // swap button.
        LanguageSelectItem(
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp),
            language = toLanguage,
            onClick = onClickToLanguage
        )
    }
}

@ThemePreview
@Composable
private fun LanguageSelectorPreview() {
    // Wrapping the preview in TorberexTheme supplies the colors that LanguageSelector reads from
    // TorberexTheme.colors.
    TorberexTheme {
        LanguageSelector(
            fromLanguage = "English",
            toLanguage = "Korean",
            onClickFromLanguage = {},
            onClickToLanguage = {},
            onClickSwapLanguage = {}
        )
    }
}
