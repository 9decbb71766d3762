/*
 * Fills the eventBus field of a LanguageLevelSelectorFragment. Each injectMembers call takes one
 * EventBus from the stored provider and hands it to the static injectEventBus. injectEventBus does
 * the plain field write and can also be used on its own.
 */
package com.torberex.presentation.mypage.screen.language.level;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageLevelSelectorFragment_MembersInjector implements MembersInjector<LanguageLevelSelectorFragment> {
  private final Provider<EventBus> eventBusProvider;

  public LanguageLevelSelectorFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<LanguageLevelSelectorFragment> create(
      Provider<EventBus> eventBusProvider) {
    return new LanguageLevelSelectorFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(LanguageLevelSelectorFragment instance) {
    // The provider is asked on every call, so the provider decides whether each fragment gets a
    // shared EventBus or a new one.
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(LanguageLevelSelectorFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
