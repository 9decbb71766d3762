/*
 * Builds ChatEventListenerImpl objects for Dagger from a held ProRepository provider. get pulls a
 * repository from the provider and passes it to newInstance, so whether listeners share one
 * repository depends on how that provider is scoped.
 */
package com.torberex.presentation.pro.chat.proofread;

import com.torberex.domain.repository.ProRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatEventListenerImpl_Factory implements Factory<ChatEventListenerImpl> {
  private final Provider<ProRepository> proRepositoryProvider;

  public ChatEventListenerImpl_Factory(Provider<ProRepository> proRepositoryProvider) {
    this.proRepositoryProvider = proRepositoryProvider;
  }

  @Override
  public ChatEventListenerImpl get() {
    // The provider is asked again on every call and nothing is cached here, so each call returns a
    // new listener.
    return newInstance(proRepositoryProvider.get());
  }

  public static ChatEventListenerImpl_Factory create(
      Provider<ProRepository> proRepositoryProvider) {
    return new ChatEventListenerImpl_Factory(proRepositoryProvider);
  }

  public static ChatEventListenerImpl newInstance(ProRepository proRepository) {
    return new ChatEventListenerImpl(proRepository);
  }
}
