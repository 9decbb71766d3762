/*
 * Supplies SignOutUseCase instances to Dagger, wiring in an AuthRepository, a GetPushTokenUseCase,
 * a ClearCacheUseCase and a CoroutineDispatcher. create stores four providers in a new factory.
 * get resolves all four at call time and hands them to newInstance, which calls the constructor.
 */
package com.torberex.domain.usecase.auth;

import com.torberex.domain.repository.AuthRepository;
import com.torberex.domain.usecase.settings.GetPushTokenUseCase;
import com.torberex.domain.usecase.util.ClearCacheUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SignOutUseCase_Factory implements Factory<SignOutUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<GetPushTokenUseCase> getPushTokenUseCaseProvider;

  private final Provider<ClearCacheUseCase> clearCacheUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SignOutUseCase_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<GetPushTokenUseCase> getPushTokenUseCaseProvider,
      Provider<ClearCacheUseCase> clearCacheUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.getPushTokenUseCaseProvider = getPushTokenUseCaseProvider;
    this.clearCacheUseCaseProvider = clearCacheUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SignOutUseCase get() {
    // Resolution happens here rather than in the constructor, so the providers are only queried
    // when a SignOutUseCase is requested. Each call yields a fresh SignOutUseCase, though the
    // injected objects may be shared depending on how they are bound.
    return newInstance(authRepositoryProvider.get(), getPushTokenUseCaseProvider.get(), clearCacheUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static SignOutUseCase_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<GetPushTokenUseCase> getPushTokenUseCaseProvider,
      Provider<ClearCacheUseCase> clearCacheUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SignOutUseCase_Factory(authRepositoryProvider, getPushTokenUseCaseProvider, clearCacheUseCaseProvider, ioDispatcherProvider);
  }

  /**
   * Lets code outside the graph build the use case with explicit dependencies, bypassing the
   * providers.
   */
  public static SignOutUseCase newInstance(AuthRepository authRepository,
      GetPushTokenUseCase getPushTokenUseCase, ClearCacheUseCase clearCacheUseCase,
      CoroutineDispatcher ioDispatcher) {
    return new SignOutUseCase(authRepository, getPushTokenUseCase, clearCacheUseCase, ioDispatcher);
  }
}
