/*
 * Lists the AI+ tones in a modal bottom sheet as radio rows, each labelled by looking up the tone
 * string in LangSet. Both a row and its radio button report that row's index through onClickTone.
 * The sheet's own dismiss request goes to onDismiss. The caller holds both the selected index and
 * whether the sheet is shown; the sheet keeps no state of its own.
 */
package com.torberex.presentation.translate.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet

/**
 * The AI+ tone picker: one row per tone (each a LangSet key, shown through LangSet like
 * InputToneSelector's label), the selected one marked. Picking a row hands its index to onClickTone;
 * closing the sheet calls onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToneSelectorBottomSheet(
    tones: List<String>,
    selectedIndex: Int,
    isRtl: Boolean,
    onDismiss: () -> Unit,
    onClickTone: (Int) -> Unit
) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        // The layout direction is forced from isRtl, so in RTL the radio button sits on the right
        // with its text to the left.
        CompositionLocalProvider(
            LocalLayoutDirection provides if (isRtl) LayoutDirection.Rtl else LayoutDirection.Ltr
        ) {
            Column(modifier = Modifier.padding(bottom = 24.dp)) {
                // Indices are positions in tones and are compared with selectedIndex. A
                // selectedIndex outside the list leaves every radio button unchecked.
                tones.forEachIndexed { index, tone ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onClickTone(index) }
                            .padding(horizontal = 20.dp, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The radio button gets the same handler as its row, so a tap on either
                        // one picks the tone.
                        RadioButton(selected = index == selectedIndex, onClick = { onClickTone(index) })
                        Text(
                            text = LangSet.get(tone),
                            modifier = Modifier.padding(start = 8.dp),
                            style = TorberexTheme.typos.regular.font16,
                            color = TorberexTheme.colors.label.onBgPrimary
                        )
                    }
                }
            }
        }
    }
}
