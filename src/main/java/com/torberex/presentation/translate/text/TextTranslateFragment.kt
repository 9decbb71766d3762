/*
 * Hosts the text translation Compose screen inside a Hilt-injected fragment and turns each screen
 * callback into a navigation action. The screen only raises the callbacks, and the fragment maps
 * each one to a deep link, a TextTranslateFragmentDirections action or a back pop. The other-MT,
 * similar-translation, guide and lite-request actions carry a LiteRequestArgument.Text. Every
 * navigation except the lite request and AI plus guide actions passes moveInOutOption.
 */
package com.torberex.presentation.translate.text

import androidx.compose.runtime.Composable
import com.torberex.presentation.common.ClickFrom
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.common.model.LanguageDisplayType
import com.torberex.presentation.common_compose.ComposableFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_TextTranslateFragment as a subclass of the ComposableFragment given here,
 * and this class extends that generated type to receive injection.
 */
@AndroidEntryPoint(ComposableFragment::class)
class TextTranslateFragment : Hilt_TextTranslateFragment() {

    /**
     * The screen gets only lambdas, so navPopBack, deepLink and navigate always run against this
     * fragment rather than inside the composable.
     */
    @Composable
    override fun RootContent() {
        // The language picker deep link carries the current source and target ids as
        // latestFromLangId and latestToLangId along with the ClickFrom value. The edit flow passes
        // both ids plus the content and translation strings through DeepLink.TranslateResult.
        // Sign-in uses DeepLink.Auth.uri, and the AI plus guide action takes no argument.
        TextTranslateScreen(
            closeScreen = { navPopBack() },
            openLanguageSelection = { from: ClickFrom, fromLanguageId: Int, toLanguageId: Int ->
                deepLink(
                    DeepLink.TranslateLanguagePicker(
                        type = LanguageDisplayType.TEXT,
                        clickFrom = from,
                        latestFromLangId = fromLanguageId,
                        latestToLangId = toLanguageId
                    ),
                    navOption = moveInOutOption
                )
            },
            navigateToOtherMt = { data: LiteRequestArgument.Text ->
                navigate(
                    TextTranslateFragmentDirections.actionTextTranslateFragmentToOtherMt(
                        data
                    ),
                    moveInOutOption
                )
            },
            navigateToSimilarTr = { data: LiteRequestArgument.Text ->
                navigate(
                    TextTranslateFragmentDirections.actionTextTranslateFragmentToSimilarTr(
                        data
                    ),
                    moveInOutOption
                )
            },
            navigateToEditScreen = { fromLanguageId: Int, toLanguageId: Int, content: String, translation: String ->
                deepLink(
                    DeepLink.TranslateResult(
                        fromLangId = fromLanguageId,
                        toLangId = toLanguageId,
                        content = content,
                        translation = translation
                    ),
                    navOption = moveInOutOption
                )
            },
            navigateToGuide = { data: LiteRequestArgument.Text ->
                navigate(
                    TextTranslateFragmentDirections.actionTextTranslateFragmentToLiteRequestGuide(
                        data
                    ),
                    moveInOutOption
                )
            },
            navigateToLitRequest = { data: LiteRequestArgument.Text ->
                navigate(
                    TextTranslateFragmentDirections.actionTextTranslateFragmentToLiteRequest(
                        data
                    )
                )
            },
            navigateToSignIn = { deepLink(DeepLink.Auth.uri, navOption = moveInOutOption) },
            navigateToGotoAiPlus = { navigate(TextTranslateFragmentDirections.actionTextTranslationToAiPlusGuideFragment()) }
        )
    }
}
