/*
 * Produces GetLiteReportHistoriesUseCase objects from a LiteRepository provider and a
 * CoroutineDispatcher provider. Both providers are stored by the constructor and consulted only in
 * get(). get() takes one value from each and forwards them to newInstance to build a new use case.
 */
package com.torberex.domain.usecase.lite;

import com.torberex.domain.repository.LiteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetLiteReportHistoriesUseCase_Factory implements Factory<GetLiteReportHistoriesUseCase> {
  private final Provider<LiteRepository> liteRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetLiteReportHistoriesUseCase_Factory(Provider<LiteRepository> liteRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.liteRepositoryProvider = liteRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetLiteReportHistoriesUseCase get() {
    // Arguments are evaluated left to right, so the repository provider runs before the dispatcher
    // provider; if the first throws, the second is never called.
    return newInstance(liteRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetLiteReportHistoriesUseCase_Factory create(
      Provider<LiteRepository> liteRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetLiteReportHistoriesUseCase_Factory(liteRepositoryProvider, ioDispatcherProvider);
  }

  public static GetLiteReportHistoriesUseCase newInstance(LiteRepository liteRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetLiteReportHistoriesUseCase(liteRepository, ioDispatcher);
  }
}
