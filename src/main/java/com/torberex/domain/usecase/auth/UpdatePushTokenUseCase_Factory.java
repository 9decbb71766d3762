/*
 * Builds UpdatePushTokenUseCase objects for Dagger from four dependencies: AuthRepository,
 * UserRepository, PreferenceRepository and a CoroutineDispatcher. create captures four providers.
 * get queries them in that order and hands the results to newInstance, the only place here that
 * calls the constructor. All four parameter types differ, so a mismatch with the constructor order
 * shows up as a compile error rather than a silent swap of arguments.
 */
package com.torberex.domain.usecase.auth;

import com.torberex.domain.repository.AuthRepository;
import com.torberex.domain.repository.PreferenceRepository;
import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdatePushTokenUseCase_Factory implements Factory<UpdatePushTokenUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdatePushTokenUseCase_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdatePushTokenUseCase get() {
    // Each get triggers four provider lookups and one constructor call. The factory keeps none of
    // the results.
    return newInstance(authRepositoryProvider.get(), userRepositoryProvider.get(), preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdatePushTokenUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdatePushTokenUseCase_Factory(authRepositoryProvider, userRepositoryProvider, preferenceRepositoryProvider, ioDispatcherProvider);
  }

  public static UpdatePushTokenUseCase newInstance(AuthRepository authRepository,
      UserRepository userRepository, PreferenceRepository preferenceRepository,
      CoroutineDispatcher ioDispatcher) {
    return new UpdatePushTokenUseCase(authRepository, userRepository, preferenceRepository, ioDispatcher);
  }
}
