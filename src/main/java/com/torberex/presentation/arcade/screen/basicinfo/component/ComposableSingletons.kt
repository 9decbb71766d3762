/*
 * Keeps the sample BasicInfoCategory call used by the preview in a reusable lambda.
 */
package com.torberex.presentation.arcade.screen.basicinfo.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torberex.presentation.common.langset.LangSet

/**
 * Composable lambdas shared by the BasicInfoCategory preview.
 */
object ComposableSingletons {
    object BasicInfoCategoryKt {

        /**
         * The label is looked up in LangSet each time this composes, so it shows the preview's
         * value only if that key was set beforehand.
         */
        internal var `lambda-1`: @Composable () -> Unit = {
            BasicInfoCategory(
                modifier = Modifier.padding(16.dp),
                category = LangSet.get("ac_basic_info_birth_year")
            )
        }
    }
}
