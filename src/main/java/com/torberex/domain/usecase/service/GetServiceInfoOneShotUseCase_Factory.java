/*
 * Supplies GetServiceInfoOneShotUseCase objects to Dagger. It keeps a ServiceRepository provider
 * and a CoroutineDispatcher provider, set through create or the constructor. Each get call
 * resolves both providers in argument order and forwards the values through newInstance to the use
 * case constructor.
 */
package com.torberex.domain.usecase.service;

import com.torberex.domain.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetServiceInfoOneShotUseCase_Factory implements Factory<GetServiceInfoOneShotUseCase> {
  /**
   * Kept as a provider, which defers resolving the repository until get runs.
   */
  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetServiceInfoOneShotUseCase_Factory(
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Invokes the repository provider before the dispatcher provider. Each call constructs a
   * separate use case object.
   */
  @Override
  public GetServiceInfoOneShotUseCase get() {
    return newInstance(serviceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetServiceInfoOneShotUseCase_Factory create(
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetServiceInfoOneShotUseCase_Factory(serviceRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Builds the use case directly when the repository and dispatcher are already in hand, bypassing
   * the providers.
   */
  public static GetServiceInfoOneShotUseCase newInstance(ServiceRepository serviceRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetServiceInfoOneShotUseCase(serviceRepository, ioDispatcher);
  }
}
