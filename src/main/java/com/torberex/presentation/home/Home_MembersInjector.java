/*
 * Sets the eventBus and getNotificationByIdUseCase fields of a Home object from two providers.
 * injectMembers calls get on each provider and passes the result to the matching static setter,
 * which assigns the field directly. The setters can also be called on their own with a value
 * already in hand.
 */
package com.torberex.presentation.home;

import com.torberex.domain.usecase.notification.GetNotificationByIdUseCase;
import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Home_MembersInjector implements MembersInjector<Home> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<GetNotificationByIdUseCase> getNotificationByIdUseCaseProvider;

  public Home_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<GetNotificationByIdUseCase> getNotificationByIdUseCaseProvider) {
    this.eventBusProvider = eventBusProvider;
    this.getNotificationByIdUseCaseProvider = getNotificationByIdUseCaseProvider;
  }

  public static MembersInjector<Home> create(Provider<EventBus> eventBusProvider,
      Provider<GetNotificationByIdUseCase> getNotificationByIdUseCaseProvider) {
    return new Home_MembersInjector(eventBusProvider, getNotificationByIdUseCaseProvider);
  }

  @Override
  public void injectMembers(Home instance) {
    // get is called again on every injectMembers call, so the provider decides whether Home
    // receives a shared object or a new one.
    injectEventBus(instance, eventBusProvider.get());
    injectGetNotificationByIdUseCase(instance, getNotificationByIdUseCaseProvider.get());
  }

  public static void injectEventBus(Home instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectGetNotificationByIdUseCase(Home instance,
      GetNotificationByIdUseCase getNotificationByIdUseCase) {
    instance.getNotificationByIdUseCase = getNotificationByIdUseCase;
  }
}
