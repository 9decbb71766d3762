/*
 * Hilt module that gives each ViewModel a SpeechToText engine. provideStt returns
 * BaiduSpeechToText when BuildUtil.isChina() is true and GoogleSpeechToText otherwise, so callers
 * depend only on the interface.
 */
package com.torberex.presentation.translate.di

import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import com.torberex.domain.usecase.stt.GetBaiduSttAccessTokenUseCase
import com.torberex.domain.usecase.stt.RequestBaiduSTTUseCase
import com.torberex.domain.usecase.stt.RequestGoogleSttUseCase
import com.torberex.domain.usecase.stt.UpdateBaiduSttAccessTokenUseCase
import com.torberex.domain.usecase.user.GetUserUseCase
import com.torberex.presentation.common.util.BuildUtil
import com.torberex.presentation.common.util.PackageInfoProvider
import com.torberex.presentation.translate.stt.BaiduSpeechToText
import com.torberex.presentation.translate.stt.GoogleSpeechToText
import com.torberex.presentation.translate.stt.SpeechToText
import dagger.Module
import dagger.Provides

/**
 * With no scope annotation on the provider, Dagger calls provideStt again for each injection
 * inside the ViewModel component, so two consumers get two separate engines.
 */
@InstallIn(ViewModelComponent::class)
@Module
object SttModule {

    @Provides
    fun provideStt(
        getUserUseCase: GetUserUseCase,
        getBaiduSttAccessTokenUseCase: GetBaiduSttAccessTokenUseCase,
        requestBaiduSTTUseCase: RequestBaiduSTTUseCase,
        updateBaiduSttAccessTokenUseCase: UpdateBaiduSttAccessTokenUseCase,

        requestGoogleSttUseCase: RequestGoogleSttUseCase,

        packageInfoProvider: PackageInfoProvider,
    ): SpeechToText {
        // The choice is made every time provideStt runs. All six parameters are resolved before
        // the branch, so every use case needs a Dagger binding even when its path is not taken.
        return if (BuildUtil.isChina()) {
            BaiduSpeechToText(
                getUserUseCase,
                getBaiduSttAccessTokenUseCase,
                requestBaiduSTTUseCase,
                updateBaiduSttAccessTokenUseCase,
                packageInfoProvider
            )
        } else {
            // This path ignores getUserUseCase and the three Baidu use cases.
            GoogleSpeechToText(
                requestGoogleSttUseCase,
                packageInfoProvider
            )
        }
    }

}
