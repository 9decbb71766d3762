/*
 * Creates ProofreadRequestUseCase objects for Dagger. The constructor or create stores a
 * RequestRepository provider and a CoroutineDispatcher provider. Each get call then resolves both
 * providers and passes them to newInstance, which invokes the use case constructor in the same
 * argument order.
 */
package com.torberex.domain.usecase.request;

import com.torberex.domain.repository.RequestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ProofreadRequestUseCase_Factory implements Factory<ProofreadRequestUseCase> {
  /**
   * Held unresolved, which defers the repository lookup until get is called.
   */
  private final Provider<RequestRepository> requestRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ProofreadRequestUseCase_Factory(Provider<RequestRepository> requestRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.requestRepositoryProvider = requestRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Resolves the repository first and the dispatcher second. A fresh use case is constructed on
   * each call.
   */
  @Override
  public ProofreadRequestUseCase get() {
    return newInstance(requestRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static ProofreadRequestUseCase_Factory create(
      Provider<RequestRepository> requestRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ProofreadRequestUseCase_Factory(requestRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Static entry that builds the use case directly from dependencies that are already resolved.
   */
  public static ProofreadRequestUseCase newInstance(RequestRepository requestRepository,
      CoroutineDispatcher ioDispatcher) {
    return new ProofreadRequestUseCase(requestRepository, ioDispatcher);
  }
}
