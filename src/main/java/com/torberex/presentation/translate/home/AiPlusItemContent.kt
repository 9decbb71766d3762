/*
 * Renders the AI-plus input card of the translate home list: a language selector, a tappable text
 * prompt, an AI-plus banner and, only when AI-plus is available, a tone selector, stacked in one
 * rounded column. User actions leave the card as TranslateHomeIntent values through onUiAction or
 * through the tooltip and bottom-sheet callbacks passed to the constructor. A tooltip popup can
 * overlay the card's bottom-start corner, and its offset depends on whether the tone selector row
 * is drawn.
 */
package com.torberex.presentation.translate.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.grey20
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.LanguageDisplayType
import com.torberex.presentation.common.model.displayName
import com.torberex.presentation.common_compose.component.TooltipAlignment
import com.torberex.presentation.common_compose.component.TooltipPopup
import com.torberex.presentation.common_compose.ext.noRippleClickable
import com.torberex.presentation.translate.common.InputToneSelector
import com.torberex.presentation.translate.common.LanguageSelector
import com.torberex.presentation.translate.home.component.AiplusBanner

internal class AiPlusItemContent(
    private val isAiplusTooltipVisible: Boolean,
    private val success: TranslateHomeState.Success,
    private val isRtl: Boolean,
    private val onUiAction: (TranslateHomeIntent) -> Unit,
    private val onClickAiPlusTooltip: () -> Unit,
    private val isToneSelectBottomSheetVisible: MutableState<Boolean>,
    private val onDismissAiPlusTooltip: () -> Unit,
) {

    /**
     * Declared on LazyItemScope, so it can only be called inside a lazy list item; the Box lets
     * the tooltip overlap the column instead of taking space below it.
     */
    @Composable
    fun LazyItemScope.Content() {
        Box(
            contentAlignment = Alignment.BottomStart
        ) {
            // The background comes before the padding, so the rounded 12dp fill covers the full
            // width, including the 16dp side and bottom insets.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = TorberexTheme.colors.background.defaultBase,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Both labels use the TEXT display form of the current pair, and all three
                // handlers wrap the same onUiAction dispatcher.
                LanguageSelector(
                    fromLanguage = success.languagePair.from.displayName(LanguageDisplayType.TEXT),
                    toLanguage = success.languagePair.to.displayName(LanguageDisplayType.TEXT),
                    onClickFromLanguage = TranslateHomeLoadedClickFromLanguage(onUiAction),
                    onClickToLanguage = TranslateHomeLoadedClickToLanguage(onUiAction),
                    onClickSwapLanguage = TranslateHomeLoadedSwapLanguage(onUiAction)
                )
                FltDivider(color = TorberexTheme.colors.separator)
                // The 16dp top padding sits inside the 120dp height, leaving 104dp for the text.
                // Tapping it dispatches OnClickTextInput.
                Text(
                    text = LangSet["type_text_ai"],
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(120.dp)
                        .padding(top = 16.dp)
                        .background(color = TorberexTheme.colors.background.defaultBase)
                        .noRippleClickable(TranslateHomeLoadedClickTextInput(onUiAction)),
                    color = grey20,
                    style = TorberexTheme.typos.regular.font18
                )
                // The banner is always passed isTooltipVisible = true, whatever
                // isAiplusTooltipVisible holds; the expired flag is the inverse of
                // isAiplusAvailable.
                AiplusBanner(
                    modifier = Modifier.padding(top = 32.dp),
                    isAiplusExpired = !success.isAiplusAvailable,
                    isTooltipVisible = true,
                    onClickTooltip = onClickAiPlusTooltip
                )
                if (success.isAiplusAvailable) {
                    // selectedToneIndex must be a valid index into tones or the lookup throws; the
                    // handler receives the caller's MutableState itself, so any write it makes
                    // reaches whoever owns the sheet.
                    InputToneSelector(
                        selectedToneType = success.tones[success.selectedToneIndex],
                        modifier = Modifier.padding(top = 4.dp),
                        onClick = TranslateHomeLoadedShowToneSheet(onDismissAiPlusTooltip, isToneSelectBottomSheetVisible)
                    )
                }
            }
            if (isAiplusTooltipVisible) {
                // With BottomStart alignment the offsets count from the bottom-start corner: with
                // AI-plus available the popup sits 73dp in and 90dp up, otherwise 97dp in and 45dp
                // up, where no tone selector row sits below the banner.
                TooltipPopup(
                    modifier = Modifier.padding(
                        start = if (success.isAiplusAvailable) 73.dp else 97.dp,
                        bottom = if (success.isAiplusAvailable) 90.dp else 45.dp
                    ),
                    arrowAlignment = if (isRtl) {
                        // In right-to-left layouts the start padding mirrors to the right edge, so
                        // the arrow moves to the bottom-right side to match.
                        TooltipAlignment.BOTTOM_RIGHT
                    } else {
                        TooltipAlignment.BOTTOM_LEFT
                    },
                    color = TorberexTheme.colors.overlay.thick
                ) {
                    // The tip text object is built from success and invoked at once as the popup's
                    // content.
                    TranslateHomeLoadedAiTipText(success)()
                }
            }
        }
    }
}
