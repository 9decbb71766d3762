/*
 * Builds ArcadeCardObjectionViewModel objects from a single SubmitObjectionUseCase provider,
 * reading that provider on each get call. The create method wraps a provider in a new factory, and
 * newInstance builds the view model from a use case that is already resolved.
 */
package com.torberex.presentation.arcade.screen.objection;

import com.torberex.domain.usecase.arcade.SubmitObjectionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArcadeCardObjectionViewModel_Factory implements Factory<ArcadeCardObjectionViewModel> {
  private final Provider<SubmitObjectionUseCase> submitObjectionUseCaseProvider;

  public ArcadeCardObjectionViewModel_Factory(
      Provider<SubmitObjectionUseCase> submitObjectionUseCaseProvider) {
    this.submitObjectionUseCaseProvider = submitObjectionUseCaseProvider;
  }

  @Override
  public ArcadeCardObjectionViewModel get() {
    // Nothing is cached here, so each call constructs a new view model.
    return newInstance(submitObjectionUseCaseProvider.get());
  }

  public static ArcadeCardObjectionViewModel_Factory create(
      Provider<SubmitObjectionUseCase> submitObjectionUseCaseProvider) {
    return new ArcadeCardObjectionViewModel_Factory(submitObjectionUseCaseProvider);
  }

  public static ArcadeCardObjectionViewModel newInstance(
      SubmitObjectionUseCase submitObjectionUseCase) {
    return new ArcadeCardObjectionViewModel(submitObjectionUseCase);
  }
}
