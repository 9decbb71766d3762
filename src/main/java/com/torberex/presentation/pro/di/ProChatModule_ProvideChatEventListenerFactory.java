/*
 * Supplies a ChatEventListener by passing a ProRepository, taken from its provider, to the
 * module's provideChatEventListener method and rejecting a null result. Both get and the static
 * provideChatEventListener use that path, so a caller that already holds a module and a repository
 * can skip the provider.
 */
package com.torberex.presentation.pro.di;

import com.torberex.domain.repository.ProRepository;
import com.torberex.presentation.pro.chat.proofread.ChatEventListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProChatModule_ProvideChatEventListenerFactory implements Factory<ChatEventListener> {
  private final ProChatModule module;

  private final Provider<ProRepository> proRepositoryProvider;

  public ProChatModule_ProvideChatEventListenerFactory(ProChatModule module,
      Provider<ProRepository> proRepositoryProvider) {
    this.module = module;
    this.proRepositoryProvider = proRepositoryProvider;
  }

  @Override
  public ChatEventListener get() {
    // The repository is read from its provider on every call, so nothing is cached here.
    return provideChatEventListener(module, proRepositoryProvider.get());
  }

  public static ProChatModule_ProvideChatEventListenerFactory create(ProChatModule module,
      Provider<ProRepository> proRepositoryProvider) {
    return new ProChatModule_ProvideChatEventListenerFactory(module, proRepositoryProvider);
  }

  public static ChatEventListener provideChatEventListener(ProChatModule instance,
      ProRepository proRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatEventListener(proRepository));
  }
}
