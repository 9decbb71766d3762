/*
 * Supplies GetArchiveCountByFlowUseCase instances to Dagger by pulling an ArchiveRepository and an
 * IO CoroutineDispatcher from stored providers. The providers stay unresolved until get runs, so
 * building the factory itself touches neither dependency.
 */
package com.torberex.domain.usecase.archive;

import com.torberex.domain.repository.ArchiveRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetArchiveCountByFlowUseCase_Factory implements Factory<GetArchiveCountByFlowUseCase> {
  private final Provider<ArchiveRepository> archiveRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetArchiveCountByFlowUseCase_Factory(
      Provider<ArchiveRepository> archiveRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.archiveRepositoryProvider = archiveRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetArchiveCountByFlowUseCase get() {
    // newInstance is the only path to the constructor, so any change to the use case's parameters
    // needs matching edits here and in newInstance.
    return newInstance(archiveRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetArchiveCountByFlowUseCase_Factory create(
      Provider<ArchiveRepository> archiveRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Static entry point that behaves the same as the public constructor.
    return new GetArchiveCountByFlowUseCase_Factory(archiveRepositoryProvider, ioDispatcherProvider);
  }

  public static GetArchiveCountByFlowUseCase newInstance(ArchiveRepository archiveRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetArchiveCountByFlowUseCase(archiveRepository, ioDispatcher);
  }
}
