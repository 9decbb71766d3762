/*
 * Produces RequestGoogleSttUseCase objects on demand for Dagger, from a GoogleSttRepository
 * provider and a CoroutineDispatcher provider. The static create method builds the factory, get()
 * is what the graph calls each time it needs the use case, and newInstance is the shared
 * construction step that get() ends in and that callers can also use directly.
 */
package com.torberex.domain.usecase.stt;

import com.torberex.domain.repository.GoogleSttRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RequestGoogleSttUseCase_Factory implements Factory<RequestGoogleSttUseCase> {
  private final Provider<GoogleSttRepository> googleSttRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public RequestGoogleSttUseCase_Factory(
      Provider<GoogleSttRepository> googleSttRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.googleSttRepositoryProvider = googleSttRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public RequestGoogleSttUseCase get() {
    // No instance is stored, so two get() calls yield two distinct use cases.
    return newInstance(googleSttRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static RequestGoogleSttUseCase_Factory create(
      Provider<GoogleSttRepository> googleSttRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RequestGoogleSttUseCase_Factory(googleSttRepositoryProvider, ioDispatcherProvider);
  }

  public static RequestGoogleSttUseCase newInstance(GoogleSttRepository googleSttRepository,
      CoroutineDispatcher ioDispatcher) {
    return new RequestGoogleSttUseCase(googleSttRepository, ioDispatcher);
  }
}
