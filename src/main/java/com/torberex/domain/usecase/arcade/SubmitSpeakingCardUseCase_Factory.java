/*
 * Supplies SubmitSpeakingCardUseCase objects to Dagger from three providers: ArcadeRepository,
 * UtilRepository and an I/O CoroutineDispatcher. The constructor only stores them, get resolves
 * them on each call, and newInstance carries out the construction with the values in constructor
 * order.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.ArcadeRepository;
import com.torberex.domain.repository.UtilRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SubmitSpeakingCardUseCase_Factory implements Factory<SubmitSpeakingCardUseCase> {
  private final Provider<ArcadeRepository> arcadeRepositoryProvider;

  /**
   * Sits between the arcade repository and the dispatcher in every signature here, and that
   * position must stay aligned with the use case constructor.
   */
  private final Provider<UtilRepository> utilRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SubmitSpeakingCardUseCase_Factory(Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.arcadeRepositoryProvider = arcadeRepositoryProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SubmitSpeakingCardUseCase get() {
    // The three providers are queried left to right, arcade, util, dispatcher, and a new use case
    // is built each time.
    return newInstance(arcadeRepositoryProvider.get(), utilRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static SubmitSpeakingCardUseCase_Factory create(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Only stores the providers, so a failure in any of them shows up at get, not here.
    return new SubmitSpeakingCardUseCase_Factory(arcadeRepositoryProvider, utilRepositoryProvider, ioDispatcherProvider);
  }

  public static SubmitSpeakingCardUseCase newInstance(ArcadeRepository arcadeRepository,
      UtilRepository utilRepository, CoroutineDispatcher ioDispatcher) {
    return new SubmitSpeakingCardUseCase(arcadeRepository, utilRepository, ioDispatcher);
  }
}
