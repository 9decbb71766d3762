/*
 * Holds ready-made composable lambdas that draw the history, paste, copy and warning views with
 * fixed placeholder text. Each nested object is named after the section it renders. Each lambda is
 * a stored value, so one instance lasts as long as its object and is not rebuilt per call. None of
 * them read or share state.
 */
package com.torberex.presentation.aiplus.screen.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.torberex.design.compose.theme.space16
import com.torberex.design.resource.R
import com.torberex.domain.model.language.LanguagePair
import com.torberex.presentation.common.EMPTY_LANGUAGE

object ComposableSingletons {

    object HistoryHeaderSectionKt {
        /**
         * The language pair is two copies of EMPTY_LANGUAGE that differ only in name, so every
         * other field comes from that constant.
         */
        internal val lambda_1: @Composable () -> Unit = {
            HistoryHeaderSection(
                languagePair = LanguagePair(
                    EMPTY_LANGUAGE.copy(name = "한국어"),
                    EMPTY_LANGUAGE.copy(name = "영어")
                ),
                docType = "docType",
                modifier = Modifier.padding(space16)
            )
        }
    }

    object HistoryOriginSectionKt {
        /**
         * All three history section lambdas pass the same space16 padding, so they render with
         * matching spacing.
         */
        internal val lambda_1: @Composable () -> Unit = {
            HistoryOriginSection(
                origin = "origin",
                isRtl = false,
                modifier = Modifier.padding(space16)
            )
        }
    }

    object HistoryResultSectionKt {
        internal val lambda_1: @Composable () -> Unit = {
            HistoryResultSection(
                result = "result",
                modifier = Modifier.padding(space16)
            )
        }
    }

    object ClipboardPasteViewKt {
        internal val lambda_1: @Composable () -> Unit = {
            ClipboardPasteView("paste", false)
        }
    }

    object CopySectionKt {
        internal val lambda_1: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = R.drawable.ic_copy_24dp),
                contentDescription = "copy icon",
                tint = Color.Unspecified
            )
        }

        internal val lambda_2: @Composable () -> Unit = {
            CopySection()
        }
    }

    object WarningViewKt {
        internal val lambda_1: @Composable () -> Unit = {
            WarningView(
                message = "warning"
            )
        }
    }
}
