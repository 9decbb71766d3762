/*
 * Supplies GetLanguagesByIdListUseCase instances from two providers, a LanguageListRepository and
 * an IO CoroutineDispatcher. The providers stay unresolved until get(), which reads each once and
 * hands the values to newInstance. create() and the constructor do nothing but store them.
 */
package com.torberex.domain.usecase.language;

import com.torberex.domain.repository.LanguageListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetLanguagesByIdListUseCase_Factory implements Factory<GetLanguagesByIdListUseCase> {
  private final Provider<LanguageListRepository> languageListRepositoryProvider;

  /**
   * Whatever dispatcher this yields is passed on unchanged. The factory does not choose or replace
   * it.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetLanguagesByIdListUseCase_Factory(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.languageListRepositoryProvider = languageListRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetLanguagesByIdListUseCase get() {
    return newInstance(languageListRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetLanguagesByIdListUseCase_Factory create(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetLanguagesByIdListUseCase_Factory(languageListRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Usable without providers, to build the use case from ready objects.
   */
  public static GetLanguagesByIdListUseCase newInstance(
      LanguageListRepository languageListRepository, CoroutineDispatcher ioDispatcher) {
    return new GetLanguagesByIdListUseCase(languageListRepository, ioDispatcher);
  }
}
