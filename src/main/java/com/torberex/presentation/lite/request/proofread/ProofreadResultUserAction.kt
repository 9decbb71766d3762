/*
 * Handles a tap on a user by building a profile deep link from that user's id and asking
 * ReqProofreadDetail to navigate to it.
 */
package com.torberex.presentation.lite.request.proofread

import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.navigate
import na.User

internal class ProofreadResultUserAction(
    private val detail: ReqProofreadDetail
) : Function1<User, Unit> {
    override fun invoke(user: User) {
        detail.navigate(DeepLink.Profile(user.id))
    }
}
