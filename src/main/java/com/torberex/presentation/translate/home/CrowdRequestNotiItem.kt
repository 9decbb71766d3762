/*
 * Shows a home notice with the in-progress request count and a confirm button that dispatches
 * OnClickInProgressRequest.
 */
package com.torberex.presentation.translate.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.translate.home.component.HomeVerticalNotiItem

internal class CrowdRequestNotiItem(
    private val success: TranslateHomeState.Success,
    private val onUiAction: (TranslateHomeIntent) -> Unit
) {

    @Composable
    fun LazyItemScope.Content() {
        // replaceLangSet puts the count into the localized title, and no count is filtered out, so
        // a count of zero still shows the notice.
        HomeVerticalNotiItem(
            title = LangSet["crowd_req_noti_home"].replaceLangSet(success.inProgressCount.toString()),
            confirmText = LangSet["crowd_req_noti_home_btn"],
            onUiAction = { onUiAction.invoke(TranslateHomeIntent.OnClickInProgressRequest) })
    }
}
