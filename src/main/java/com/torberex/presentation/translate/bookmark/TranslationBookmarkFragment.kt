/*
 * The fragment's compose root connects the bookmark screen to navigation. One callback pops the
 * back stack; the other pops it and then opens text translation through a deep link built from the
 * callback's arguments. Both callbacks are remembered with the fragment as key, so the screen gets
 * the same lambda instances across recompositions.
 */
package com.torberex.presentation.translate.bookmark

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.noneOption
import com.torberex.presentation.common_compose.ComposableFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableFragment::class)
class TranslationBookmarkFragment : Hilt_TranslationBookmarkFragment() {

    @Composable
    override fun RootContent() {
        val onBack = remember(this) {
            { navPopBack() }
        }

        val onTextTranslate = remember(this) {
            { content: String, fromLangId: Int, toLangId: Int, debounceDuration: Long, throttleDuration: Long, isAIPlusAvailable: Boolean, aiplusToneIndex: Int ->
                navPopBack()
                // This runs after navPopBack, so the pop is requested before navigating; the
                // aiplusToneIndex argument is passed on as selectedToneIndex.
                deepLink(
                    DeepLink.TextTranslate(
                        content = content,
                        fromLanguageId = fromLangId,
                        toLanguageId = toLangId,
                        selectedToneIndex = aiplusToneIndex,
                        debounceDuration = debounceDuration,
                        throttleDuration = throttleDuration,
                        isAiplusAvailable = isAIPlusAvailable
                    ),
                    noneOption
                )
            }
        }

        TranslationBookmarkScreen(onNavPopback = onBack, onNavigateToTextTr = onTextTranslate)
    }
}
