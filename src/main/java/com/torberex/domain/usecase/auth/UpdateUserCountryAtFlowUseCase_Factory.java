/*
 * Creates UpdateUserCountryAtFlowUseCase instances within Dagger from an AuthRepository provider
 * and a CoroutineDispatcher provider. create builds the factory, and get resolves both providers
 * on demand and passes the values to newInstance. newInstance then calls the constructor with the
 * repository first and the dispatcher second.
 */
package com.torberex.domain.usecase.auth;

import com.torberex.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateUserCountryAtFlowUseCase_Factory implements Factory<UpdateUserCountryAtFlowUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateUserCountryAtFlowUseCase_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateUserCountryAtFlowUseCase get() {
    // A fresh use case is built per call. The factory itself holds only the two providers and no
    // built instance.
    return newInstance(authRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateUserCountryAtFlowUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateUserCountryAtFlowUseCase_Factory(authRepositoryProvider, ioDispatcherProvider);
  }

  public static UpdateUserCountryAtFlowUseCase newInstance(AuthRepository authRepository,
      CoroutineDispatcher ioDispatcher) {
    return new UpdateUserCountryAtFlowUseCase(authRepository, ioDispatcher);
  }
}
