/*
 * Draws the design module's ic_close drawable. The null contentDescription gives it no label for
 * accessibility services.
 */
package com.torberex.presentation.translate.languagepicker

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.torberex.design.resource.R

@Composable
private fun TranslationLanguagePickerCloseIcon() {
    Image(painter = painterResource(id = R.drawable.ic_close), contentDescription = null)
}
