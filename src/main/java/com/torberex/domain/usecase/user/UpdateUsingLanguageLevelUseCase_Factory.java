/*
 * Supplies UpdateUsingLanguageLevelUseCase objects. The user repository and dispatcher providers,
 * kept in final fields, are queried once per get. Their values go to newInstance, which invokes
 * the use case constructor, so nothing is cached between calls.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateUsingLanguageLevelUseCase_Factory implements Factory<UpdateUsingLanguageLevelUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Argument order is repository provider first, dispatcher provider second, matching create and
   * newInstance.
   */
  public UpdateUsingLanguageLevelUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateUsingLanguageLevelUseCase get() {
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateUsingLanguageLevelUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateUsingLanguageLevelUseCase_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Callable without a factory when both dependencies are already at hand.
   */
  public static UpdateUsingLanguageLevelUseCase newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher) {
    return new UpdateUsingLanguageLevelUseCase(userRepository, ioDispatcher);
  }
}
