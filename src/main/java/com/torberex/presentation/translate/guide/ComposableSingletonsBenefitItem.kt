/*
 * Holds one composable lambda as a field of a single object, so the same instance is reused. It
 * renders a BenefitItem with fixed arguments.
 */
package com.torberex.presentation.translate.guide

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R

// Shared composable lambda rendering a sample benefit item.
@Suppress("ktlint")
internal object `ComposableSingletons$BenefitItemKt` {

    /**
     * The item has 16 dp padding on every side, the thin blue overlay background and the filled
     * star icon. Its title and description are string literals, not LangSet keys.
     */
    internal val lambda_1: @Composable () -> Unit = @Composable {
        BenefitItem(
            modifier = Modifier
                .padding(
                    all = 16.dp
                ),
            backgroundColor = TorberexTheme.colors.overlay.thinBlue,
            benefitImageId = R.drawable.ic_aiplus_star_filled,
            benefitTitle = "AI+ \ubc88\uc5ed \ucd94\uac00 \uc774\uc6a9",
            benefitDescription = "\ud68c\uc6d0 \uac00\uc785 \uc2dc AI+ \ubc88\uc5ed\uc5d0 \ub300\ud55c \ucd94\uac00 \uc774\uc6a9 \uac00\ub2a5"
        )
    }
}
