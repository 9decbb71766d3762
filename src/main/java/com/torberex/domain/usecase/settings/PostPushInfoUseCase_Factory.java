/*
 * Creates PostPushInfoUseCase objects from providers of user, Firebase, auth and preference
 * repositories and a coroutine dispatcher. Building the factory, through the constructor or
 * create, only records the providers. Each get() asks every provider once and forwards the five
 * values, in declaration order, to newInstance. That method calls the use case constructor and
 * returns a new object each time.
 */
package com.torberex.domain.usecase.settings;

import com.torberex.domain.repository.AuthRepository;
import com.torberex.domain.repository.FirebaseRepository;
import com.torberex.domain.repository.PreferenceRepository;
import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PostPushInfoUseCase_Factory implements Factory<PostPushInfoUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  /**
   * Dispatcher provider; its value is always the last constructor argument of the use case.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Null providers are not rejected here; arguments in get() are evaluated left to right, so the
   * first null one in that order throws NullPointerException.
   */
  public PostPushInfoUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Sharing of repositories between use cases built by successive calls depends entirely on the
   * providers' own scoping.
   */
  @Override
  public PostPushInfoUseCase get() {
    return newInstance(userRepositoryProvider.get(), firebaseRepositoryProvider.get(), authRepositoryProvider.get(), preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Equivalent to calling the constructor; no provider is invoked.
   */
  public static PostPushInfoUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PostPushInfoUseCase_Factory(userRepositoryProvider, firebaseRepositoryProvider, authRepositoryProvider, preferenceRepositoryProvider, ioDispatcherProvider);
  }

  public static PostPushInfoUseCase newInstance(UserRepository userRepository,
      FirebaseRepository firebaseRepository, AuthRepository authRepository,
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new PostPushInfoUseCase(userRepository, firebaseRepository, authRepository, preferenceRepository, ioDispatcher);
  }
}
