/*
 * Base for sign-in providers that adds shared device and account fields to the maps they pass to
 * Auth.Trigger. The extension functions merge the default sign-in or sign-up entries into the
 * caller's map in place and return that same map. The JvmName wrappers give the same behaviour to
 * callers that do not use extension syntax. Each call for sign-up defaults creates a fresh random
 * password.
 */
package com.torberex.presentation.auth.sns.base

import com.torberex.domain.PushType
import java.security.SecureRandom
import java.util.TimeZone
import kotlin.random.asKotlinRandom

abstract class AuthImpl(
    private val deviceId: String,
    private val pushToken: String,
    private val systemLanguageId: Int,
) : Auth {

    /**
     * Returns the previous value from put, or null when value is null and nothing is stored.
     */
    fun <K, V> MutableMap<K, V>.putIfNotNull(key: K, value: V?): V? {
        return value?.let {
            put(key, it)
        }
    }

    fun MutableMap<String, String>.attachSignInParams(): MutableMap<String, String> {
        // Defaults are added after the caller's entries, so they overwrite any matching keys such
        // as "keep".
        putAll(getDefaultSignInParams())
        return this
    }

    fun MutableMap<String, String>.attachSignUpParams(): MutableMap<String, String> {
        putAll(getDefaultSignUpParams())
        return this
    }

    @JvmName("attachSignInParamsTo")
    fun attachSignInParams(params: MutableMap<String, String>): MutableMap<String, String> =
        params.attachSignInParams()

    @JvmName("attachSignUpParamsTo")
    fun attachSignUpParams(params: MutableMap<String, String>): MutableMap<String, String> =
        params.attachSignUpParams()

    /**
     * Reads the current default time zone on every access.
     */
    protected val getTimeZoneId: String
        get() = TimeZone.getDefault().id

    private fun makePassword(): String {
        val rand = SecureRandom().asKotlinRandom()

        val password = StringBuilder()
        // Builds 20 characters; each one is a lowercase letter from nextInt(97, 123) or a single
        // digit from 0 to 9, chosen by a coin flip.
        repeat(20) {
            if (rand.nextBoolean()) {
                password.append(rand.nextInt('a'.code, 'z'.code + 1).toChar())
            } else {
                password.append(rand.nextInt(10))
            }
        }

        return password.toString()
    }

    private fun getDefaultSignInParams(): Map<String, String> {
        return mapOf(
            "device_type" to PushType.FCM.name,
            "device_token" to pushToken,
            "keep" to "y",
            "system_lang_id" to "$systemLanguageId",
        )
    }

    private fun getDefaultSignUpParams(): Map<String, String> {
        return mapOf(
            "password" to makePassword(),
            "tz" to getTimeZoneId,
            "keep" to "y",
            "t_id" to deviceId,
            "free_req" to "Y",
        )
    }
}
