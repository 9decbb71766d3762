/*
 * Produces GetSttQcIntroUseCase instances: stored providers yield an ArcadeRepository and a
 * CoroutineDispatcher on each get, and newInstance passes them to the use case constructor.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.ArcadeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetSttQcIntroUseCase_Factory implements Factory<GetSttQcIntroUseCase> {
  /**
   * Not resolved at construction, so building the factory does no repository work.
   */
  private final Provider<ArcadeRepository> arcadeRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetSttQcIntroUseCase_Factory(Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.arcadeRepositoryProvider = arcadeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetSttQcIntroUseCase get() {
    // Every call resolves both providers again and returns a fresh use case.
    return newInstance(arcadeRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetSttQcIntroUseCase_Factory create(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetSttQcIntroUseCase_Factory(arcadeRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Argument order follows the use case constructor, repository then dispatcher.
   */
  public static GetSttQcIntroUseCase newInstance(ArcadeRepository arcadeRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetSttQcIntroUseCase(arcadeRepository, ioDispatcher);
  }
}
