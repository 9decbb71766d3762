package com.torberex.presentation.translate.audio.result.component

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.torberex.design.resource.R

/**
 * The text is repeated to check how the section wraps long input and pronunciation, with
 * translating and edit mode both off.
 */
@TorberexPreview
@Composable
private fun AudioInputSectionPreview() {
    TorberexPreviewTheme {
        AudioInputSection(
            inputContent = "Culture is also an important pillar of human development." +
                "Culture is also an important pillar of human development." +
                "Culture is also an important pillar of human development." +
                "Culture is also an important pillar of human development.",
            pronunciation = "munhwa munhwa inlyuneunneun-ui jung-yo jung-yo han chughabnidahabnida." +
                "munhwa munhwa inlyuneunneun-ui jung-yo jung-yo han chughabnidahabnida.",
            isTranslating = false,
            isEditMode = false,
        )
    }
}

/**
 * Color.Unspecified skips tinting, so the drawable's own colors show; the size is fixed at 24dp.
 */
private val eraseIcon: @Composable (() -> Unit)? = {
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.ic_erase),
        contentDescription = "erase icon",
        modifier = Modifier.size(24.dp),
        tint = Color.Unspecified
    )
}
