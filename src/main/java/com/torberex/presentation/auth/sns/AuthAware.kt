/*
 * Exposes the available social sign-in providers and the sign types they map to.
 */
package com.torberex.presentation.auth.sns

import com.torberex.presentation.auth.SignType
import com.torberex.presentation.auth.sns.base.Auth

interface AuthAware {
    val authList: List<Auth>

    val signTypeList: List<SignType>
}
