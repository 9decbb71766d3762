/*
 * Supplies NotificationRemoteDataSourceImpl to Dagger from a UserApi provider and a
 * LanguageListRepository provider. create and the constructor just hold the providers; get
 * resolves them in that order, and newInstance performs the single constructor call, also usable
 * directly with ready objects.
 */
package com.torberex.data.repository.notification;

import com.torberex.data.service.UserApi;
import com.torberex.domain.repository.LanguageListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationRemoteDataSourceImpl_Factory implements Factory<NotificationRemoteDataSourceImpl> {
  private final Provider<UserApi> userApiProvider;

  private final Provider<LanguageListRepository> languageListRepositoryProvider;

  public NotificationRemoteDataSourceImpl_Factory(Provider<UserApi> userApiProvider,
      Provider<LanguageListRepository> languageListRepositoryProvider) {
    this.userApiProvider = userApiProvider;
    this.languageListRepositoryProvider = languageListRepositoryProvider;
  }

  /**
   * A new data source per call; if the user api provider throws, the language list provider is not
   * asked.
   */
  @Override
  public NotificationRemoteDataSourceImpl get() {
    return newInstance(userApiProvider.get(), languageListRepositoryProvider.get());
  }

  public static NotificationRemoteDataSourceImpl_Factory create(Provider<UserApi> userApiProvider,
      Provider<LanguageListRepository> languageListRepositoryProvider) {
    return new NotificationRemoteDataSourceImpl_Factory(userApiProvider, languageListRepositoryProvider);
  }

  public static NotificationRemoteDataSourceImpl newInstance(UserApi userApi,
      LanguageListRepository languageListRepository) {
    return new NotificationRemoteDataSourceImpl(userApi, languageListRepository);
  }
}
