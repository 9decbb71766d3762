/*
 * Navigates from the home fragment to the AI Plus history list deep link when invoked, passing
 * noneOption as the navigation option.
 */
package com.torberex.presentation.aiplus.screen

import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.noneOption

class AiPlusHistoryOpener(
    private val fragment: AiPlusHomeFragment
) {
    operator fun invoke() {
        fragment.deepLink(
            DeepLink.AiPlusHistoryList,
            noneOption
        )
    }
}
