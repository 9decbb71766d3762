/*
 * Provides the history mapper to dependency injection: each get() pulls a LanguageListRepository
 * from its provider and passes it to MapperModule, which builds the mapper. create builds a new
 * factory on every call, so caching depends on how the injection graph uses it.
 */
package com.torberex.data.di;

import com.torberex.data.mapper.aiplus.AiPlusHistoryMapper;
import com.torberex.domain.repository.LanguageListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapperModule_ProvideAiPlusHistoryEntityMapperFactory implements Factory<AiPlusHistoryMapper> {
  private final Provider<LanguageListRepository> languageListRepositoryProvider;

  public MapperModule_ProvideAiPlusHistoryEntityMapperFactory(
      Provider<LanguageListRepository> languageListRepositoryProvider) {
    this.languageListRepositoryProvider = languageListRepositoryProvider;
  }

  @Override
  public AiPlusHistoryMapper get() {
    return provideAiPlusHistoryEntityMapper(languageListRepositoryProvider.get());
  }

  public static MapperModule_ProvideAiPlusHistoryEntityMapperFactory create(
      Provider<LanguageListRepository> languageListRepositoryProvider) {
    return new MapperModule_ProvideAiPlusHistoryEntityMapperFactory(languageListRepositoryProvider);
  }

  public static AiPlusHistoryMapper provideAiPlusHistoryEntityMapper(
      LanguageListRepository languageListRepository) {
    // checkNotNullFromProvides throws if the module returns null, so callers of get() never
    // receive a null mapper.
    return Preconditions.checkNotNullFromProvides(MapperModule.INSTANCE.provideAiPlusHistoryEntityMapper(languageListRepository));
  }
}
