/*
 * Deep-links the fragment to the profile of the user attached to a user translation result, using
 * item.user.id, without sending any intent.
 */
package com.torberex.presentation.lite.request.translation

import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.lite.UserTranslateResultUiModel

internal class LiteResultProfileHandler(
    private val fragment: ReqTranslationDetailFragment
) : (UserTranslateResultUiModel) -> Unit {
    override fun invoke(item: UserTranslateResultUiModel) {
        fragment.deepLink(DeepLink.Profile(item.user.id))
    }
}
