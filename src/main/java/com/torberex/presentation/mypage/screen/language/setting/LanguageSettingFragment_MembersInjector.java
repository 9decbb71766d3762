/*
 * Injects an EventBus into a LanguageSettingFragment. injectMembers takes an EventBus from the
 * provider and passes it to injectEventBus, which writes it straight into the fragment's eventBus
 * field.
 */
package com.torberex.presentation.mypage.screen.language.setting;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageSettingFragment_MembersInjector implements MembersInjector<LanguageSettingFragment> {
  private final Provider<EventBus> eventBusProvider;

  public LanguageSettingFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<LanguageSettingFragment> create(
      Provider<EventBus> eventBusProvider) {
    return new LanguageSettingFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(LanguageSettingFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Assigns the field directly, so eventBus must be visible from this package and cannot be
   * private.
   */
  public static void injectEventBus(LanguageSettingFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
