/*
 * Supplies TranslateRepositoryImpl for Dagger by combining four dependencies: the translate api,
 * the recent-translation DAO, the bookmark repository and the user repository. Construction and
 * create only keep the providers; get resolves all four in parameter order and forwards them to
 * newInstance, which holds the one constructor call, so a change to the repository's constructor
 * means updating the fields, both parameter lists and that call together.
 */
package com.torberex.data.repository;

import com.torberex.data.local.db.dao.TranslateRecentDao;
import com.torberex.data.service.TranslateApi;
import com.torberex.domain.repository.TranslateBookmarkRepository;
import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TranslateRepositoryImpl_Factory implements Factory<TranslateRepositoryImpl> {
  private final Provider<TranslateApi> translateApiProvider;

  private final Provider<TranslateRecentDao> translateRecentDaoProvider;

  private final Provider<TranslateBookmarkRepository> translateBookmarkRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public TranslateRepositoryImpl_Factory(Provider<TranslateApi> translateApiProvider,
      Provider<TranslateRecentDao> translateRecentDaoProvider,
      Provider<TranslateBookmarkRepository> translateBookmarkRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Providers are stored without a null check; a null one surfaces as a NullPointerException
    // only when get runs, not here.
    this.translateApiProvider = translateApiProvider;
    this.translateRecentDaoProvider = translateRecentDaoProvider;
    this.translateBookmarkRepositoryProvider = translateBookmarkRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Returns a fresh repository per call; Java evaluates the four get calls left to right, so if
   * the DAO provider throws, the bookmark and user providers are never asked.
   */
  @Override
  public TranslateRepositoryImpl get() {
    return newInstance(translateApiProvider.get(), translateRecentDaoProvider.get(), translateBookmarkRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static TranslateRepositoryImpl_Factory create(
      Provider<TranslateApi> translateApiProvider,
      Provider<TranslateRecentDao> translateRecentDaoProvider,
      Provider<TranslateBookmarkRepository> translateBookmarkRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new TranslateRepositoryImpl_Factory(translateApiProvider, translateRecentDaoProvider, translateBookmarkRepositoryProvider, userRepositoryProvider);
  }

  public static TranslateRepositoryImpl newInstance(TranslateApi translateApi,
      TranslateRecentDao translateRecentDao,
      TranslateBookmarkRepository translateBookmarkRepository, UserRepository userRepository) {
    return new TranslateRepositoryImpl(translateApi, translateRecentDao, translateBookmarkRepository, userRepository);
  }
}
