/*
 * Supplies GetLanguageByCodeUseCase objects from a LanguageListRepository provider and an IO
 * CoroutineDispatcher provider. The providers stay unresolved until get(), which reads both and
 * forwards them to newInstance. create() is a static shortcut to the constructor.
 */
package com.torberex.domain.usecase.language;

import com.torberex.domain.repository.LanguageListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetLanguageByCodeUseCase_Factory implements Factory<GetLanguageByCodeUseCase> {
  private final Provider<LanguageListRepository> languageListRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetLanguageByCodeUseCase_Factory(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.languageListRepositoryProvider = languageListRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * A new use case is built on every call. Any reuse of one instance must come from whatever holds
   * this factory, not from the factory itself.
   */
  @Override
  public GetLanguageByCodeUseCase get() {
    return newInstance(languageListRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetLanguageByCodeUseCase_Factory create(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetLanguageByCodeUseCase_Factory(languageListRepositoryProvider, ioDispatcherProvider);
  }

  public static GetLanguageByCodeUseCase newInstance(
      LanguageListRepository languageListRepository, CoroutineDispatcher ioDispatcher) {
    return new GetLanguageByCodeUseCase(languageListRepository, ioDispatcher);
  }
}
