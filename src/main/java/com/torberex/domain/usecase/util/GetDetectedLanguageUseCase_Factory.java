/*
 * Assembles GetDetectedLanguageUseCase for Dagger from a LanguageListRepository provider and a
 * coroutine dispatcher provider. get() resolves both, repository first, and forwards them to
 * newInstance, which calls the constructor. create is a static alternative to the public
 * constructor and captures the providers the same way.
 */
package com.torberex.domain.usecase.util;

import com.torberex.domain.repository.LanguageListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetDetectedLanguageUseCase_Factory implements Factory<GetDetectedLanguageUseCase> {
  private final Provider<LanguageListRepository> languageListRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Stores the providers without calling them; resolution waits until get() runs.
   */
  public GetDetectedLanguageUseCase_Factory(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.languageListRepositoryProvider = languageListRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetDetectedLanguageUseCase get() {
    return newInstance(languageListRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetDetectedLanguageUseCase_Factory create(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetDetectedLanguageUseCase_Factory(languageListRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Passes the arguments to the constructor unchanged and in the same order.
   */
  public static GetDetectedLanguageUseCase newInstance(
      LanguageListRepository languageListRepository, CoroutineDispatcher ioDispatcher) {
    return new GetDetectedLanguageUseCase(languageListRepository, ioDispatcher);
  }
}
