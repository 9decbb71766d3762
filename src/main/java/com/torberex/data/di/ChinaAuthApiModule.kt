package com.torberex.data.di

import com.torberex.data.remote.ChinaAuthApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object ChinaAuthApiModule {

    @Provides
    @Singleton
    fun provideChinaAuthApi(retrofit: Retrofit): ChinaAuthApi {
        // Retrofit builds the implementation from the interface's annotations, once per component.
        return retrofit.create(ChinaAuthApi::class.java)
    }
}
