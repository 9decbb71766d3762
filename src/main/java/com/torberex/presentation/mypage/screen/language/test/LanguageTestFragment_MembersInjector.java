/*
 * Injects an EventBus into a LanguageTestFragment. injectMembers obtains an EventBus from the
 * provider and hands it to injectEventBus, which writes the fragment's eventBus field.
 */
package com.torberex.presentation.mypage.screen.language.test;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageTestFragment_MembersInjector implements MembersInjector<LanguageTestFragment> {
  private final Provider<EventBus> eventBusProvider;

  public LanguageTestFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<LanguageTestFragment> create(Provider<EventBus> eventBusProvider) {
    return new LanguageTestFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(LanguageTestFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Direct field assignment requires eventBus to be visible from this package, not private.
   */
  public static void injectEventBus(LanguageTestFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
