/*
 * Builds SubmitObjectionUseCase objects for Dagger from three providers: ArcadeRepository,
 * GetArcadeHistoryByIdUseCase and an I/O CoroutineDispatcher. One of its dependencies is itself a
 * use case rather than a repository, so resolving this factory also resolves that other use case
 * through its provider. get resolves all three providers and delegates the constructor call to
 * newInstance.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.ArcadeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SubmitObjectionUseCase_Factory implements Factory<SubmitObjectionUseCase> {
  private final Provider<ArcadeRepository> arcadeRepositoryProvider;

  /**
   * A use case provider rather than a repository provider, so whatever GetArcadeHistoryByIdUseCase
   * needs is resolved when this provider's get runs, not when this factory is constructed.
   */
  private final Provider<GetArcadeHistoryByIdUseCase> getArcadeHistoryByIdUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SubmitObjectionUseCase_Factory(Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<GetArcadeHistoryByIdUseCase> getArcadeHistoryByIdUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.arcadeRepositoryProvider = arcadeRepositoryProvider;
    this.getArcadeHistoryByIdUseCaseProvider = getArcadeHistoryByIdUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SubmitObjectionUseCase get() {
    // The providers are resolved in the order repository, history use case, dispatcher, and every
    // call yields a fresh SubmitObjectionUseCase.
    return newInstance(arcadeRepositoryProvider.get(), getArcadeHistoryByIdUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static SubmitObjectionUseCase_Factory create(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<GetArcadeHistoryByIdUseCase> getArcadeHistoryByIdUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SubmitObjectionUseCase_Factory(arcadeRepositoryProvider, getArcadeHistoryByIdUseCaseProvider, ioDispatcherProvider);
  }

  /**
   * Takes the history use case as a resolved object, so a caller must build it before calling
   * here.
   */
  public static SubmitObjectionUseCase newInstance(ArcadeRepository arcadeRepository,
      GetArcadeHistoryByIdUseCase getArcadeHistoryByIdUseCase, CoroutineDispatcher ioDispatcher) {
    return new SubmitObjectionUseCase(arcadeRepository, getArcadeHistoryByIdUseCase, ioDispatcher);
  }
}
