/*
 * Produces GetUsingLanguageUseCase objects from a LanguageListRepository provider and a
 * CoroutineDispatcher provider; unlike the neighbouring language factories it needs no
 * PreferenceRepository. get() pulls one value from each provider per call and forwards them to
 * newInstance, which calls the constructor.
 */
package com.torberex.domain.usecase.language;

import com.torberex.domain.repository.LanguageListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetUsingLanguageUseCase_Factory implements Factory<GetUsingLanguageUseCase> {
  private final Provider<LanguageListRepository> languageListRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetUsingLanguageUseCase_Factory(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.languageListRepositoryProvider = languageListRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetUsingLanguageUseCase get() {
    return newInstance(languageListRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetUsingLanguageUseCase_Factory create(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetUsingLanguageUseCase_Factory(languageListRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Callers that already hold both dependencies can build a use case here directly and skip the
   * providers. The two parameter types differ, so swapped arguments fail to compile.
   */
  public static GetUsingLanguageUseCase newInstance(LanguageListRepository languageListRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetUsingLanguageUseCase(languageListRepository, ioDispatcher);
  }
}
