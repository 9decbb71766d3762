/*
 * Builds RequestPointOptionViewModel instances for Dagger from four use-case providers: the
 * current user, request points, the current domain setting and the system language id. get draws
 * one instance from each provider and hands them to newInstance, which calls the constructor in
 * that same order. create and the public constructor only store the providers, so no use case is
 * obtained until get runs.
 */
package com.torberex.presentation.request.point;

import com.torberex.domain.usecase.language.GetSystemLanguageIdUseCase;
import com.torberex.domain.usecase.request.GetRequestPointUseCase;
import com.torberex.domain.usecase.settings.GetCurrentDomainUseCase;
import com.torberex.domain.usecase.user.GetMeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestPointOptionViewModel_Factory implements Factory<RequestPointOptionViewModel> {
  private final Provider<GetMeUseCase> getMeUseCaseProvider;

  private final Provider<GetRequestPointUseCase> getRequestPointUseCaseProvider;

  private final Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider;

  private final Provider<GetSystemLanguageIdUseCase> getSystemLanguageIdUseCaseProvider;

  /**
   * The parameter order here, in create and in newInstance follows the same four slots. Adding a
   * dependency means changing all three together with the view model's constructor.
   */
  public RequestPointOptionViewModel_Factory(Provider<GetMeUseCase> getMeUseCaseProvider,
      Provider<GetRequestPointUseCase> getRequestPointUseCaseProvider,
      Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider,
      Provider<GetSystemLanguageIdUseCase> getSystemLanguageIdUseCaseProvider) {
    this.getMeUseCaseProvider = getMeUseCaseProvider;
    this.getRequestPointUseCaseProvider = getRequestPointUseCaseProvider;
    this.getCurrentDomainUseCaseProvider = getCurrentDomainUseCaseProvider;
    this.getSystemLanguageIdUseCaseProvider = getSystemLanguageIdUseCaseProvider;
  }

  @Override
  public RequestPointOptionViewModel get() {
    // Every call builds a new view model with freshly provided use cases; whether those use cases
    // are shared depends on how each one is bound.
    return newInstance(getMeUseCaseProvider.get(), getRequestPointUseCaseProvider.get(), getCurrentDomainUseCaseProvider.get(), getSystemLanguageIdUseCaseProvider.get());
  }

  public static RequestPointOptionViewModel_Factory create(
      Provider<GetMeUseCase> getMeUseCaseProvider,
      Provider<GetRequestPointUseCase> getRequestPointUseCaseProvider,
      Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider,
      Provider<GetSystemLanguageIdUseCase> getSystemLanguageIdUseCaseProvider) {
    return new RequestPointOptionViewModel_Factory(getMeUseCaseProvider, getRequestPointUseCaseProvider, getCurrentDomainUseCaseProvider, getSystemLanguageIdUseCaseProvider);
  }

  public static RequestPointOptionViewModel newInstance(GetMeUseCase getMeUseCase,
      GetRequestPointUseCase getRequestPointUseCase,
      GetCurrentDomainUseCase getCurrentDomainUseCase,
      GetSystemLanguageIdUseCase getSystemLanguageIdUseCase) {
    return new RequestPointOptionViewModel(getMeUseCase, getRequestPointUseCase, getCurrentDomainUseCase, getSystemLanguageIdUseCase);
  }
}
