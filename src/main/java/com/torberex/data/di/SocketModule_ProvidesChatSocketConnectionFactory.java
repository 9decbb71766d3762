/*
 * Supplies a ProofreadChatConnection. get() resolves a TorberexSocket and a
 * ProProofreadChatResponseMapper and passes them to
 * SocketModule.INSTANCE.providesChatSocketConnection. The socket usually comes from
 * SocketModule_ProvidesTorberexSocketFactory, which in turn needs an OkHttpClient. Resolving a
 * connection can therefore build that whole chain unless the providers are scoped.
 */
package com.torberex.data.di;

import com.torberex.data.TorberexSocket;
import com.torberex.data.ProofreadChatConnection;
import com.torberex.data.mapper.ProProofreadChatResponseMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ProofreadChatConnection from a TorberexSocket and a response mapper. It needs a
 * TorberexSocket binding to be resolvable before it can produce anything.
 */
public final class SocketModule_ProvidesChatSocketConnectionFactory implements Factory<ProofreadChatConnection> {
  private final Provider<TorberexSocket> torberexSocketProvider;

  private final Provider<ProProofreadChatResponseMapper> chatResponseMapperProvider;

  public SocketModule_ProvidesChatSocketConnectionFactory(
      Provider<TorberexSocket> torberexSocketProvider,
      Provider<ProProofreadChatResponseMapper> chatResponseMapperProvider) {
    this.torberexSocketProvider = torberexSocketProvider;
    this.chatResponseMapperProvider = chatResponseMapperProvider;
  }

  @Override
  public ProofreadChatConnection get() {
    // The socket is resolved before the mapper. Each call to get() asks both providers again.
    return providesChatSocketConnection(torberexSocketProvider.get(), chatResponseMapperProvider.get());
  }

  /**
   * The order of the two providers here must match the constructor. Their types differ, so a swap
   * fails to compile.
   */
  public static SocketModule_ProvidesChatSocketConnectionFactory create(
      Provider<TorberexSocket> torberexSocketProvider,
      Provider<ProProofreadChatResponseMapper> chatResponseMapperProvider) {
    return new SocketModule_ProvidesChatSocketConnectionFactory(torberexSocketProvider, chatResponseMapperProvider);
  }

  public static ProofreadChatConnection providesChatSocketConnection(TorberexSocket torberexSocket,
      ProProofreadChatResponseMapper chatResponseMapper) {
    // A null connection from SocketModule makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(SocketModule.INSTANCE.providesChatSocketConnection(torberexSocket, chatResponseMapper));
  }
}
