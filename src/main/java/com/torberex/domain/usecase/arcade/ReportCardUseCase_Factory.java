/*
 * Creates ReportCardUseCase objects for Dagger, taking an ArcadeRepository and an I/O
 * CoroutineDispatcher through providers. The providers are stored when the factory is built and
 * resolved only inside get, which forwards the resolved values to newInstance.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.ArcadeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ReportCardUseCase_Factory implements Factory<ReportCardUseCase> {
  private final Provider<ArcadeRepository> arcadeRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ReportCardUseCase_Factory(Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.arcadeRepositoryProvider = arcadeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ReportCardUseCase get() {
    // Each call asks both providers for a value and builds a fresh ReportCardUseCase, so the
    // factory itself keeps no instance.
    return newInstance(arcadeRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static ReportCardUseCase_Factory create(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Only wraps the providers, and nothing is resolved until get is called on the returned
    // factory.
    return new ReportCardUseCase_Factory(arcadeRepositoryProvider, ioDispatcherProvider);
  }

  public static ReportCardUseCase newInstance(ArcadeRepository arcadeRepository,
      CoroutineDispatcher ioDispatcher) {
    return new ReportCardUseCase(arcadeRepository, ioDispatcher);
  }
}
