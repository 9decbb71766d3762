/*
 * Stand-in for the Kakao SDK (com.kakao.sdk, sign-in with Kakao), which the registry does not
 * serve: the signed-in Kakao user. Only the members that the app reads.
 */
package com.kakao.sdk.user.model

data class User(
    val id: Long?,
    val kakaoAccount: Account?,
)

data class Account(
    val email: String?,
    val isEmailValid: Boolean?,
    val isEmailVerified: Boolean?,
)
