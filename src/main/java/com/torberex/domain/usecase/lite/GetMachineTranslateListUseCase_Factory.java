/*
 * Wires GetMachineTranslateListUseCase for Dagger from a LiteRepository provider and a
 * CoroutineDispatcher provider. The providers are read only inside get, and newInstance performs
 * the one constructor call.
 */
package com.torberex.domain.usecase.lite;

import com.torberex.domain.repository.LiteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetMachineTranslateListUseCase_Factory implements Factory<GetMachineTranslateListUseCase> {
  private final Provider<LiteRepository> liteRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetMachineTranslateListUseCase_Factory(
      Provider<LiteRepository> liteRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.liteRepositoryProvider = liteRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Each invocation queries both providers again and returns a newly constructed use case.
   */
  @Override
  public GetMachineTranslateListUseCase get() {
    return newInstance(liteRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetMachineTranslateListUseCase_Factory create(
      Provider<LiteRepository> liteRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetMachineTranslateListUseCase_Factory(liteRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Direct construction path that takes already resolved values instead of providers.
   */
  public static GetMachineTranslateListUseCase newInstance(LiteRepository liteRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetMachineTranslateListUseCase(liteRepository, ioDispatcher);
  }
}
