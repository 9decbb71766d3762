/*
 * Lists the auth flows and maps each to its start destination, forcing flag and optional type
 * string.
 */
package com.torberex.app.ui.auth

import com.torberex.app.R

enum class AuthType {
    SignUp, ResetPassword, VerifyPhone;

    /**
     * Only VerifyPhone starts at verify_phone, while SignUp and ResetPassword start at sign_in.
     */
    fun getStartDestination(): Int {
        return when (this) {
            VerifyPhone -> R.id.verify_phone
            else -> R.id.sign_in
        }
    }

    fun isForce(): Boolean {
        return when (this) {
            VerifyPhone -> false
            else -> true
        }
    }

    fun toTypeString(): String? {
        return when (this) {
            ResetPassword -> "reset_pw"
            else -> null
        }
    }
}
