/*
 * Constructs ReRequestUseCase for Dagger from a LiteRepository provider and a CoroutineDispatcher
 * provider. The providers are read only in get, and newInstance holds the single constructor call.
 */
package com.torberex.domain.usecase.lite;

import com.torberex.domain.repository.LiteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ReRequestUseCase_Factory implements Factory<ReRequestUseCase> {
  private final Provider<LiteRepository> liteRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ReRequestUseCase_Factory(Provider<LiteRepository> liteRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.liteRepositoryProvider = liteRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Each call resolves both providers once and returns a newly built use case.
   */
  @Override
  public ReRequestUseCase get() {
    return newInstance(liteRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static ReRequestUseCase_Factory create(Provider<LiteRepository> liteRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ReRequestUseCase_Factory(liteRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Accepts concrete values in constructor order, with the repository first and the dispatcher
   * second.
   */
  public static ReRequestUseCase newInstance(LiteRepository liteRepository,
      CoroutineDispatcher ioDispatcher) {
    return new ReRequestUseCase(liteRepository, ioDispatcher);
  }
}
