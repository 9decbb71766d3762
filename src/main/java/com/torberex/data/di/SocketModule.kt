package com.torberex.data.di

import com.torberex.data.TorberexSocket
import com.torberex.data.ProofreadChatConnection
import com.torberex.data.mapper.ProProofreadChatResponseMapper
import com.torberex.domain.usecase.settings.GetCurrentSocketDomainUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
object SocketModule {
    /**
     * One TorberexSocket per application process. Everything that injects it, including
     * ProofreadChatConnection below, shares the same OkHttpClient and domain lookup.
     */
    @Provides
    @Singleton
    fun providesTorberexSocket(
        okHttpClient: OkHttpClient,
        getCurrentSocketDomainUseCase: GetCurrentSocketDomainUseCase
    ): TorberexSocket {
        return TorberexSocket(
            okHttpClient = okHttpClient,
            getCurrentSocketDomainUseCase = getCurrentSocketDomainUseCase
        )
    }

    /**
     * The chat connection receives the singleton TorberexSocket, so it uses the same socket instance
     * as any other consumer. It is not given a separate connection.
     */
    @Provides
    @Singleton
    fun providesChatSocketConnection(
        torberexSocket: TorberexSocket,
        chatResponseMapper: ProProofreadChatResponseMapper
    ): ProofreadChatConnection {
        return ProofreadChatConnection(
            torberexSocket = torberexSocket,
            chatResponseMapper = chatResponseMapper
        )
    }
}
