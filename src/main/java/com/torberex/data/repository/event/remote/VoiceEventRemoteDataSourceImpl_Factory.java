/*
 * Supplies VoiceEventRemoteDataSourceImpl objects to Dagger from three providers: the voice event
 * API, the language list repository and the util repository. get() asks each provider once per
 * call and hands the results to newInstance(), which runs the three-argument constructor. create()
 * wraps the three providers in a new factory without calling them.
 */
package com.torberex.data.repository.event.remote;

import com.torberex.data.service.VoiceEventApi;
import com.torberex.domain.repository.LanguageListRepository;
import com.torberex.domain.repository.UtilRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class VoiceEventRemoteDataSourceImpl_Factory implements Factory<VoiceEventRemoteDataSourceImpl> {
  private final Provider<VoiceEventApi> voiceEventAPIProvider;

  private final Provider<LanguageListRepository> languageListRepositoryProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  public VoiceEventRemoteDataSourceImpl_Factory(Provider<VoiceEventApi> voiceEventAPIProvider,
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<UtilRepository> utilRepositoryProvider) {
    this.voiceEventAPIProvider = voiceEventAPIProvider;
    this.languageListRepositoryProvider = languageListRepositoryProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
  }

  @Override
  public VoiceEventRemoteDataSourceImpl get() {
    // Java evaluates arguments left to right, so the providers are queried in API, language list,
    // util order; if one throws, the later ones are not asked and nothing is built.
    return newInstance(voiceEventAPIProvider.get(), languageListRepositoryProvider.get(), utilRepositoryProvider.get());
  }

  public static VoiceEventRemoteDataSourceImpl_Factory create(
      Provider<VoiceEventApi> voiceEventAPIProvider,
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<UtilRepository> utilRepositoryProvider) {
    return new VoiceEventRemoteDataSourceImpl_Factory(voiceEventAPIProvider, languageListRepositoryProvider, utilRepositoryProvider);
  }

  /**
   * Lets a caller that already holds all three dependencies build the data source without going
   * through providers.
   */
  public static VoiceEventRemoteDataSourceImpl newInstance(VoiceEventApi voiceEventAPI,
      LanguageListRepository languageListRepository, UtilRepository utilRepository) {
    return new VoiceEventRemoteDataSourceImpl(voiceEventAPI, languageListRepository, utilRepository);
  }
}
