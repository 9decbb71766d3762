/*
 * Holds fixed composable lambdas for the text translation screen: a back-arrow icon, a blank 40 dp
 * slot for a row, an inset divider for lazy list items, and sample content for the loaded state.
 * Each lambda is a val on a singleton object, so it is built once and the same instance is handed
 * out on every use. The sample lambda builds a Loaded state by hand and passes it to
 * TextTranslateLoaded with a no-op event handler. That state has long romanization strings and
 * five identical similar translations.
 */
package com.torberex.presentation.translate.text

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.system.R
import com.torberex.presentation.common.model.TranslationUiModel
import com.torberex.presentation.common_compose.rememberKeyboardState

internal object `ComposableSingletons$TextTranslateScreenKt` {

    /**
     * The fixed English content description is what accessibility services announce for this icon.
     */
    val `lambda-1`: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_back),
            contentDescription = "back button"
        )
    }

    /**
     * Draws nothing and only takes up a 40 dp square inside the row, reserving blank space of a
     * fixed size.
     */
    val `lambda-2`: @Composable RowScope.() -> Unit = {
        Spacer(modifier = Modifier.size(40.dp))
    }

    /**
     * Runs in a lazy item scope, so it serves as a separator list item, inset 16 dp from each side
     * and coloured with the theme's thin blue overlay.
     */
    val `lambda-3`: @Composable LazyItemScope.() -> Unit = {
        FltDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = TorberexTheme.colors.overlay.thinBlue
        )
    }

    // Sample content for previewing the loaded state
    val `lambda-4`: @Composable () -> Unit = {
        TextTranslateLoaded(
            state = TextTranslateState.Loaded(
                input = "input",
                trInfo = TranslationUiModel(
                    translation = "translateResult",
                    contentRomanize = "inputRomanize inputRomanize inputRomanize inputRomanize inputRomanize inputRomanize inputRomanize",
                    trRomanize = "translateResultRomanize translateResultRomanize translateResultRomanize translateResultRomanize translateResultRomanize translateResultRomanize"
                ),
                isLoading = false,
                similarTranslations = listOf(
                    TranslationUiModel(content = "content", translation = "콘텐츠"),
                    TranslationUiModel(content = "content", translation = "콘텐츠"),
                    TranslationUiModel(content = "content", translation = "콘텐츠"),
                    TranslationUiModel(content = "content", translation = "콘텐츠"),
                    TranslationUiModel(content = "content", translation = "콘텐츠"),
                ),
                isFromTtsPlaying = false,
                isToTtsPlaying = false
            ),
            keyboardState = rememberKeyboardState().value,
            onEvent = {}
        )
    }
}
