/*
 * Stand-in for the Kakao SDK (com.kakao.sdk, sign-in with Kakao), which the registry does not
 * serve: the token that a Kakao login hands back. Only the members that the app reads.
 */
package com.kakao.sdk.auth.model

data class OAuthToken(
    val accessToken: String,
)
