/*
 * Supplies DetectContentUseCase instances to Dagger, holding providers for a UtilRepository and a
 * coroutine dispatcher. create builds the factory from those providers. get() resolves both and
 * passes them through newInstance to the constructor.
 */
package com.torberex.domain.usecase.util;

import com.torberex.domain.repository.UtilRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DetectContentUseCase_Factory implements Factory<DetectContentUseCase> {
  private final Provider<UtilRepository> utilRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DetectContentUseCase_Factory(Provider<UtilRepository> utilRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DetectContentUseCase get() {
    // No instance is cached: each call reads both providers again and returns a new use case.
    return newInstance(utilRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static DetectContentUseCase_Factory create(Provider<UtilRepository> utilRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DetectContentUseCase_Factory(utilRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Skips the providers for callers that already hold both dependencies.
   */
  public static DetectContentUseCase newInstance(UtilRepository utilRepository,
      CoroutineDispatcher ioDispatcher) {
    return new DetectContentUseCase(utilRepository, ioDispatcher);
  }
}
