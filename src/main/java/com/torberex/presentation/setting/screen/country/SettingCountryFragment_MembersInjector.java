/*
 * Fills the event bus field of the country settings fragment. The injector keeps a provider rather
 * than an event bus, so every injectMembers call asks the provider again, while the static
 * injectEventBus lets a caller assign an instance it already holds.
 */
package com.torberex.presentation.setting.screen.country;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingCountryFragment_MembersInjector implements MembersInjector<SettingCountryFragment> {
  private final Provider<EventBus> eventBusProvider;

  public SettingCountryFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SettingCountryFragment> create(Provider<EventBus> eventBusProvider) {
    return new SettingCountryFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(SettingCountryFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(SettingCountryFragment instance, EventBus eventBus) {
    // Writes the field directly, so the fragment's eventBus field must stay visible to this
    // package.
    instance.eventBus = eventBus;
  }
}
