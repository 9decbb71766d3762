/*
 * Fills a ProofreadLangSelectorFragment's eventBus field from a provider. injectMembers fetches
 * one EventBus from eventBusProvider on each call and writes it through the static injectEventBus,
 * which can also be called directly with an existing EventBus.
 */
package com.torberex.presentation.proofread.languageselector;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProofreadLangSelectorFragment_MembersInjector implements MembersInjector<ProofreadLangSelectorFragment> {
  private final Provider<EventBus> eventBusProvider;

  public ProofreadLangSelectorFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ProofreadLangSelectorFragment> create(
      Provider<EventBus> eventBusProvider) {
    return new ProofreadLangSelectorFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(ProofreadLangSelectorFragment instance) {
    // The provider is queried on every injection, so the provider's scope decides whether
    // fragments share one EventBus.
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(ProofreadLangSelectorFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
