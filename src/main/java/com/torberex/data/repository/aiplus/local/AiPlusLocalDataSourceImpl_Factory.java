/*
 * Builds AiPlusLocalDataSourceImpl objects for Dagger from two providers, one for the history DAO
 * and one for the history mapper. get() pulls one value from each provider and passes both to
 * newInstance, which calls the constructor with them in the same order. The static create wraps
 * the two providers in a new factory.
 */
package com.torberex.data.repository.aiplus.local;

import com.torberex.data.database.dao.AiPlusHistoryDao;
import com.torberex.data.mapper.aiplus.AiPlusHistoryMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AiPlusLocalDataSourceImpl_Factory implements Factory<AiPlusLocalDataSourceImpl> {
  private final Provider<AiPlusHistoryDao> aiPlusHistoryDaoProvider;

  private final Provider<AiPlusHistoryMapper> aiPlusHistoryMapperProvider;

  public AiPlusLocalDataSourceImpl_Factory(Provider<AiPlusHistoryDao> aiPlusHistoryDaoProvider,
      Provider<AiPlusHistoryMapper> aiPlusHistoryMapperProvider) {
    this.aiPlusHistoryDaoProvider = aiPlusHistoryDaoProvider;
    this.aiPlusHistoryMapperProvider = aiPlusHistoryMapperProvider;
  }

  @Override
  public AiPlusLocalDataSourceImpl get() {
    // The DAO provider is read before the mapper provider, since Java evaluates arguments left to
    // right; each call returns a new data source.
    return newInstance(aiPlusHistoryDaoProvider.get(), aiPlusHistoryMapperProvider.get());
  }

  public static AiPlusLocalDataSourceImpl_Factory create(
      Provider<AiPlusHistoryDao> aiPlusHistoryDaoProvider,
      Provider<AiPlusHistoryMapper> aiPlusHistoryMapperProvider) {
    return new AiPlusLocalDataSourceImpl_Factory(aiPlusHistoryDaoProvider, aiPlusHistoryMapperProvider);
  }

  /**
   * Builds a data source from objects already in hand, without going through the providers.
   */
  public static AiPlusLocalDataSourceImpl newInstance(AiPlusHistoryDao aiPlusHistoryDao,
      AiPlusHistoryMapper aiPlusHistoryMapper) {
    return new AiPlusLocalDataSourceImpl(aiPlusHistoryDao, aiPlusHistoryMapper);
  }
}
