/*
 * Renders one home-list row inside a lazy item scope. The row is a navigation item with the arcade
 * drawable and two localized strings, and a tap sends OnClickArcadeItem through the intent
 * callback given at construction.
 */
package com.torberex.presentation.translate.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.torberex.design.resource.R
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.translate.home.component.HomeNavigateItem

class ArcadeItemContent(
    private val onUiAction: (TranslateHomeIntent) -> Unit
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ) {
        with(scope) {
            HomeNavigateItem(
                imageId = R.drawable.ic_symbol_arcade,
                title = LangSet.get("ai_ppp_benefit_ttl_03"),
                description = LangSet.get("flt_main_arcade_desc"),
                onUiAction = remember(onUiAction) {
                    {
                        // This call sits in a lambda remembered with onUiAction as its key, so the
                        // row keeps the same click handler across recompositions until the
                        // callback changes.
                        onUiAction(TranslateHomeIntent.OnClickArcadeItem)
                    }
                }
            )
        }
    }
}
