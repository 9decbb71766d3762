/*
 * Supplies GetReportReasonsUseCase instances by holding a provider for ArcadeRepository and one
 * for CoroutineDispatcher, resolving both on each get and handing the results to newInstance.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.ArcadeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetReportReasonsUseCase_Factory implements Factory<GetReportReasonsUseCase> {
  private final Provider<ArcadeRepository> arcadeRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetReportReasonsUseCase_Factory(Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.arcadeRepositoryProvider = arcadeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetReportReasonsUseCase get() {
    // Arguments go in the order the use case constructor declares, repository first then
    // dispatcher; swapping the providers would not compile since their types differ.
    return newInstance(arcadeRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetReportReasonsUseCase_Factory create(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetReportReasonsUseCase_Factory(arcadeRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Lets callers that already hold a repository and dispatcher build the use case directly,
   * without providers.
   */
  public static GetReportReasonsUseCase newInstance(ArcadeRepository arcadeRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetReportReasonsUseCase(arcadeRepository, ioDispatcher);
  }
}
