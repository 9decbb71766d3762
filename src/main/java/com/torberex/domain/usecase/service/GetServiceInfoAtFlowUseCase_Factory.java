/*
 * Builds GetServiceInfoAtFlowUseCase objects for Dagger from a ServiceRepository provider and a
 * CoroutineDispatcher provider. The static create method wraps the providers once. Each get call
 * resolves them and passes the results to newInstance, which runs the use case constructor.
 */
package com.torberex.domain.usecase.service;

import com.torberex.domain.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetServiceInfoAtFlowUseCase_Factory implements Factory<GetServiceInfoAtFlowUseCase> {
  /**
   * Held unresolved, so the service repository is obtained anew on each get call.
   */
  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetServiceInfoAtFlowUseCase_Factory(
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Resolves the service repository first and the dispatcher second. Each call returns a newly
   * constructed use case.
   */
  @Override
  public GetServiceInfoAtFlowUseCase get() {
    return newInstance(serviceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetServiceInfoAtFlowUseCase_Factory create(
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetServiceInfoAtFlowUseCase_Factory(serviceRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Static construction step that takes a resolved repository and dispatcher and needs no factory
   * instance.
   */
  public static GetServiceInfoAtFlowUseCase newInstance(ServiceRepository serviceRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetServiceInfoAtFlowUseCase(serviceRepository, ioDispatcher);
  }
}
