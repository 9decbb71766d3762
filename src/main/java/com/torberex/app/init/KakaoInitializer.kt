/*
 * Initializes the Kakao SDK at app start with the native app key read from the auth module's
 * string resources.
 */
package com.torberex.app.init

import android.content.Context
import androidx.startup.Initializer
import com.torberex.presentation.auth.R
import com.kakao.sdk.common.KakaoSdk

/**
 * 카카오 SDK 초기화 Initializer
 */
class KakaoInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // getString throws Resources.NotFoundException if the key resource is missing.
        val appKey = context.resources.getString(R.string.kakao_native_app_key)
        KakaoSdk.init(context, appKey)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        emptyList()

}
