/*
 * Keeps the injected Auth providers in argument order and derives each one's sign type from them.
 */
package com.torberex.presentation.auth.sns

import com.torberex.presentation.auth.SignType
import com.torberex.presentation.auth.sns.base.Auth

import javax.inject.Inject

class AuthAwareImpl @Inject constructor(
    vararg auth: Auth
) : AuthAware {

    override val authList: List<Auth> = auth.toList()

    /**
     * Built by mapping authList, so the sign type at each index belongs to the provider at the
     * same index.
     */
    override val signTypeList: List<SignType> = authList.map(Auth::signType)
}
