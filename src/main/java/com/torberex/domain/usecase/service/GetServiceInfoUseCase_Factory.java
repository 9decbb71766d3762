/*
 * Creates GetServiceInfoUseCase objects for Dagger. A ServiceRepository provider and a
 * CoroutineDispatcher provider are stored by create or the constructor. Each get call resolves
 * both providers and passes them to newInstance, which calls the use case constructor with the
 * same two arguments.
 */
package com.torberex.domain.usecase.service;

import com.torberex.domain.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetServiceInfoUseCase_Factory implements Factory<GetServiceInfoUseCase> {
  /**
   * Stored unresolved, so every get call does its own repository lookup.
   */
  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetServiceInfoUseCase_Factory(Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Resolves the repository first, then the dispatcher, and returns a newly built use case.
   */
  @Override
  public GetServiceInfoUseCase get() {
    return newInstance(serviceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetServiceInfoUseCase_Factory create(
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetServiceInfoUseCase_Factory(serviceRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Static, so the use case can be built from resolved dependencies without a factory.
   */
  public static GetServiceInfoUseCase newInstance(ServiceRepository serviceRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetServiceInfoUseCase(serviceRepository, ioDispatcher);
  }
}
