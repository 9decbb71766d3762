/*
 * Builds GetRelatedFieldListUseCase objects for Dagger from a RequestRepository provider and a
 * CoroutineDispatcher provider. The static create method wraps the two providers once. Each later
 * get call resolves both providers and passes the results to newInstance, which runs the use case
 * constructor.
 */
package com.torberex.domain.usecase.request;

import com.torberex.domain.repository.RequestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetRelatedFieldListUseCase_Factory implements Factory<GetRelatedFieldListUseCase> {
  /**
   * Stored unresolved, so the repository is looked up on each get call rather than when the
   * factory is built.
   */
  private final Provider<RequestRepository> requestRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetRelatedFieldListUseCase_Factory(
      Provider<RequestRepository> requestRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.requestRepositoryProvider = requestRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Resolves the repository provider first and the dispatcher provider second, following Java's
   * left-to-right argument order. Each call returns a newly constructed use case.
   */
  @Override
  public GetRelatedFieldListUseCase get() {
    return newInstance(requestRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetRelatedFieldListUseCase_Factory create(
      Provider<RequestRepository> requestRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetRelatedFieldListUseCase_Factory(requestRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build the use case without creating a
   * factory.
   */
  public static GetRelatedFieldListUseCase newInstance(RequestRepository requestRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetRelatedFieldListUseCase(requestRepository, ioDispatcher);
  }
}
