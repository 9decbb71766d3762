/*
 * Builds RegisterArcadeUserInfoUseCase objects for Dagger. The factory keeps providers for the
 * ArcadeRepository and the ioDispatcher; get() reads one value from each and passes them to
 * newInstance, which calls the use case constructor with the same two arguments. The static create
 * wraps a pair of providers in a new factory.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.ArcadeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RegisterArcadeUserInfoUseCase_Factory implements Factory<RegisterArcadeUserInfoUseCase> {
  private final Provider<ArcadeRepository> arcadeRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public RegisterArcadeUserInfoUseCase_Factory(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.arcadeRepositoryProvider = arcadeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public RegisterArcadeUserInfoUseCase get() {
    // Provider values are read again on each call, and each call returns a new use case.
    return newInstance(arcadeRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static RegisterArcadeUserInfoUseCase_Factory create(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RegisterArcadeUserInfoUseCase_Factory(arcadeRepositoryProvider, ioDispatcherProvider);
  }

  public static RegisterArcadeUserInfoUseCase newInstance(ArcadeRepository arcadeRepository,
      CoroutineDispatcher ioDispatcher) {
    return new RegisterArcadeUserInfoUseCase(arcadeRepository, ioDispatcher);
  }
}
