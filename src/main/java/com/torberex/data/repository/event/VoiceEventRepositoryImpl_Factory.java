/*
 * Supplies VoiceEventRepositoryImpl objects to Dagger: get() pulls a VoiceEventRemoteDataSource
 * from the stored Provider and passes it to newInstance(), the one place in this factory that
 * calls the constructor, while create() wraps a provider in a new factory.
 */
package com.torberex.data.repository.event;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class VoiceEventRepositoryImpl_Factory implements Factory<VoiceEventRepositoryImpl> {
  private final Provider<VoiceEventRemoteDataSource> voiceEventRemoteDataSourceProvider;

  public VoiceEventRepositoryImpl_Factory(
      Provider<VoiceEventRemoteDataSource> voiceEventRemoteDataSourceProvider) {
    this.voiceEventRemoteDataSourceProvider = voiceEventRemoteDataSourceProvider;
  }

  @Override
  public VoiceEventRepositoryImpl get() {
    // The constructor does not check its provider, so a null one first fails here with a
    // NullPointerException.
    return newInstance(voiceEventRemoteDataSourceProvider.get());
  }

  public static VoiceEventRepositoryImpl_Factory create(
      Provider<VoiceEventRemoteDataSource> voiceEventRemoteDataSourceProvider) {
    return new VoiceEventRepositoryImpl_Factory(voiceEventRemoteDataSourceProvider);
  }

  public static VoiceEventRepositoryImpl newInstance(
      VoiceEventRemoteDataSource voiceEventRemoteDataSource) {
    return new VoiceEventRepositoryImpl(voiceEventRemoteDataSource);
  }
}
