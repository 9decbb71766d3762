/*
 * Supplies GetShortUrlUseCase instances: get() resolves a GetCurrentDomainUseCase, a
 * UtilRepository and a CoroutineDispatcher from the stored providers, in that order, and passes
 * them to newInstance, which calls the use case constructor. Nothing is cached, so every get()
 * call asks each provider again and builds a fresh use case. create() and the constructor only
 * store providers, and no dependency is touched until get().
 */
package com.torberex.domain.usecase.util;

import com.torberex.domain.repository.UtilRepository;
import com.torberex.domain.usecase.settings.GetCurrentDomainUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetShortUrlUseCase_Factory implements Factory<GetShortUrlUseCase> {
  private final Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetShortUrlUseCase_Factory(
      Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.getCurrentDomainUseCaseProvider = getCurrentDomainUseCaseProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetShortUrlUseCase get() {
    return newInstance(getCurrentDomainUseCaseProvider.get(), utilRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetShortUrlUseCase_Factory create(
      Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetShortUrlUseCase_Factory(getCurrentDomainUseCaseProvider, utilRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Static so callers that already hold the dependencies can build the use case without any
   * provider; argument order must match the GetShortUrlUseCase constructor.
   */
  public static GetShortUrlUseCase newInstance(GetCurrentDomainUseCase getCurrentDomainUseCase,
      UtilRepository utilRepository, CoroutineDispatcher ioDispatcher) {
    return new GetShortUrlUseCase(getCurrentDomainUseCase, utilRepository, ioDispatcher);
  }
}
