/*
 * Draws one row with a sub-level label at the start, and its experience value plus a small star
 * icon pushed to the end. The label text comes from LangSet, so its key must already be registered
 * when the row composes. The preview below registers the key itself before drawing an item with
 * zero values.
 */
package com.torberex.presentation.arcade.screen.common.levelinfo.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.model.level.SubLevelInfo
import com.torberex.presentation.common.ext.toDecimal
import com.torberex.presentation.common.langset.LangSet
import com.torberex.design.resource.R

@Composable
fun NeuronInfoItem(
    modifier: Modifier = Modifier,
    currentNeuronInfo: SubLevelInfo
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = buildAnnotatedString {
                // The sub-level number, a space and the localized label, as the level-up popup
                // shows them.
                append(currentNeuronInfo.subLevel.toString())
                append(" ")
                append(LangSet.get("ac_sttqc_neuron"))
            },
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.bold.font14
        )

        // The weighted spacer takes all spare width, so the value and icon stay flush with the
        // row's end however long the label is.
        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = currentNeuronInfo.subLevelExp.toDecimal(),
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.bold.font14
        )

        // A fixed gap keeps the star from touching the value text.
        Spacer(modifier = Modifier.size(2.dp))

        Image(
            painter = painterResource(id = R.drawable.ic_star_fill_purple),
            contentDescription = "Exp point",
            modifier = Modifier.size(12.dp)
        )
    }
}

@ThemePreview
@Composable
fun NeuronInfoItemPreview() {
    // Registers the label key first, because NeuronInfoItem reads it through LangSet.get while
    // composing.
    LangSet.set(
        mapOf(
            "ac_sttqc_neuron" to "\ub274\ub7f0"
        )
    )

    TorberexTheme {
        // Zero sub-level and zero experience show both values at their lower bound.
        NeuronInfoItem(
            currentNeuronInfo = SubLevelInfo(
                subLevel = 0, subLevelExp = 0
            )
        )
    }
}
