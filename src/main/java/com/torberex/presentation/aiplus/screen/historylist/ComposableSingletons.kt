/*
 * Keeps two composable lambdas as reusable properties. One draws a back-arrow icon from the design
 * drawables. The other builds a history row from a fixed sample AiPlusHistory whose language names
 * are copies of EMPTY_LANGUAGE.
 */
package com.torberex.presentation.aiplus.screen.historylist

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.torberex.design.resource.R
import com.torberex.domain.model.language.LanguagePair
import com.torberex.presentation.aiplus.model.AiPlusHistory
import com.torberex.presentation.common.EMPTY_LANGUAGE

/**
 * Both properties are vars, so the lambda each one holds can be swapped at runtime. Callers read
 * whatever was assigned last.
 */
@Suppress("ktlint:standard:function-naming")
internal object `ComposableSingletons$HistoryListFragmentKt` {
    // Back navigation icon
    internal var lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_back),
            contentDescription = "back",

        )
    }

    // Sample history item for preview
    internal var lambda_2: @Composable () -> Unit = {
        HistoryItem(
            aiPlusHistory = AiPlusHistory(
                output = "시작",
                input = "start",
                languagePair = LanguagePair(
                    target = EMPTY_LANGUAGE.copy(name = "한국어"),
                    source = EMPTY_LANGUAGE.copy(name = "영어")
                ),
                documentType = "docType"
            ),
            false
        )
    }
}
