/*
 * Supplies SubmitArcadeCardUseCase objects to Dagger and, unlike the two-dependency factories,
 * needs three providers: ArcadeRepository, PreferenceRepository and an I/O CoroutineDispatcher.
 * They are stored at construction and resolved only in get, which forwards them to newInstance in
 * the same order the use case constructor declares them.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.ArcadeRepository;
import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SubmitArcadeCardUseCase_Factory implements Factory<SubmitArcadeCardUseCase> {
  private final Provider<ArcadeRepository> arcadeRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SubmitArcadeCardUseCase_Factory(Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.arcadeRepositoryProvider = arcadeRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SubmitArcadeCardUseCase get() {
    // The three providers are resolved left to right, arcade repository, then preference
    // repository, then dispatcher, and a new use case is built on every call.
    return newInstance(arcadeRepositoryProvider.get(), preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * The parameter order must match the constructor and newInstance, since all three providers
   * share the Provider type family and a swap would still compile if the types lined up.
   */
  public static SubmitArcadeCardUseCase_Factory create(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SubmitArcadeCardUseCase_Factory(arcadeRepositoryProvider, preferenceRepositoryProvider, ioDispatcherProvider);
  }

  public static SubmitArcadeCardUseCase newInstance(ArcadeRepository arcadeRepository,
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new SubmitArcadeCardUseCase(arcadeRepository, preferenceRepository, ioDispatcher);
  }
}
