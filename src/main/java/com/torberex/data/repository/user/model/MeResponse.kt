/*
 * Describes the current user's profile as a remote response, decoded with kotlinx.serialization
 * and exposed through the DataModel type. Each snake_case JSON key is mapped to a Kotlin property
 * by its SerialName. Nested objects such as points, phone, country, language settings,
 * free-request quotas and professional roles are each decoded by their own response type. The
 * class only holds decoded data and has no behaviour of its own.
 */
package com.torberex.data.repository.user.model

import com.torberex.data.model.DataModel
import com.torberex.data.model.remote.FreeRequestResponse
import com.torberex.data.model.remote.LanguageResponse
import com.torberex.data.model.remote.MeLanguageInfoResponse
import com.torberex.data.model.remote.PhoneResponse
import com.torberex.data.model.remote.ProProofreaderResponse
import com.torberex.data.model.remote.ProTranslatorResponse
import com.torberex.data.model.remote.arcade.ArcadeUserIdResponse
import com.torberex.data.model.remote.point.PointResponse
import com.torberex.data.model.remote.util.CountryResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only userType has a default, so a payload without "user_type" decodes as "U", while any other
 * missing key makes decoding fail. Flags such as emailValid, authKr and dormant stay as raw
 * strings. noPassword and arcadeUser are var, so they can be reassigned after decoding, and that
 * change then shows up in equals and copy.
 */
@Serializable
data class MeResponse(
    @SerialName("user_id")
    val id: Long,
    @SerialName("username") val name: String,
    @SerialName("user_type") val userType: String = "U",
    @SerialName("photo_url") val globalPhotoUrl: String,
    @SerialName("photo_cn") val chinaPhotoUrl: String,
    @SerialName("email") val email: String,
    @SerialName("contact_email") val contactEmail: String,
    @SerialName("email_valid") val emailValid: String,
    @SerialName("point") val point: PointResponse,
    @SerialName("phone") val phone: PhoneResponse,
    @SerialName("user_mode") val userMode: String,
    @SerialName("country") val country: CountryResponse,
    @SerialName("auth_kr") val authKr: String,
    @SerialName("ccip") val ccip: String,
    @SerialName("free_req") val freeTranslateRequest: FreeRequestResponse,
    @SerialName("free_req_pf") val freeProofreadRequest: FreeRequestResponse,
    @SerialName("system_language") val systemLanguage: LanguageResponse,
    @SerialName("native_language") val nativeLanguage: LanguageResponse,
    @SerialName("language_info") val languageInfo: MeLanguageInfoResponse,
    @SerialName("no_password") var noPassword: Boolean,
    @SerialName("is_dormant") val dormant: String,
    @SerialName("pro_translator") val proTranslator: ProTranslatorResponse,
    @SerialName("pro_proofreader") val proProofreader: ProProofreaderResponse,
    @SerialName("arcade_user") var arcadeUser: ArcadeUserIdResponse,
    @SerialName("user_signup_types") val signUpTypes: List<String>,
) : DataModel
