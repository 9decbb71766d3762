/*
 * Produces GetArchiveCountUseCase objects on demand, resolving an ArchiveRepository and an IO
 * CoroutineDispatcher from providers kept in final fields. get delegates to newInstance, which
 * performs the only construction.
 */
package com.torberex.domain.usecase.archive;

import com.torberex.domain.repository.ArchiveRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetArchiveCountUseCase_Factory implements Factory<GetArchiveCountUseCase> {
  private final Provider<ArchiveRepository> archiveRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetArchiveCountUseCase_Factory(Provider<ArchiveRepository> archiveRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.archiveRepositoryProvider = archiveRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetArchiveCountUseCase get() {
    // Nothing is cached here, so two get calls yield two distinct use cases. Whether they share a
    // repository depends on how that provider is scoped.
    return newInstance(archiveRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetArchiveCountUseCase_Factory create(
      Provider<ArchiveRepository> archiveRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetArchiveCountUseCase_Factory(archiveRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Builds the use case from dependencies that are already resolved, and can be called without any
   * Provider.
   */
  public static GetArchiveCountUseCase newInstance(ArchiveRepository archiveRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetArchiveCountUseCase(archiveRepository, ioDispatcher);
  }
}
