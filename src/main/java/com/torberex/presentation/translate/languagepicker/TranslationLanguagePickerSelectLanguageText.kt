/*
 * Shows the LangSet string for "sel_lang_bt" in TorberexTheme's regular 16 font. As a RowScope
 * extension, it can be called only inside a Row.
 */
package com.torberex.presentation.translate.languagepicker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet

@Composable
private fun RowScope.TranslationLanguagePickerSelectLanguageText() {
    Text(LangSet["sel_lang_bt"], style = TorberexTheme.typos.regular.font16)
}
