/*
 * Creates SearchBankAccountHolderUseCase instances for Dagger from a UtilRepository provider and a
 * coroutine dispatcher provider. The providers are kept as final fields and resolved only when
 * get() is called, after which newInstance runs the constructor.
 */
package com.torberex.domain.usecase.util;

import com.torberex.domain.repository.UtilRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SearchBankAccountHolderUseCase_Factory implements Factory<SearchBankAccountHolderUseCase> {
  private final Provider<UtilRepository> utilRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SearchBankAccountHolderUseCase_Factory(Provider<UtilRepository> utilRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SearchBankAccountHolderUseCase get() {
    // No caching here: both providers are queried and a new use case is returned on each call.
    return newInstance(utilRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static SearchBankAccountHolderUseCase_Factory create(
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SearchBankAccountHolderUseCase_Factory(utilRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Builds the use case directly from resolved dependencies, without going through the providers.
   */
  public static SearchBankAccountHolderUseCase newInstance(UtilRepository utilRepository,
      CoroutineDispatcher ioDispatcher) {
    return new SearchBankAccountHolderUseCase(utilRepository, ioDispatcher);
  }
}
