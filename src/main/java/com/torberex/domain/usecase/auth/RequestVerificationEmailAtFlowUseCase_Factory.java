/*
 * Builds RequestVerificationEmailAtFlowUseCase from an AuthRepository and a CoroutineDispatcher,
 * both delivered through providers that are kept untouched until get. get resolves them in
 * parameter order and passes them to newInstance, which alone calls the use case constructor.
 */
package com.torberex.domain.usecase.auth;

import com.torberex.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RequestVerificationEmailAtFlowUseCase_Factory implements Factory<RequestVerificationEmailAtFlowUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Typed only as CoroutineDispatcher, so which dispatcher arrives is decided by the binding that
   * feeds this provider, not by the field's name.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public RequestVerificationEmailAtFlowUseCase_Factory(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public RequestVerificationEmailAtFlowUseCase get() {
    return newInstance(authRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static RequestVerificationEmailAtFlowUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RequestVerificationEmailAtFlowUseCase_Factory(authRepositoryProvider, ioDispatcherProvider);
  }

  public static RequestVerificationEmailAtFlowUseCase newInstance(AuthRepository authRepository,
      CoroutineDispatcher ioDispatcher) {
    return new RequestVerificationEmailAtFlowUseCase(authRepository, ioDispatcher);
  }
}
