/*
 * Builds ReqLongTranslationDetailViewModel instances for Dagger from a single stored provider of
 * the detail use case. On each get call it pulls a use case from that provider and passes it to
 * the view model constructor through newInstance. The static create and newInstance methods let
 * wiring code build the factory, or the view model, without an existing factory instance.
 */
package com.torberex.presentation.lite.request.longtrdetail;

import com.torberex.domain.usecase.lite.GetLongTranslateRequestDetailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReqLongTranslationDetailViewModel_Factory implements Factory<ReqLongTranslationDetailViewModel> {
  private final Provider<GetLongTranslateRequestDetailUseCase> getLongTranslateRequestDetailUseCaseProvider;

  public ReqLongTranslationDetailViewModel_Factory(
      Provider<GetLongTranslateRequestDetailUseCase> getLongTranslateRequestDetailUseCaseProvider) {
    this.getLongTranslateRequestDetailUseCaseProvider = getLongTranslateRequestDetailUseCaseProvider;
  }

  @Override
  public ReqLongTranslationDetailViewModel get() {
    // The provider is called on every request, so whether the use case is shared or newly made
    // depends on that provider's scope. Each call returns a new view model.
    return newInstance(getLongTranslateRequestDetailUseCaseProvider.get());
  }

  public static ReqLongTranslationDetailViewModel_Factory create(
      Provider<GetLongTranslateRequestDetailUseCase> getLongTranslateRequestDetailUseCaseProvider) {
    return new ReqLongTranslationDetailViewModel_Factory(getLongTranslateRequestDetailUseCaseProvider);
  }

  public static ReqLongTranslationDetailViewModel newInstance(
      GetLongTranslateRequestDetailUseCase getLongTranslateRequestDetailUseCase) {
    return new ReqLongTranslationDetailViewModel(getLongTranslateRequestDetailUseCase);
  }
}
