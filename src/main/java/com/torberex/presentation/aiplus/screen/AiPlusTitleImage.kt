/*
 * Shows the AI Plus title image. The null contentDescription marks it as decorative, so
 * accessibility services skip it.
 */
package com.torberex.presentation.aiplus.screen

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.torberex.presentation.aiplus.R

@Composable
private fun AiPlusTitleImage() {
    Image(
        painter = painterResource(R.drawable.img_ai_plus_title),
        contentDescription = null
    )
}
