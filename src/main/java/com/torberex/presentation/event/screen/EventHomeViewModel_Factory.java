/*
 * Builds EventHomeViewModel instances for the dependency graph, taking the GetUserInfoUseCase from
 * a provider each time.
 */
package com.torberex.presentation.event.screen;

import com.torberex.domain.usecase.user.GetUserInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventHomeViewModel_Factory implements Factory<EventHomeViewModel> {
  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  public EventHomeViewModel_Factory(Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider) {
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
  }

  @Override
  public EventHomeViewModel get() {
    // The use case is fetched from the provider on every call, and each call constructs a new view
    // model.
    return newInstance(getUserInfoUseCaseProvider.get());
  }

  public static EventHomeViewModel_Factory create(
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider) {
    return new EventHomeViewModel_Factory(getUserInfoUseCaseProvider);
  }

  /**
   * Lets callers build the view model from a use case they already hold, without going through a
   * provider.
   */
  public static EventHomeViewModel newInstance(GetUserInfoUseCase getUserInfoUseCase) {
    return new EventHomeViewModel(getUserInfoUseCase);
  }
}
