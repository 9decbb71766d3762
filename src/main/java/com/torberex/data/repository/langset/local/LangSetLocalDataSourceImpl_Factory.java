/*
 * Supplies LangSetLocalDataSourceImpl objects to Dagger by handing the LangSetDao from the stored
 * Provider to newInstance(), which calls the constructor; create() wraps a provider in a new
 * factory.
 */
package com.torberex.data.repository.langset.local;

import com.torberex.data.database.dao.LangSetDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class LangSetLocalDataSourceImpl_Factory implements Factory<LangSetLocalDataSourceImpl> {
  private final Provider<LangSetDao> langSetDaoProvider;

  public LangSetLocalDataSourceImpl_Factory(Provider<LangSetDao> langSetDaoProvider) {
    this.langSetDaoProvider = langSetDaoProvider;
  }

  @Override
  public LangSetLocalDataSourceImpl get() {
    // A new data source is returned on every call, even if the provider keeps returning the same
    // DAO.
    return newInstance(langSetDaoProvider.get());
  }

  public static LangSetLocalDataSourceImpl_Factory create(
      Provider<LangSetDao> langSetDaoProvider) {
    return new LangSetLocalDataSourceImpl_Factory(langSetDaoProvider);
  }

  public static LangSetLocalDataSourceImpl newInstance(LangSetDao langSetDao) {
    return new LangSetLocalDataSourceImpl(langSetDao);
  }
}
