/*
 * Builds GetSttQcTutorialsUseCase objects for injection: create or the constructor keeps providers
 * for an ArcadeRepository and a CoroutineDispatcher, and each get resolves both and constructs the
 * use case through newInstance.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.ArcadeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetSttQcTutorialsUseCase_Factory implements Factory<GetSttQcTutorialsUseCase> {
  private final Provider<ArcadeRepository> arcadeRepositoryProvider;

  /**
   * The dispatcher is passed to the use case unchanged; this factory does not choose it.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetSttQcTutorialsUseCase_Factory(Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.arcadeRepositoryProvider = arcadeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetSttQcTutorialsUseCase get() {
    // Resolves both providers on every call, so each returned use case is new.
    return newInstance(arcadeRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetSttQcTutorialsUseCase_Factory create(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetSttQcTutorialsUseCase_Factory(arcadeRepositoryProvider, ioDispatcherProvider);
  }

  public static GetSttQcTutorialsUseCase newInstance(ArcadeRepository arcadeRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetSttQcTutorialsUseCase(arcadeRepository, ioDispatcher);
  }
}
