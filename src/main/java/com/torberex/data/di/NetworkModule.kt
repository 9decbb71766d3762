/*
 * Builds the HTTP stack as Hilt singletons: interceptors, a cookie jar, two OkHttpClients and
 * three Retrofit instances. The main client runs the cookie jar and then the user-agent,
 * query-parameter, logging and Chucker interceptors in that order, and both the main and the open
 * API Retrofit use it. The qualified normal client only logs and records traffic. Every Retrofit
 * decodes bodies with responseJson, so they share its polymorphic models and lenient settings.
 */
package com.torberex.data.di

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.torberex.data.NetworkDomain
import com.torberex.data.database.dao.LanguageDao
import com.torberex.data.di.annotation.BuildVersion
import com.torberex.data.di.annotation.IsDebug
import com.torberex.data.di.annotation.NormalApi
import com.torberex.data.di.annotation.NormalOkHttpClient
import com.torberex.data.di.annotation.StoreName
import com.torberex.data.di.annotation.TorberexOpenApi
import com.torberex.data.di.interceptor.ArcadeCardMockInterceptor
import com.torberex.data.di.interceptor.QueryParamInterceptor
import com.torberex.data.di.interceptor.UserAgentInterceptor
import com.torberex.data.ext.responseJson
import com.torberex.domain.LanguageConst
import com.torberex.domain.preference.PreferenceStorage
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The unqualified OkHttpClient and Retrofit are the app's own API client (ApiModule, SocketModule);
 * the plain client for outside hosts and the open API client carry qualifiers.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * Applied to connect, read and write timeouts on both clients.
     */
    private const val TIMEOUT_SECONDS = 30L

    /**
     * Built once and shared by all three Retrofit instances.
     */
    private val jsonConverterFactory = responseJson.asConverterFactory("application/json".toMediaType())

    /**
     * Keeps the server's cookies for the life of the process, per host.
     */
    @Provides
    @Singleton
    fun provideCookieJar(@ApplicationContext context: Context): CookieJar = object : CookieJar {
        // Keyed by host name alone and held only in memory, so cookies are not kept apart by path,
        // port or scheme.
        private val cookies = mutableMapOf<String, List<Cookie>>()

        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            synchronized(this.cookies) {
                // A new cookie replaces a stored one with the same name for that host, and the
                // others are kept. Example: stored a=1 and b=2 with a response setting b=3 leaves
                // a=1 and b=3.
                val kept = this.cookies[url.host].orEmpty().filter { old -> cookies.none { it.name == old.name } }
                this.cookies[url.host] = kept + cookies
            }
        }

        override fun loadForRequest(url: HttpUrl): List<Cookie> = synchronized(cookies) {
            // Expired cookies are left out of each request, but they stay in the map until a
            // response sets a cookie of the same name.
            cookies[url.host].orEmpty().filter { it.expiresAt > System.currentTimeMillis() }
        }
    }

    @Provides
    @Singleton
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }

    @Provides
    @Singleton
    fun provideChuckerInterceptor(@ApplicationContext context: Context): ChuckerInterceptor =
        ChuckerInterceptor.Builder(context).build()

    @Provides
    @Singleton
    fun provideArcadeCardMockInterceptor(
        @ApplicationContext context: Context,
        preferenceStorage: PreferenceStorage
    ): ArcadeCardMockInterceptor = ArcadeCardMockInterceptor(context, preferenceStorage)

    /**
     * The Cookie header carries the id of the stored system language, English when it is unknown.
     */
    @Provides
    @Singleton
    fun provideUserAgentInterceptor(
        preferenceStorage: PreferenceStorage,
        languageDao: LanguageDao
    ): UserAgentInterceptor = UserAgentInterceptor {
        // runBlocking holds the OkHttp thread that calls this lambda until the first stored
        // language code is read and looked up. A null code is looked up as an empty string, and
        // when the lookup returns null the English id is used.
        runBlocking {
            preferenceStorage.systemLanguageCode.first().let {
                languageDao.getByCode(it.orEmpty())?.id ?: LanguageConst.English.id
            }
        }
    }

    @Provides
    @Singleton
    fun provideQueryParamInterceptor(
        @BuildVersion buildVersion: String,
        @StoreName storeName: String
    ): QueryParamInterceptor = QueryParamInterceptor(buildVersion, storeName)

    /**
     * The arcade card mock interceptor answers every request with an error, so it is not put in the
     * chain of this client.
     */
    @Provides
    @Singleton
    fun provideTorberexOkHttpClient(
        cookieJar: CookieJar,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
        queryParamInterceptor: QueryParamInterceptor,
        chuckerInterceptor: ChuckerInterceptor,
        mockInterceptor: ArcadeCardMockInterceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .cookieJar(cookieJar)
        .addInterceptor(userAgentInterceptor)
        .addInterceptor(queryParamInterceptor)
        .addInterceptor(httpLoggingInterceptor)
        .addInterceptor(chuckerInterceptor)
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .build()

    @Provides
    @Singleton
    @NormalOkHttpClient
    fun provideNormalOkHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        chuckerInterceptor: ChuckerInterceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(httpLoggingInterceptor)
        .addInterceptor(chuckerInterceptor)
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .build()

    @Provides
    @Singleton
    fun provideTorberexApi(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(NetworkDomain.getBaseUrl())
        .client(okHttpClient)
        .addConverterFactory(jsonConverterFactory)
        .build()

    /**
     * For full URLs given per call (@Url); the base URL is only a placeholder.
     */
    @Provides
    @Singleton
    @NormalApi
    fun provideNormalApi(@NormalOkHttpClient okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(NetworkDomain.getBaseUrl())
        .client(okHttpClient)
        .addConverterFactory(jsonConverterFactory)
        .build()

    @Provides
    @Singleton
    @TorberexOpenApi
    fun provideTorberexOpenApi(okHttpClient: OkHttpClient, @IsDebug isDebug: Boolean): Retrofit = Retrofit.Builder()
        .baseUrl(NetworkDomain.getSttBaseUrl(isDebug))
        .client(okHttpClient)
        .addConverterFactory(jsonConverterFactory)
        .build()
}
