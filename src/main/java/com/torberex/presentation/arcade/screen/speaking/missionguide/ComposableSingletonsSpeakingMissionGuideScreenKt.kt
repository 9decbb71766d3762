/*
 * Holds reusable composable lambdas for the speaking mission guide: a back-arrow icon, the loaded
 * guide with or without the padding it receives, and a centered points notice. The notice puts a
 * points label into a max-points template and colors the inserted text red, using offsets taken
 * from the template before substitution.
 */
package com.torberex.presentation.arcade.screen.speaking.missionguide

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.ext.addStyleSafely

// Shared composable lambdas used by the speaking mission guide screen.
internal object `ComposableSingletons$SpeakingMissionGuideScreenKt` {

    val `lambda-1`: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(com.torberex.design.resource.R.drawable.ic_arrow_back),
            contentDescription = "back",
        )
    }

    /**
     * Applies the padding passed in to the loaded guide, while lambda-4 shows the same content
     * with no padding.
     */
    val `lambda-2`: @Composable (PaddingValues) -> Unit = { paddingValues ->
        SpeakingMissionGuideLoaded(Modifier.padding(paddingValues))
    }

    val `lambda-3`: @Composable () -> Unit = {
        Text(
            text = buildAnnotatedString {
                append(LangSet.get("ac_sttqc_guide_max_points").replaceLangSet(LangSet.get("ac_sttqc_guide_points")))
                // Highlight the points text where the placeholder stood
                val start = LangSet.get("ac_sttqc_guide_max_points").indexOf("%%1")
                // The red range runs from the placeholder's index in the template for the points
                // label's length, so it matches only if the label replaces %%1 at that spot; with
                // %%1 at index 9 and a label of length 6, indices 9 to 15 are colored. If the
                // template lacks %%1, indexOf gives -1 and the range starts at -1.
                addStyleSafely(
                    SpanStyle(color = TorberexTheme.colors.system.red),
                    start,
                    start + LangSet.get("ac_sttqc_guide_points").length,
                )
            },
            color = TorberexTheme.colors.label.onBgPrimary,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.regular.font16,
        )
    }

    val `lambda-4`: @Composable () -> Unit = {
        SpeakingMissionGuideLoaded()
    }
}
