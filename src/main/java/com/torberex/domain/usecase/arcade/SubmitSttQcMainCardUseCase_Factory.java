/*
 * Creates SubmitSttQcMainCardUseCase objects for Dagger from an ArcadeRepository provider and an
 * I/O CoroutineDispatcher provider. The providers are kept unresolved, get resolves them on each
 * call, and newInstance performs the constructor call.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.ArcadeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SubmitSttQcMainCardUseCase_Factory implements Factory<SubmitSttQcMainCardUseCase> {
  private final Provider<ArcadeRepository> arcadeRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SubmitSttQcMainCardUseCase_Factory(Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.arcadeRepositoryProvider = arcadeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SubmitSttQcMainCardUseCase get() {
    // The repository is resolved before the dispatcher, and each call constructs a separate use
    // case rather than returning a stored one.
    return newInstance(arcadeRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static SubmitSttQcMainCardUseCase_Factory create(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SubmitSttQcMainCardUseCase_Factory(arcadeRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Takes ready values, so calling it bypasses both provider fields entirely.
   */
  public static SubmitSttQcMainCardUseCase newInstance(ArcadeRepository arcadeRepository,
      CoroutineDispatcher ioDispatcher) {
    return new SubmitSttQcMainCardUseCase(arcadeRepository, ioDispatcher);
  }
}
