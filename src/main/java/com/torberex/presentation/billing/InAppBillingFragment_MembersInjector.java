/*
 * Injects two fields of an InAppBillingFragment, makePointOrderUseCase and eventBus, each from its
 * own javax.inject Provider captured at construction. injectMembers resolves the providers and
 * calls the two static setters, use case first, then event bus. The static setters can also be
 * called on their own when the values are already at hand.
 */
package com.torberex.presentation.billing;

import com.torberex.domain.usecase.point.MakePointOrderUseCase;
import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InAppBillingFragment_MembersInjector implements MembersInjector<InAppBillingFragment> {
  private final Provider<MakePointOrderUseCase> makePointOrderUseCaseProvider;

  private final Provider<EventBus> eventBusProvider;

  public InAppBillingFragment_MembersInjector(
      Provider<MakePointOrderUseCase> makePointOrderUseCaseProvider,
      Provider<EventBus> eventBusProvider) {
    this.makePointOrderUseCaseProvider = makePointOrderUseCaseProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<InAppBillingFragment> create(
      Provider<MakePointOrderUseCase> makePointOrderUseCaseProvider,
      Provider<EventBus> eventBusProvider) {
    return new InAppBillingFragment_MembersInjector(makePointOrderUseCaseProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(InAppBillingFragment instance) {
    // Each provider is read once per call. If the first provider throws, eventBus is left unset
    // because the second line is never reached.
    injectMakePointOrderUseCase(instance, makePointOrderUseCaseProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectMakePointOrderUseCase(InAppBillingFragment instance,
      MakePointOrderUseCase makePointOrderUseCase) {
    // Plain field assignment, so the field must be non-private and visible in this package; a
    // second injection replaces the earlier use case.
    instance.makePointOrderUseCase = makePointOrderUseCase;
  }

  public static void injectEventBus(InAppBillingFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
