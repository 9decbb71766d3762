/*
 * Immutable domain value holding a request's remaining resend count and its secret flag.
 */
package com.torberex.domain.model.request

import com.torberex.domain.model.DomainModel

data class RequestOption(
    val resendRemainCount: Int,
    val isSecret: Boolean
) : DomainModel
