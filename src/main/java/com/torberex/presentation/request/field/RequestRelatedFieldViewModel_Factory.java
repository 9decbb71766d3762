/*
 * Builds RequestRelatedFieldViewModel instances for Dagger. get pulls a GetRelatedFieldListUseCase
 * from the stored provider on each call and passes it to newInstance, which runs the constructor.
 * create wraps a provider in a new factory, and newInstance lets callers supply the use case
 * directly.
 */
package com.torberex.presentation.request.field;

import com.torberex.domain.usecase.request.GetRelatedFieldListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestRelatedFieldViewModel_Factory implements Factory<RequestRelatedFieldViewModel> {
  private final Provider<GetRelatedFieldListUseCase> getRelatedFieldListUseCaseProvider;

  public RequestRelatedFieldViewModel_Factory(
      Provider<GetRelatedFieldListUseCase> getRelatedFieldListUseCaseProvider) {
    this.getRelatedFieldListUseCaseProvider = getRelatedFieldListUseCaseProvider;
  }

  @Override
  public RequestRelatedFieldViewModel get() {
    // The provider is asked on every get, so how the use case is bound decides whether view models
    // share one instance.
    return newInstance(getRelatedFieldListUseCaseProvider.get());
  }

  public static RequestRelatedFieldViewModel_Factory create(
      Provider<GetRelatedFieldListUseCase> getRelatedFieldListUseCaseProvider) {
    return new RequestRelatedFieldViewModel_Factory(getRelatedFieldListUseCaseProvider);
  }

  public static RequestRelatedFieldViewModel newInstance(
      GetRelatedFieldListUseCase getRelatedFieldListUseCase) {
    return new RequestRelatedFieldViewModel(getRelatedFieldListUseCase);
  }
}
