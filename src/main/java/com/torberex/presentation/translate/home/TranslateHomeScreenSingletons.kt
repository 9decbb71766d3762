/*
 * Holds four composable content lambdas as internal properties of one object, so each lambda is
 * created once when the object initializes and then reused wherever it is read. Three are small
 * pieces of content: a title resolved through LangSet, and two 24dp icons loaded from vector
 * resources. The fourth renders TranslateHomeLoaded with a fixed TranslateHomeState.Success: a
 * guest user, a language pair, three identical recent entries, seven AI Plus field labels with the
 * first selected, and a remaining count of 99. The lambdas share no state; during composition each
 * reads only the theme, LangSet or resources.
 */
package com.torberex.presentation.translate.home

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.domain.model.user.UserEntity
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.AiPlusSettingInfoUiModel
import com.torberex.presentation.common.model.LanguageInfoUiModel
import com.torberex.presentation.common.model.LanguagePairUiModel
import com.torberex.presentation.common.model.TranslateRecentUiModel

/**
 * Every property here is a var, so code in the module can replace any lambda, and each later read
 * gets the replacement rather than the original. The loaded-state lambda passes its Modifier,
 * state and the two trailing flags (true, false) by position, so their order must match
 * TranslateHomeLoaded's parameter list.
 */
object `ComposableSingletons$TranslateHomeScreenKt` {
    /**
     * The title is looked up through LangSet each time this composes, so it follows the language
     * LangSet holds at that moment. Colour and typography come from TorberexTheme, so they follow
     * theme changes.
     */
    internal var lambda_1: @Composable () -> Unit = {
        Text(
            text = LangSet.get("translation"),
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.bold.font18,
        )
    }

    /**
     * The content description is the fixed English word "bookmark" rather than a LangSet lookup
     * like the title, so accessibility services read it the same way in every UI language. The
     * explicit 24dp size keeps the icon the same size wherever this lambda is placed.
     */
    internal var lambda_2: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_bookmark_24dp),
            contentDescription = "bookmark",
            modifier = Modifier.size(24.dp),
        )
    }

    /**
     * The vector resource is resolved each time this composes, like the bookmark icon. Its content
     * description is likewise fixed in English and does not follow LangSet.
     */
    internal var lambda_3: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_history_24dp),
            contentDescription = "history",
            modifier = Modifier.size(24.dp),
        )
    }

    // Loaded home screen filled with sample data
    internal var lambda_4: @Composable () -> Unit = {
        TranslateHomeLoaded(
            Modifier.padding(top = 16.dp),
            TranslateHomeState.Success(
                UserEntity.GuestEntity,
                LanguagePairUiModel(
                    LanguageInfoUiModel(name = "\ud55c\uad6d\uc5b4"),
                    LanguageInfoUiModel(name = "\uc601\uc5b4"),
                ),
                14,
                recentTranslations = listOf(
                    TranslateRecentUiModel(
                        "", 33, 33,
                        "\uc778\uacf5\uc9c0\ub2a5, \uc815\ub9d0 \uc644\ubcbd\ud55c\uac00?", "AI, Is it really perfect?",
                        false,
                    ),
                    TranslateRecentUiModel(
                        "", 33, 33,
                        "\uc778\uacf5\uc9c0\ub2a5, \uc815\ub9d0 \uc644\ubcbd\ud55c\uac00?", "AI, Is it really perfect?",
                        false,
                    ),
                    TranslateRecentUiModel(
                        "", 33, 33,
                        "\uc778\uacf5\uc9c0\ub2a5, \uc815\ub9d0 \uc644\ubcbd\ud55c\uac00?", "AI, Is it really perfect?",
                        false,
                    ),
                ),
                aiPlusFields = listOf(
                    "\ud559\uc220 (\ub17c\ubb38\ucd08\ub85d/\uc5f0\uad6c\ubcf4\uace0\uc11c \ub4f1)",
                    "\ube44\uc988\ub2c8\uc2a4 (\ud68c\uc0ac \ubc0f \uc11c\ube44\uc2a4 \uc18c\uac1c\uc11c \ub4f1)",
                    "\ub274\uc2a4 (\uae30\uc0ac/\ubcf4\ub3c4\uc790\ub8cc \ub4f1)",
                    "\uc77c\ubc18\uc815\ubcf4 (\uc548\ub0b4\uc11c/\ub808\uc2dc\ud53c \ub4f1)",
                    "\ub9c8\ucf00\ud305 (\uad11\uace0/\ud64d\ubcf4/\uc18c\uc15c\ubbf8\ub514\uc5b4 \ub4f1)",
                    "\ubb38\ud559 (\uc18c\uc124/\uc2dc \ub4f1)",
                    "\ub300\ud654 (\ucc44\ud305/\uc774\uba54\uc77c \ub4f1)",
                ),
                selectedFieldIndex = 0,
                isAiPlusSelected = false,
                isTranslating = false,
                aiPlusHistories = emptyList(),
                aiPlusSettingInfo = AiPlusSettingInfoUiModel(remainingCount = 99),
                isAiPlusAvailable = true,
            ),
            true,
            false,
        )
    }
}
