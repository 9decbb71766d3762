/*
 * Supplies UpdateNotificationEtiquetteTimeSettingUseCase objects. The constructor or create stores
 * a user repository provider and a dispatcher provider. Each get reads both once and passes them
 * to newInstance, which calls the use case constructor.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateNotificationEtiquetteTimeSettingUseCase_Factory implements Factory<UpdateNotificationEtiquetteTimeSettingUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Gives the dispatcher the use case receives. Its value is read anew at each get rather than
   * kept by the factory.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateNotificationEtiquetteTimeSettingUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateNotificationEtiquetteTimeSettingUseCase get() {
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateNotificationEtiquetteTimeSettingUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateNotificationEtiquetteTimeSettingUseCase_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Static helper shared by get and by callers that already have both values, so construction
   * lives in one place.
   */
  public static UpdateNotificationEtiquetteTimeSettingUseCase newInstance(
      UserRepository userRepository, CoroutineDispatcher ioDispatcher) {
    return new UpdateNotificationEtiquetteTimeSettingUseCase(userRepository, ioDispatcher);
  }
}
