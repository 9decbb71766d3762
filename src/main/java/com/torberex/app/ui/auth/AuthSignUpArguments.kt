/*
 * Serializable holder grouping a sign-up type, a string parameter map, a user name and an email.
 */
package com.torberex.app.ui.auth

import com.torberex.app.auth.AuthSignType
import java.io.Serializable

data class AuthSignUpArguments(val signType: AuthSignType, val params: MutableMap<String, String>, val userName: String, val email: String) : Serializable
