/*
 * Serializable holder for a sign-up type plus optional string params and email.
 */
package com.torberex.presentation.auth

import java.io.Serializable

data class SignUpArguments(
    val signType: SignType,
    val params: Map<String, String> = mapOf(),
    val email: String = ""
) : Serializable
