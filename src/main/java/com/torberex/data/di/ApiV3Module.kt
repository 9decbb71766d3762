/*
 * Provides fourteen version-three Retrofit service interfaces to Dagger, each created from the
 * single injected Retrofit and held as a component-wide singleton. Calling create only produces a
 * proxy implementing the interface, and requests go out only when its methods are invoked, so
 * building these bindings does no network work. Because every provider receives the same
 * unqualified Retrofit, all fourteen share its base URL, client and converters.
 */
package com.torberex.data.di

import com.torberex.data.remote.v3.AiPlusApi
import com.torberex.data.remote.v3.ArcadeApiV3
import com.torberex.data.remote.v3.ArchiveApiV3
import com.torberex.data.remote.v3.LiteApiV3
import com.torberex.data.remote.v3.NotificationApiV3
import com.torberex.data.remote.v3.ParticipationApiV3
import com.torberex.data.remote.v3.PointsApiV3
import com.torberex.data.remote.v3.PopupAPI
import com.torberex.data.remote.v3.ProApiV3
import com.torberex.data.remote.v3.RequestApiV3
import com.torberex.data.remote.v3.TestApiV3
import com.torberex.data.remote.v3.TranslateApiV3
import com.torberex.data.remote.v3.UserApiV3
import com.torberex.data.remote.v3.VoiceEventAPI

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlinx.serialization.ExperimentalSerializationApi

import retrofit2.Retrofit

/**
 * This opt-in marker carries kotlinx.serialization's experimental status to the module, so code
 * that references it must also opt in or carry the annotation.
 */
@ExperimentalSerializationApi
@Module
internal object ApiV3Module {

    @Provides
    @Singleton
    fun provideUserApiV3(retrofit: Retrofit): UserApiV3 {
        return retrofit.create(UserApiV3::class.java)
    }

    @Provides
    @Singleton
    fun provideTestApiV3(retrofit: Retrofit): TestApiV3 {
        return retrofit.create(TestApiV3::class.java)
    }

    @Provides
    @Singleton
    fun provideArcadeApiV3(retrofit: Retrofit): ArcadeApiV3 {
        return retrofit.create(ArcadeApiV3::class.java)
    }

    @Provides
    @Singleton
    fun providePointsApiV3(retrofit: Retrofit): PointsApiV3 {
        return retrofit.create(PointsApiV3::class.java)
    }

    @Provides
    @Singleton
    fun provideTranslateApiV3(retrofit: Retrofit): TranslateApiV3 {
        return retrofit.create(TranslateApiV3::class.java)
    }

    @Provides
    @Singleton
    fun provideArchiveApiV3(retrofit: Retrofit): ArchiveApiV3 {
        return retrofit.create(ArchiveApiV3::class.java)
    }

    @Provides
    @Singleton
    fun provideRequestApiV3(retrofit: Retrofit): RequestApiV3 {
        return retrofit.create(RequestApiV3::class.java)
    }

    @Provides
    @Singleton
    fun provideParticipationApiV3(retrofit: Retrofit): ParticipationApiV3 {
        return retrofit.create(ParticipationApiV3::class.java)
    }

    @Provides
    @Singleton
    fun provideProApiV3(retrofit: Retrofit): ProApiV3 {
        return retrofit.create(ProApiV3::class.java)
    }

    @Provides
    @Singleton
    fun provideLiteApiV3(retrofit: Retrofit): LiteApiV3 {
        return retrofit.create(LiteApiV3::class.java)
    }

    @Provides
    @Singleton
    fun provideNotificationApiV3(retrofit: Retrofit): NotificationApiV3 {
        return retrofit.create(NotificationApiV3::class.java)
    }

    /**
     * The method name says V3 while the bound type is VoiceEventAPI; Dagger binds by return type,
     * so only the type matters to injectors.
     */
    @Provides
    @Singleton
    fun provideVoiceEventApiV3(retrofit: Retrofit): VoiceEventAPI {
        return retrofit.create(VoiceEventAPI::class.java)
    }

    @Provides
    @Singleton
    fun providePopupApiV3(retrofit: Retrofit): PopupAPI {
        return retrofit.create(PopupAPI::class.java)
    }

    /**
     * AiPlusApi has no V3 suffix but comes from the same v3 package and is built from the same
     * Retrofit instance as the others.
     */
    @Provides
    @Singleton
    fun provideAiPlusApi(retrofit: Retrofit): AiPlusApi {
        return retrofit.create(AiPlusApi::class.java)
    }
}
