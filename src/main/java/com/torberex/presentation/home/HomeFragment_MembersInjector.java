/*
 * Fills three fields of a HomeFragment: eventBus, getNotificationByIdUseCase and getUserUseCase.
 * The constructor, or create, stores one provider per field. injectMembers then calls each
 * provider's get and passes the result to a matching static setter, which assigns the field
 * directly. Each static setter can also be called alone to set one field to a given value.
 */
package com.torberex.presentation.home;

import com.torberex.domain.usecase.notification.GetNotificationByIdUseCase;
import com.torberex.domain.usecase.user.GetUserUseCase;
import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<GetNotificationByIdUseCase> getNotificationByIdUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  public HomeFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<GetNotificationByIdUseCase> getNotificationByIdUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    this.eventBusProvider = eventBusProvider;
    this.getNotificationByIdUseCaseProvider = getNotificationByIdUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<EventBus> eventBusProvider,
      Provider<GetNotificationByIdUseCase> getNotificationByIdUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    return new HomeFragment_MembersInjector(eventBusProvider, getNotificationByIdUseCaseProvider, getUserUseCaseProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Fields are set in the order eventBus, getNotificationByIdUseCase, getUserUseCase, so if a
    // provider throws, the fields after it are not assigned.
    injectEventBus(instance, eventBusProvider.get());
    injectGetNotificationByIdUseCase(instance, getNotificationByIdUseCaseProvider.get());
    injectGetUserUseCase(instance, getUserUseCaseProvider.get());
  }

  public static void injectEventBus(HomeFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectGetNotificationByIdUseCase(HomeFragment instance,
      GetNotificationByIdUseCase getNotificationByIdUseCase) {
    instance.getNotificationByIdUseCase = getNotificationByIdUseCase;
  }

  public static void injectGetUserUseCase(HomeFragment instance, GetUserUseCase getUserUseCase) {
    instance.getUserUseCase = getUserUseCase;
  }
}
