package com.torberex.data;

import com.torberex.data.mapper.ProProofreadChatResponseMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ProofreadChatConnection from a TorberexSocket and a response mapper. Both are looked up
 * again on each get(), so whether connections share one socket depends on how TorberexSocket is
 * bound.
 */
public final class ProofreadChatConnection_Factory implements Factory<ProofreadChatConnection> {
  private final Provider<TorberexSocket> torberexSocketProvider;

  private final Provider<ProProofreadChatResponseMapper> chatResponseMapperProvider;

  public ProofreadChatConnection_Factory(Provider<TorberexSocket> torberexSocketProvider,
      Provider<ProProofreadChatResponseMapper> chatResponseMapperProvider) {
    this.torberexSocketProvider = torberexSocketProvider;
    this.chatResponseMapperProvider = chatResponseMapperProvider;
  }

  @Override
  public ProofreadChatConnection get() {
    // Arguments follow the constructor order: socket first, then mapper.
    return newInstance(torberexSocketProvider.get(), chatResponseMapperProvider.get());
  }

  public static ProofreadChatConnection_Factory create(Provider<TorberexSocket> torberexSocketProvider,
      Provider<ProProofreadChatResponseMapper> chatResponseMapperProvider) {
    return new ProofreadChatConnection_Factory(torberexSocketProvider, chatResponseMapperProvider);
  }

  public static ProofreadChatConnection newInstance(TorberexSocket torberexSocket,
      ProProofreadChatResponseMapper chatResponseMapper) {
    // Also usable directly with already-resolved instances, bypassing the providers.
    return new ProofreadChatConnection(torberexSocket, chatResponseMapper);
  }
}
