/*
 * Builds the network service objects the data layer injects. Each provider takes the one Retrofit
 * instance from the singleton graph and has it generate an implementation of a service interface.
 * Because every provider shares that Retrofit, all services use the same base URL, HTTP client and
 * converters. An interface that needs a different host or client would need its own qualified
 * Retrofit binding. Hilt installs the module in the application-wide component, and @Singleton
 * means each service is created once and reused by every injector.
 */
package com.torberex.data.di

import com.torberex.data.remote.v3.ArcadeApiV3
import com.torberex.data.remote.v3.AiPlusApi as AiPlusStreamApi
import com.torberex.data.remote.v3.VoiceEventAPI
import com.torberex.data.service.AiPlusApi
import com.torberex.data.service.AiTranslateApi
import com.torberex.data.service.ArcadeApi
import com.torberex.data.service.ArchiveApi
import com.torberex.data.service.AuthApi
import com.torberex.data.service.ExternalApi
import com.torberex.data.service.FaqApi
import com.torberex.data.service.LanguageTestApi
import com.torberex.data.service.NoticeApi
import com.torberex.data.service.NotificationApi
import com.torberex.data.service.ParticipationApi
import com.torberex.data.service.PointsApi
import com.torberex.data.service.PopupAPI
import com.torberex.data.service.ProductApi
import com.torberex.data.service.ProofreadApi
import com.torberex.data.service.SttApi
import com.torberex.data.service.TranslateApi
import com.torberex.data.service.UserApi
import com.torberex.data.service.UtilApi
import com.torberex.data.service.VoiceEventApi

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import retrofit2.Retrofit

/**
 * Dagger allows only one unqualified binding per type in a component. Adding a second provider
 * that returns any of these types fails the build with a duplicate binding error.
 */
@Module
@InstallIn(SingletonComponent::class)
object ApiModule {

    @Provides
    @Singleton
    fun provideAuthApi(retrofit: Retrofit): AuthApi {
        // Retrofit.create returns a dynamic proxy that turns each annotated interface method into
        // an HTTP call. It throws if given a class instead of an interface.
        return retrofit.create(AuthApi::class.java)
    }

    @Provides
    @Singleton
    fun provideTranslateApi(retrofit: Retrofit): TranslateApi {
        return retrofit.create(TranslateApi::class.java)
    }

    @Provides
    @Singleton
    fun provideProofreadAPi(retrofit: Retrofit): ProofreadApi {
        return retrofit.create(ProofreadApi::class.java)
    }

    @Provides
    @Singleton
    fun provideUtilApi(retrofit: Retrofit): UtilApi {
        return retrofit.create(UtilApi::class.java)
    }

    @Provides
    @Singleton
    fun provideAiTranslateApi(retrofit: Retrofit): AiTranslateApi {
        return retrofit.create(AiTranslateApi::class.java)
    }

    @Provides
    @Singleton
    fun provideFaqApi(retrofit: Retrofit): FaqApi {
        return retrofit.create(FaqApi::class.java)
    }

    @Provides
    @Singleton
    fun provideProductApi(retrofit: Retrofit): ProductApi {
        return retrofit.create(ProductApi::class.java)
    }

    @Provides
    @Singleton
    fun providePointsApi(retrofit: Retrofit): PointsApi {
        return retrofit.create(PointsApi::class.java)
    }

    @Provides
    @Singleton
    fun providePopupApi(retrofit: Retrofit): PopupAPI {
        return retrofit.create(PopupAPI::class.java)
    }

    @Provides
    @Singleton
    fun provideArcadeApi(retrofit: Retrofit): ArcadeApi {
        return retrofit.create(ArcadeApi::class.java)
    }

    @Provides
    @Singleton
    fun provideVoiceEventApi(retrofit: Retrofit): VoiceEventApi {
        return retrofit.create(VoiceEventApi::class.java)
    }

    @Provides
    @Singleton
    fun provideParticipationApi(retrofit: Retrofit): ParticipationApi {
        return retrofit.create(ParticipationApi::class.java)
    }

    @Provides
    @Singleton
    fun provideUserApi(retrofit: Retrofit): UserApi {
        return retrofit.create(UserApi::class.java)
    }

    @Provides
    @Singleton
    fun provideAiPlusApi(retrofit: Retrofit): AiPlusApi {
        return retrofit.create(AiPlusApi::class.java)
    }

    @Provides
    @Singleton
    fun provideNotificationApi(retrofit: Retrofit): NotificationApi {
        return retrofit.create(NotificationApi::class.java)
    }

    @Provides
    @Singleton
    fun provideArchiveApi(retrofit: Retrofit): ArchiveApi {
        return retrofit.create(ArchiveApi::class.java)
    }

    @Provides
    @Singleton
    fun provideLanguageTestApi(retrofit: Retrofit): LanguageTestApi {
        return retrofit.create(LanguageTestApi::class.java)
    }

    @Provides
    @Singleton
    fun provideSttApi(retrofit: Retrofit): SttApi {
        return retrofit.create(SttApi::class.java)
    }

    @Provides
    @Singleton
    fun provideExternalApi(retrofit: Retrofit): ExternalApi {
        return retrofit.create(ExternalApi::class.java)
    }

    @Provides
    @Singleton
    fun provideNoticeApi(retrofit: Retrofit): NoticeApi {
        return retrofit.create(NoticeApi::class.java)
    }

    /**
     * The remote.v3 interfaces are bound alongside the service-package ones of similar name, not
     * in place of them. They resolve their relative paths against the same Retrofit base URL.
     */
    @Provides
    @Singleton
    fun provideArcadeApiV3(retrofit: Retrofit): ArcadeApiV3 {
        return retrofit.create(ArcadeApiV3::class.java)
    }

    /**
     * VoiceEventAPI from remote.v3 differs from VoiceEventApi in the service package only by
     * letter case. The two are separate bindings, so an injection site gets one or the other by
     * its exact type.
     */
    @Provides
    @Singleton
    fun provideVoiceEventApiV3(retrofit: Retrofit): VoiceEventAPI {
        return retrofit.create(VoiceEventAPI::class.java)
    }

    @Provides
    @Singleton
    fun provideAiPlusStreamApi(retrofit: Retrofit): AiPlusStreamApi {
        return retrofit.create(AiPlusStreamApi::class.java)
    }
}
