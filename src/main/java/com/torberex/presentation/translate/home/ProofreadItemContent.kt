/*
 * Renders one home-list row inside a lazy item scope. The row is a navigation item with the
 * proofread drawable and localized title and description strings, and a tap sends
 * OnClickProofreadItem through the intent callback given at construction.
 */
package com.torberex.presentation.translate.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.torberex.design.resource.R
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.translate.home.component.HomeNavigateItem

class ProofreadItemContent(
    private val onUiAction: (TranslateHomeIntent) -> Unit
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ) {
        with(scope) {
            HomeNavigateItem(
                imageId = R.drawable.ic_symbol_proofread,
                title = LangSet.get("flt_main_proofread_ttl"),
                description = LangSet.get("flt_main_proofread_desc"),
                onUiAction = remember(onUiAction) {
                    {
                        // This call sits in a lambda remembered with onUiAction as its key, so the
                        // same click handler survives recompositions and is rebuilt only when the
                        // callback instance changes.
                        onUiAction(TranslateHomeIntent.OnClickProofreadItem)
                    }
                }
            )
        }
    }
}
