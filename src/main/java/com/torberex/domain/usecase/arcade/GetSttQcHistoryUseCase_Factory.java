/*
 * Builds GetSttQcHistoryUseCase objects from three providers, for ArcadeRepository,
 * PreferenceRepository and CoroutineDispatcher; the constructor or create stores them, and each
 * get resolves them and hands the results to newInstance, which calls the use case constructor.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.ArcadeRepository;
import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetSttQcHistoryUseCase_Factory implements Factory<GetSttQcHistoryUseCase> {
  private final Provider<ArcadeRepository> arcadeRepositoryProvider;

  /**
   * Sits between the arcade repository and the dispatcher in every argument list here, matching
   * the use case constructor.
   */
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetSttQcHistoryUseCase_Factory(Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.arcadeRepositoryProvider = arcadeRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetSttQcHistoryUseCase get() {
    // Resolves the three providers left to right on each call, so a new use case is built every
    // time and any provider failure surfaces here.
    return newInstance(arcadeRepositoryProvider.get(), preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetSttQcHistoryUseCase_Factory create(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetSttQcHistoryUseCase_Factory(arcadeRepositoryProvider, preferenceRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * For callers that already have all three dependencies and need no providers.
   */
  public static GetSttQcHistoryUseCase newInstance(ArcadeRepository arcadeRepository,
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new GetSttQcHistoryUseCase(arcadeRepository, preferenceRepository, ioDispatcher);
  }
}
