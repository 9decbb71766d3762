/*
 * Supplies app-wide values to Hilt: identifiers, version and store strings, flags, a push factory
 * and a push token. Every provider except the push token is @Singleton, so each is computed once
 * per process, while the push token provider is unscoped and runs again on every injection.
 * Qualifier annotations separate the several String and Boolean bindings, so consumers must
 * request each one with its matching qualifier.
 */
package com.torberex.app.di

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.torberex.app.R
import com.torberex.app.push.PushFactory
import com.torberex.data.di.annotation.BuildVersion
import com.torberex.data.di.annotation.IsDebug
import com.torberex.data.di.annotation.StoreName
import com.torberex.domain.Result
import com.torberex.domain.di.IsChina
import com.torberex.domain.usecase.settings.GetPushTokenUseCase
import com.torberex.presentation.common.di.ApplicationID
import com.torberex.presentation.common.di.DeviceId
import com.torberex.presentation.common.di.FirebaseClientId
import com.torberex.presentation.common.di.PushToken
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.encryptByMD5
import com.torberex.presentation.common.util.BuildUtil
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking

@InstallIn(SingletonComponent::class)
@Module
object AppModule {

    @Singleton
    @Provides
    @FirebaseClientId
    fun provideFirebaseClientId(@ApplicationContext context: Context): String {
        return context.getString(R.string.default_web_client_id)
    }

    @Singleton
    @Provides
    @BuildVersion
    fun provideVersionName(): String = "25.05.02".refineVersionName()

    @Singleton
    @Provides
    @StoreName
    fun provideStoreName(@ApplicationContext context: Context): String =
        context.getString(com.torberex.presentation.setting.R.string.store_name)

    @Singleton
    @Provides
    @ApplicationID
    fun providePackageName(): String = "com.torberex.app"

    // MD5 of the build serial followed by the Android ID; empty when either cannot be read.
    @Singleton
    @Provides
    @DeviceId
    fun provideDeviceId(@ApplicationContext context: Context): String {
        return try {
            // Build.SERIAL is read reflectively as a static field, and any exception here,
            // including a failed cast, falls into the catch below.
            val serial: String = Build::class.java.getField("SERIAL").get(null) as String
            val androidId = serial + Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            androidId.encryptByMD5()
        } catch (e: Exception) {
            ""
        }
    }

    @Provides
    @PushToken
    fun providePushToken(getPushTokenUseCase: GetPushTokenUseCase): String = runBlocking {
        val data = when (val result = getPushTokenUseCase(Unit)) {
            is Result.Success -> result.data
            is Result.Failure -> null
        }
        data?.value ?: ""
    }

    @Singleton
    @Provides
    fun providePushFactory(@ApplicationContext context: Context, eventBus: EventBus): PushFactory {
        return PushFactory(context, eventBus)
    }

    @Singleton
    @Provides
    @IsDebug
    fun provideIsDebug(): Boolean = false

    @Singleton
    @Provides
    @IsChina
    fun provideIsChina(): Boolean = BuildUtil.isChina()
}
