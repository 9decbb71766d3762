/*
 * Provides a span-free version of the first guide's text and a preview that places it in
 * MaxPointGuideItem. Both lines fill a LangSet template through replaceLangSet and use the same
 * styling as MaxPointGuideComposables: bold 16sp over regular 14sp, 10dp apart, centred.
 */
package com.torberex.presentation.arcade.screen.speaking.history

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet

@Suppress("ktlint:standard:function-naming")
object MaxPointGuideItemComposables {
    /**
     * Same headline as FirstGuideMessage, but as plain Text with no keyword span, plus a
     * second line whose placeholder is filled with msg02.
     */
    @Composable
    internal fun GuideMessage() {
        Text(
            text = LangSet.get("ac_speaking_first_guide_msg01").replaceLangSet(LangSet.get("ac_speaking_first_guide_kw")),
            style = TorberexTheme.typos.bold.font16,
            color = TorberexTheme.colors.label.onBgPrimary,
            textAlign = TextAlign.Center
        )

        Text(
            text = LangSet.get("ac_speaking_first_guide_msg03").replaceLangSet(LangSet.get("ac_speaking_first_guide_msg02")),
            modifier = Modifier.padding(top = 10.dp),
            style = TorberexTheme.typos.regular.font14,
            color = TorberexTheme.colors.label.onBgPrimary,
            textAlign = TextAlign.Center
        )
    }

    @Composable
    internal fun ComposablePreview() {
        // GuideMessage is passed as the trailing content lambda, so the item's content slot shows
        // these two lines.
        MaxPointGuideItem(modifier = Modifier.padding(16.dp)) { GuideMessage() }
    }
}
