/*
 * Supplies GetBuildTypeUseCase instances as a Dagger Factory. It holds one provider for the system
 * repository and one for the IO coroutine dispatcher, and builds the use case from both.
 */
package com.torberex.domain.usecase.system;

import com.torberex.domain.repository.SystemRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetBuildTypeUseCase_Factory implements Factory<GetBuildTypeUseCase> {
  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetBuildTypeUseCase_Factory(Provider<SystemRepository> systemRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetBuildTypeUseCase get() {
    // Resolves both providers each time this is called, repository first and then dispatcher, and
    // passes them to newInstance, so every get() call constructs a separate use case.
    return newInstance(systemRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetBuildTypeUseCase_Factory create(
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetBuildTypeUseCase_Factory(systemRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Plain constructor call that callers can use without any providers.
   */
  public static GetBuildTypeUseCase newInstance(SystemRepository systemRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetBuildTypeUseCase(systemRepository, ioDispatcher);
  }
}
