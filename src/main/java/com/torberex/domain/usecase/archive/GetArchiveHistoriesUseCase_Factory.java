/*
 * Dagger Factory for GetArchiveHistoriesUseCase that waits until get is called to obtain its
 * ArchiveRepository and IO CoroutineDispatcher. The two providers are fixed at construction, and
 * each get resolves them again before handing them to newInstance.
 */
package com.torberex.domain.usecase.archive;

import com.torberex.domain.repository.ArchiveRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetArchiveHistoriesUseCase_Factory implements Factory<GetArchiveHistoriesUseCase> {
  private final Provider<ArchiveRepository> archiveRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Stores the providers as given. No provider is invoked here, so a failing dependency shows up
   * only on the first get.
   */
  public GetArchiveHistoriesUseCase_Factory(Provider<ArchiveRepository> archiveRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.archiveRepositoryProvider = archiveRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetArchiveHistoriesUseCase get() {
    return newInstance(archiveRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetArchiveHistoriesUseCase_Factory create(
      Provider<ArchiveRepository> archiveRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetArchiveHistoriesUseCase_Factory(archiveRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Argument order mirrors the use case constructor: repository first, dispatcher second.
   */
  public static GetArchiveHistoriesUseCase newInstance(ArchiveRepository archiveRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetArchiveHistoriesUseCase(archiveRepository, ioDispatcher);
  }
}
