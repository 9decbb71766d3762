/*
 * Renders a caution block. It is a red-tinted, padded column with a header row that pairs a
 * caution icon with a localized "precautions" label in the theme's system red, followed by a gap
 * and caller-supplied content. The preview puts that key into LangSet before composing, so the
 * header has text to show.
 */
package com.torberex.presentation.arcade.screen.common.component.missionguide

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.langset.LangSet

/**
 * The caller's modifier is applied before the background and padding, so any padding it adds sits
 * outside the red tint. In the preview, 16dp of outer margin plus the 16dp inner padding puts the
 * content 32dp from the edge.
 */
@Composable
fun MissionGuideCaution(
    modifier: Modifier = Modifier,
    contents: @Composable () -> Unit,
) {
    Column(
        modifier = modifier
            .background(TorberexTheme.colors.overlay.thinRed)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Column centers its children horizontally, so this row is centered as a unit when it
        // is narrower than the block. Start arrangement only packs the icon and label together
        // inside the row.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The 16dp drawable is drawn at 20dp, with a 4dp gap before the label. Its
            // contentDescription is a fixed string and is not read from LangSet.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_caution_16dp),
                contentDescription = "caution",
                modifier = Modifier.padding(end = 4.dp).size(20.dp),
                tint = TorberexTheme.colors.system.red
            )
            Text(
                text = LangSet.get("precautions"),
                color = TorberexTheme.colors.system.red,
                textAlign = TextAlign.Center,
                style = TorberexTheme.typos.bold.font16
            )
        }
        // The spacer has no height of its own, so its 10dp top padding is what separates the
        // header from the content.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)
        )
        // The content is composed inside the tinted column, so it gets the column's padding and
        // horizontal centering.
        contents()
    }
}

@ThemePreview
@Composable
fun MissionGuideCautionPreview() {
    // The entry must be set before composing, so the header's lookup of "precautions" finds a
    // value.
    LangSet.set(
        mapOf(
            "precautions" to "주의사항"
        )
    )
    TorberexTheme {
        MissionGuideCaution(modifier = Modifier.padding(16.dp)) {
            Text(
                text = "This is guide content",
                color = TorberexTheme.colors.label.onBgPrimary,
                style = TorberexTheme.typos.regular.font16
            )
        }
    }
}
