/*
 * Binds the Weibo and Weixin authentication interfaces as singletons, each a Retrofit proxy
 * created from the graph's shared Retrofit, so both resolve against its base URL unless their
 * methods supply absolute URLs.
 */
package com.torberex.data.di

import com.torberex.data.remote.WeiboAuthAPI
import com.torberex.data.remote.WeixinAuthAPI

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
internal object AuthApiModule {

    @Provides
    @Singleton
    fun provideWeiboAuthAPI(retrofit: Retrofit): WeiboAuthAPI {
        return retrofit.create(WeiboAuthAPI::class.java)
    }

    @Provides
    @Singleton
    fun provideWeixinAuthAPI(retrofit: Retrofit): WeixinAuthAPI {
        return retrofit.create(WeixinAuthAPI::class.java)
    }
}
