/*
 * Fills the injectable members of AccountInfoFragment, which here is just its event bus. The
 * instance method pulls an EventBus from the stored provider each time it runs. The static method
 * assigns a given EventBus directly.
 */
package com.torberex.presentation.setting.screen.accountinfo;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountInfoFragment_MembersInjector implements MembersInjector<AccountInfoFragment> {
  private final Provider<EventBus> eventBusProvider;

  public AccountInfoFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<AccountInfoFragment> create(Provider<EventBus> eventBusProvider) {
    return new AccountInfoFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(AccountInfoFragment instance) {
    // The provider is queried on every injection, so whether fragments share one EventBus depends
    // on how it is scoped.
    injectEventBus(instance, eventBusProvider.get());
  }

  // Writes the field directly, so eventBus must stay visible to this package.
  public static void injectEventBus(AccountInfoFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
