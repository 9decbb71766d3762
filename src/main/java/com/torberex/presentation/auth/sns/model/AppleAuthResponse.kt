/*
 * Holds a sign-in response decoded by kotlinx.serialization, mapping its "ap_"-prefixed keys and
 * "access_token" onto Kotlin properties.
 */
package com.torberex.presentation.auth.sns.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The id, idToken, email and accessToken fields have no defaults, so decoding fails if any of them
 * is absent; the four name fields fall back to null when their keys are missing.
 */
@Serializable
data class AppleAuthResponse (
    @SerialName("ap_id")
    val id: String,
    @SerialName("ap_id_token")
    val idToken: String,
    @SerialName("ap_email")
    val email: String,
    @SerialName("ap_first_name")
    val firstName: String? = null,
    @SerialName("ap_middle_name")
    val middleName: String? = null,
    @SerialName("ap_last_name")
    val lastName: String? = null,
    @SerialName("ap_username")
    val username: String? = null,
    @SerialName("access_token")
    val accessToken: String,
)
