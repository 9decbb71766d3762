/*
 * Supplies GetRequestPointUseCase objects to Dagger. It holds a RequestRepository provider and a
 * CoroutineDispatcher provider, both captured by create or by the constructor. On every get call
 * it resolves the two providers and forwards the results through newInstance to the use case
 * constructor.
 */
package com.torberex.domain.usecase.request;

import com.torberex.domain.repository.RequestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetRequestPointUseCase_Factory implements Factory<GetRequestPointUseCase> {
  /**
   * Kept as a provider, so no repository is resolved until get runs.
   */
  private final Provider<RequestRepository> requestRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetRequestPointUseCase_Factory(Provider<RequestRepository> requestRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.requestRepositoryProvider = requestRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Calls both providers on each invocation, repository before dispatcher, and builds a new use
   * case from the results.
   */
  @Override
  public GetRequestPointUseCase get() {
    return newInstance(requestRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetRequestPointUseCase_Factory create(
      Provider<RequestRepository> requestRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetRequestPointUseCase_Factory(requestRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Does the construction step on its own, taking dependencies that are already resolved.
   */
  public static GetRequestPointUseCase newInstance(RequestRepository requestRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetRequestPointUseCase(requestRepository, ioDispatcher);
  }
}
