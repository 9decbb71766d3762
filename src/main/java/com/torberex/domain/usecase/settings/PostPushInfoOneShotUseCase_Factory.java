/*
 * Supplies PostPushInfoOneShotUseCase instances to Dagger from five providers: user, Firebase,
 * auth and preference repositories plus a coroutine dispatcher. The constructor and create only
 * store the providers. On each call, get() resolves each provider once, in the order user,
 * Firebase, auth, preference, dispatcher. newInstance then passes the results to the use case
 * constructor in that same order. No instance is kept in the factory, so every get() returns a new
 * use case.
 */
package com.torberex.domain.usecase.settings;

import com.torberex.domain.repository.AuthRepository;
import com.torberex.domain.repository.FirebaseRepository;
import com.torberex.domain.repository.PreferenceRepository;
import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PostPushInfoOneShotUseCase_Factory implements Factory<PostPushInfoOneShotUseCase> {
  /**
   * The five provider fields are read only in get(), each exactly once per call.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Stores all five providers without calling any of them, so no repository is created while the
   * factory is built.
   */
  public PostPushInfoOneShotUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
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

  @Override
  public PostPushInfoOneShotUseCase get() {
    // Resolves the user, Firebase, auth and preference repositories and then the dispatcher, one
    // provider call each, before any use case code runs.
    return newInstance(userRepositoryProvider.get(), firebaseRepositoryProvider.get(), authRepositoryProvider.get(), preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static PostPushInfoOneShotUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PostPushInfoOneShotUseCase_Factory(userRepositoryProvider, firebaseRepositoryProvider, authRepositoryProvider, preferenceRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Direct path for callers holding all five dependencies; get() also routes through here.
   */
  public static PostPushInfoOneShotUseCase newInstance(UserRepository userRepository,
      FirebaseRepository firebaseRepository, AuthRepository authRepository,
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new PostPushInfoOneShotUseCase(userRepository, firebaseRepository, authRepository, preferenceRepository, ioDispatcher);
  }
}
