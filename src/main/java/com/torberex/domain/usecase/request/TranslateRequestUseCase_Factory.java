/*
 * Produces TranslateRequestUseCase objects for Dagger. It pairs a RequestRepository provider with
 * a CoroutineDispatcher provider, stored once through create or the constructor. Each get call
 * resolves both providers and hands the results to newInstance, which calls the use case
 * constructor.
 */
package com.torberex.domain.usecase.request;

import com.torberex.domain.repository.RequestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TranslateRequestUseCase_Factory implements Factory<TranslateRequestUseCase> {
  /**
   * Stored as a provider, so each get call performs its own repository lookup.
   */
  private final Provider<RequestRepository> requestRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public TranslateRequestUseCase_Factory(Provider<RequestRepository> requestRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.requestRepositoryProvider = requestRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Calls the repository provider before the dispatcher provider and constructs a new use case
   * every time.
   */
  @Override
  public TranslateRequestUseCase get() {
    return newInstance(requestRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static TranslateRequestUseCase_Factory create(
      Provider<RequestRepository> requestRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new TranslateRequestUseCase_Factory(requestRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the use case without a factory.
   */
  public static TranslateRequestUseCase newInstance(RequestRepository requestRepository,
      CoroutineDispatcher ioDispatcher) {
    return new TranslateRequestUseCase(requestRepository, ioDispatcher);
  }
}
