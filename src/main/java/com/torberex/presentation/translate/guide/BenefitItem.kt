/*
 * Draws one benefit card: a full-width box with rounded corners in the colour the caller picks,
 * holding a white-backed icon and a title over a description. Text colour and fonts come from
 * TorberexTheme, so the card must run inside that theme. A preview renders one card with sample
 * values.
 */
package com.torberex.presentation.translate.guide

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.translate.R

/**
 * Any modifier the caller passes comes before fillMaxWidth and the 12dp rounded background, so
 * caller padding lands outside the coloured area.
 */
@Composable
fun BenefitItem(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    benefitImageId: Int,
    benefitTitle: String,
    benefitDescription: String
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(12.dp)
            )
    ) {
        // The padding applies inside the coloured box, so content sits 24dp in from the sides and
        // 12dp in from the top and bottom.
        Row(
            modifier = Modifier.padding(
                horizontal = 24.dp,
                vertical = 12.dp
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Modifier order sets the icon's size: the white background fills the 48dp square, and
            // the padding that follows shrinks the drawn image to 48 - 2 × 10 = 28dp.
            Image(
                painter = painterResource(id = benefitImageId),
                contentDescription = "benefit image",
                modifier = Modifier
                    .background(
                        color = TorberexTheme.colors.system.white,
                        shape = RoundedCornerShape(15.dp)
                    )
                    .size(48.dp)
                    .padding(10.dp)
            )
            // Inside a Row this Spacer adds a 20dp horizontal gap between the icon and the text.
            Spacer(modifier = Modifier.size(20.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The 2dp bottom padding separates the title from the description below it.
                Text(
                    text = benefitTitle,
                    modifier = Modifier.padding(bottom = 2.dp),
                    color = TorberexTheme.colors.system.inverse,
                    style = TorberexTheme.typos.bold.font14
                )
                Text(
                    text = benefitDescription,
                    color = TorberexTheme.colors.system.inverse,
                    style = TorberexTheme.typos.regular.font14
                )
            }
        }
    }
}

/**
 * The preview wraps the card in TorberexTheme because BenefitItem reads its colours and typography
 * from that theme.
 */
@ThemePreview
@Composable
private fun NewBenefitItemPreview() {
    TorberexTheme {
        BenefitItem(
            backgroundColor = Color(0xFF6168E5),
            benefitImageId = R.drawable.ico_attendance,
            benefitTitle = "600원 earned",
            benefitDescription = "Request & Translate"
        )
    }
}
