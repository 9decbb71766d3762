/*
 * Produces PostSttQcTutorialEndUseCase objects for Dagger from an ArcadeRepository provider and an
 * I/O CoroutineDispatcher provider. The constructor only stores the providers, get resolves them
 * on demand, and newInstance performs the constructor call that get and outside callers share.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.ArcadeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PostSttQcTutorialEndUseCase_Factory implements Factory<PostSttQcTutorialEndUseCase> {
  private final Provider<ArcadeRepository> arcadeRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public PostSttQcTutorialEndUseCase_Factory(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.arcadeRepositoryProvider = arcadeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PostSttQcTutorialEndUseCase get() {
    // The providers are queried in constructor order, repository first and then dispatcher, and a
    // new use case is built each time.
    return newInstance(arcadeRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static PostSttQcTutorialEndUseCase_Factory create(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PostSttQcTutorialEndUseCase_Factory(arcadeRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Takes resolved dependencies rather than providers, so calling it touches neither provider
   * field.
   */
  public static PostSttQcTutorialEndUseCase newInstance(ArcadeRepository arcadeRepository,
      CoroutineDispatcher ioDispatcher) {
    return new PostSttQcTutorialEndUseCase(arcadeRepository, ioDispatcher);
  }
}
