/*
 * Produces GetUserParticipateReportHistoryUseCase for Dagger from a LiteRepository provider and a
 * CoroutineDispatcher provider. The get method resolves both providers each time and hands the
 * values to newInstance, which calls the use case constructor.
 */
package com.torberex.domain.usecase.lite;

import com.torberex.domain.repository.LiteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetUserParticipateReportHistoryUseCase_Factory implements Factory<GetUserParticipateReportHistoryUseCase> {
  private final Provider<LiteRepository> liteRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Stores the providers only. Resolving them is deferred until a use case is actually requested.
   */
  public GetUserParticipateReportHistoryUseCase_Factory(
      Provider<LiteRepository> liteRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.liteRepositoryProvider = liteRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Takes the lite repository first and the dispatcher second, then constructs a fresh use case.
   */
  @Override
  public GetUserParticipateReportHistoryUseCase get() {
    return newInstance(liteRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetUserParticipateReportHistoryUseCase_Factory create(
      Provider<LiteRepository> liteRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetUserParticipateReportHistoryUseCase_Factory(liteRepositoryProvider, ioDispatcherProvider);
  }

  public static GetUserParticipateReportHistoryUseCase newInstance(LiteRepository liteRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetUserParticipateReportHistoryUseCase(liteRepository, ioDispatcher);
  }
}
