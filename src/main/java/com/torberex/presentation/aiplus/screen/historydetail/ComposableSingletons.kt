/*
 * Holds two fixed composable lambdas as shared single instances. lambda1 draws the back arrow icon
 * from the design-system drawables. lambda2 renders HistoryDetailLoaded with a hard-coded Success
 * state built from sample text, where each language is EMPTY_LANGUAGE copied with only its name
 * replaced.
 */
package com.torberex.presentation.aiplus.screen.historydetail

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.torberex.design.system.R
import com.torberex.domain.model.language.LanguagePair
import com.torberex.presentation.aiplus.model.AiPlusHistory
import com.torberex.presentation.common.EMPTY_LANGUAGE

object ComposableSingletons {
    internal val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_back),
            contentDescription = "back"
        )
    }
    internal val lambda2: @Composable () -> Unit = {
        HistoryDetailLoaded(
            state = HistoryDetailState.Success(
                AiPlusHistory(
                    title = "시작",
                    original = "start",
                    languagePair = LanguagePair(
                        origin = EMPTY_LANGUAGE.copy(name = "한국어"),
                        target = EMPTY_LANGUAGE.copy(name = "영어")
                    ),
                    docType = "docType"
                )
            ),
            isLoading = false,
        )
    }
}
