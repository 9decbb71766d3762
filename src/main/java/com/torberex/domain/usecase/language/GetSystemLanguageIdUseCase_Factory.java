/*
 * Creates GetSystemLanguageIdUseCase objects from other use cases rather than repositories:
 * providers of a GetSystemLanguageCodeUseCase, a GetLanguageByCodeUseCase and an IO
 * CoroutineDispatcher. get() resolves the three in that order and passes them to newInstance,
 * which calls the use case constructor.
 */
package com.torberex.domain.usecase.language;

import com.torberex.domain.usecase.settings.GetSystemLanguageCodeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetSystemLanguageIdUseCase_Factory implements Factory<GetSystemLanguageIdUseCase> {
  private final Provider<GetSystemLanguageCodeUseCase> getSystemLanguageCodeUseCaseProvider;

  /**
   * When this provider is backed by GetLanguageByCodeUseCase_Factory, each get() here also builds
   * a fresh GetLanguageByCodeUseCase from a LanguageListRepository and a dispatcher.
   */
  private final Provider<GetLanguageByCodeUseCase> getLanguageByCodeUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetSystemLanguageIdUseCase_Factory(
      Provider<GetSystemLanguageCodeUseCase> getSystemLanguageCodeUseCaseProvider,
      Provider<GetLanguageByCodeUseCase> getLanguageByCodeUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.getSystemLanguageCodeUseCaseProvider = getSystemLanguageCodeUseCaseProvider;
    this.getLanguageByCodeUseCaseProvider = getLanguageByCodeUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * The dispatcher handed to this use case comes from its own provider, apart from any dispatcher
   * the inner use cases received, though the two may be the same object.
   */
  @Override
  public GetSystemLanguageIdUseCase get() {
    return newInstance(getSystemLanguageCodeUseCaseProvider.get(), getLanguageByCodeUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static GetSystemLanguageIdUseCase_Factory create(
      Provider<GetSystemLanguageCodeUseCase> getSystemLanguageCodeUseCaseProvider,
      Provider<GetLanguageByCodeUseCase> getLanguageByCodeUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetSystemLanguageIdUseCase_Factory(getSystemLanguageCodeUseCaseProvider, getLanguageByCodeUseCaseProvider, ioDispatcherProvider);
  }

  public static GetSystemLanguageIdUseCase newInstance(
      GetSystemLanguageCodeUseCase getSystemLanguageCodeUseCase,
      GetLanguageByCodeUseCase getLanguageByCodeUseCase, CoroutineDispatcher ioDispatcher) {
    return new GetSystemLanguageIdUseCase(getSystemLanguageCodeUseCase, getLanguageByCodeUseCase, ioDispatcher);
  }
}
