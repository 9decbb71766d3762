/*
 * Builds GetRecentSelectLanguageListUseCase objects for Dagger from a SettingsRepository and a
 * CoroutineDispatcher. The factory stores only the two providers. get() pulls a value from each
 * when asked and forwards them through newInstance, so repeated get() calls create distinct
 * use-case objects.
 */
package com.torberex.domain.usecase.translate;

import com.torberex.domain.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetRecentSelectLanguageListUseCase_Factory implements Factory<GetRecentSelectLanguageListUseCase> {
  private final Provider<SettingsRepository> settingRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetRecentSelectLanguageListUseCase_Factory(
      Provider<SettingsRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetRecentSelectLanguageListUseCase get() {
    return newInstance(settingRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetRecentSelectLanguageListUseCase_Factory create(
      Provider<SettingsRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetRecentSelectLanguageListUseCase_Factory(settingRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Direct construction path that takes values already resolved. The repository comes first and
   * the dispatcher second, as the constructor expects.
   */
  public static GetRecentSelectLanguageListUseCase newInstance(
      SettingsRepository settingRepository, CoroutineDispatcher ioDispatcher) {
    return new GetRecentSelectLanguageListUseCase(settingRepository, ioDispatcher);
  }
}
