/*
 * Builds GetSpeakingHistoryUseCase objects from three providers, for ArcadeRepository,
 * PreferenceRepository and CoroutineDispatcher; create or the constructor stores them, and each
 * get resolves all three in a fixed order and passes them to newInstance, which calls the use case
 * constructor.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.ArcadeRepository;
import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetSpeakingHistoryUseCase_Factory implements Factory<GetSpeakingHistoryUseCase> {
  private final Provider<ArcadeRepository> arcadeRepositoryProvider;

  /**
   * Passed as the middle argument: newInstance and the use case constructor expect
   * PreferenceRepository between the arcade repository and the dispatcher.
   */
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetSpeakingHistoryUseCase_Factory(Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.arcadeRepositoryProvider = arcadeRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetSpeakingHistoryUseCase get() {
    // Providers are called left to right on each get, so the arcade repository is obtained before
    // the preference repository and the dispatcher, and a fresh use case is returned every time.
    return newInstance(arcadeRepositoryProvider.get(), preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetSpeakingHistoryUseCase_Factory create(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetSpeakingHistoryUseCase_Factory(arcadeRepositoryProvider, preferenceRepositoryProvider, ioDispatcherProvider);
  }

  public static GetSpeakingHistoryUseCase newInstance(ArcadeRepository arcadeRepository,
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new GetSpeakingHistoryUseCase(arcadeRepository, preferenceRepository, ioDispatcher);
  }
}
