/*
 * Creates ApplyUsingLanguageCampaignDelayTimeUseCase for Dagger from a PreferenceStorage provider
 * and a CoroutineDispatcher provider. The factory holds only the two providers. get() resolves
 * both when called and hands them to newInstance, which constructs a new use case, so each call
 * returns a distinct object that uses whatever PreferenceStorage the provider returns at that
 * time.
 */
package com.torberex.domain.usecase.settings;

import com.torberex.domain.preference.PreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ApplyUsingLanguageCampaignDelayTimeUseCase_Factory implements Factory<ApplyUsingLanguageCampaignDelayTimeUseCase> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ApplyUsingLanguageCampaignDelayTimeUseCase_Factory(
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ApplyUsingLanguageCampaignDelayTimeUseCase get() {
    return newInstance(preferenceStorageProvider.get(), ioDispatcherProvider.get());
  }

  public static ApplyUsingLanguageCampaignDelayTimeUseCase_Factory create(
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ApplyUsingLanguageCampaignDelayTimeUseCase_Factory(preferenceStorageProvider, ioDispatcherProvider);
  }

  /**
   * A static way to build the use case from concrete values without providers. The argument order
   * mirrors the use case constructor: storage, then dispatcher.
   */
  public static ApplyUsingLanguageCampaignDelayTimeUseCase newInstance(
      PreferenceStorage preferenceStorage, CoroutineDispatcher ioDispatcher) {
    return new ApplyUsingLanguageCampaignDelayTimeUseCase(preferenceStorage, ioDispatcher);
  }
}
