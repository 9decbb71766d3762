/*
 * Builds SettingVersionCheckViewModel instances for Dagger from two providers, a
 * GetServiceInfoAtFlowUseCase and a String build version. The constructor and create only store
 * the providers. get resolves both and passes them, use case first, to newInstance, which calls
 * the view model's constructor.
 */
package com.torberex.presentation.setting.screen.versioncheck;

import com.torberex.domain.usecase.service.GetServiceInfoAtFlowUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingVersionCheckViewModel_Factory implements Factory<SettingVersionCheckViewModel> {
  private final Provider<GetServiceInfoAtFlowUseCase> getServiceInfoAtFlowUseCaseProvider;

  /**
   * Held unresolved like the use-case provider, so the String is fetched at each get rather than
   * when the factory is built.
   */
  private final Provider<String> buildVersionProvider;

  public SettingVersionCheckViewModel_Factory(
      Provider<GetServiceInfoAtFlowUseCase> getServiceInfoAtFlowUseCaseProvider,
      Provider<String> buildVersionProvider) {
    this.getServiceInfoAtFlowUseCaseProvider = getServiceInfoAtFlowUseCaseProvider;
    this.buildVersionProvider = buildVersionProvider;
  }

  @Override
  public SettingVersionCheckViewModel get() {
    // Each call builds a new view model; nothing is cached here.
    return newInstance(getServiceInfoAtFlowUseCaseProvider.get(), buildVersionProvider.get());
  }

  public static SettingVersionCheckViewModel_Factory create(
      Provider<GetServiceInfoAtFlowUseCase> getServiceInfoAtFlowUseCaseProvider,
      Provider<String> buildVersionProvider) {
    return new SettingVersionCheckViewModel_Factory(getServiceInfoAtFlowUseCaseProvider, buildVersionProvider);
  }

  /**
   * Builds the view model directly from resolved values, without any provider.
   */
  public static SettingVersionCheckViewModel newInstance(
      GetServiceInfoAtFlowUseCase getServiceInfoAtFlowUseCase, String buildVersion) {
    return new SettingVersionCheckViewModel(getServiceInfoAtFlowUseCase, buildVersion);
  }
}
