/*
 * Renders a vertical notice row inside a lazy item scope. The row uses three localized strings for
 * its title, description and confirm label, and its click handler is built from the intent
 * callback.
 */
package com.torberex.presentation.translate.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.translate.home.component.HomeVerticalNotiItem

class VerticalNotiItemContent(
    private val onUiAction: (TranslateHomeIntent) -> Unit
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ) {
        with(scope) {
            val title = LangSet.get("req_email_val")
            val desc = LangSet.get("req_email_val_desc")
            val label = LangSet.get("email_verification")
            // The handler is remembered with onUiAction as its key, so a new
            // EmailVerificationClick is created only when the callback changes.
            HomeVerticalNotiItem(
                title = title,
                description = desc,
                confirmText = label,
                onUiAction = remember(onUiAction) { EmailVerificationClick(onUiAction) }
            )
        }
    }
}
