/*
 * Builds ParticipateRouterViewModel instances for Dagger. get pulls a GetUserUseCase from the
 * stored provider and passes it to newInstance, which calls the constructor. create is the static
 * entry that component wiring uses instead of the constructor.
 */
package com.torberex.presentation.participate;

import com.torberex.domain.usecase.user.GetUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParticipateRouterViewModel_Factory implements Factory<ParticipateRouterViewModel> {
  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  public ParticipateRouterViewModel_Factory(Provider<GetUserUseCase> getUserUseCaseProvider) {
    this.getUserUseCaseProvider = getUserUseCaseProvider;
  }

  @Override
  public ParticipateRouterViewModel get() {
    // The use case is resolved on each call, so the provider's scoping decides whether view models
    // share one instance.
    return newInstance(getUserUseCaseProvider.get());
  }

  public static ParticipateRouterViewModel_Factory create(
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    return new ParticipateRouterViewModel_Factory(getUserUseCaseProvider);
  }

  public static ParticipateRouterViewModel newInstance(GetUserUseCase getUserUseCase) {
    return new ParticipateRouterViewModel(getUserUseCase);
  }
}
