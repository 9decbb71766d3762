/*
 * Creates GetLanguageByIdUseCase objects from a LanguageListRepository provider and an IO
 * CoroutineDispatcher provider. get() resolves the repository first and the dispatcher second,
 * then delegates to newInstance, which alone invokes the use case constructor. create() and the
 * constructor simply store the two providers.
 */
package com.torberex.domain.usecase.language;

import com.torberex.domain.repository.LanguageListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetLanguageByIdUseCase_Factory implements Factory<GetLanguageByIdUseCase> {
  private final Provider<LanguageListRepository> languageListRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetLanguageByIdUseCase_Factory(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.languageListRepositoryProvider = languageListRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Returns a new object every time. Nothing is cached or shared between calls beyond what the
   * providers themselves return.
   */
  @Override
  public GetLanguageByIdUseCase get() {
    return newInstance(languageListRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetLanguageByIdUseCase_Factory create(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetLanguageByIdUseCase_Factory(languageListRepositoryProvider, ioDispatcherProvider);
  }

  public static GetLanguageByIdUseCase newInstance(LanguageListRepository languageListRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetLanguageByIdUseCase(languageListRepository, ioDispatcher);
  }
}
