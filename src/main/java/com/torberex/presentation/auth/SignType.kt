/*
 * Defines the sign-in methods as a closed set of inline value classes. Each one wraps only a
 * drawable resource id, which defaults to that method's login icon. Serializable lets a value be
 * passed wherever serialization is required.
 */
package com.torberex.presentation.auth

import com.torberex.design.resource.R
import java.io.Serializable

sealed interface SignType : Serializable {
    val icon: Int

    /**
     * Because each subtype is used through the SignType interface, its value is boxed there, and
     * callers may pass a different icon id per instance.
     */
    @JvmInline
    value class Phone(override val icon: Int = R.drawable.ic_login_phone) : SignType

    @JvmInline
    value class GOOGLE(override val icon: Int = R.drawable.ic_login_google) : SignType

    @JvmInline
    value class APPLE(override val icon: Int = R.drawable.ic_login_apple) : SignType

    @JvmInline
    value class FACEBOOK(override val icon: Int = R.drawable.ic_login_facebook) : SignType

    @JvmInline
    value class KAKAO(override val icon: Int = R.drawable.ic_login_kakao) : SignType

    @JvmInline
    value class WEIXIN(override val icon: Int = R.drawable.ic_logo_wechat) : SignType

    @JvmInline
    value class EMAIL(override val icon: Int = R.drawable.ic_login_email) : SignType
}
