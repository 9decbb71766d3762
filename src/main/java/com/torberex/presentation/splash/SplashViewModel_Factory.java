/*
 * Builds SplashViewModel instances for Dagger from twelve use-case providers. The constructor and
 * create only store the providers. Nothing is resolved until get, which calls get on all twelve in
 * declaration order and passes the results to newInstance, which calls the SplashViewModel
 * constructor. The constructor, create, get and newInstance all list the twelve in the same order,
 * and a change to the view model's constructor has to be mirrored in each.
 */
package com.torberex.presentation.splash;

import com.torberex.domain.usecase.langset.GetLangSetUseCase;
import com.torberex.domain.usecase.langset.SyncLangSetUseCase;
import com.torberex.domain.usecase.language.GetSystemLanguageIdByCodeUseCase;
import com.torberex.domain.usecase.language.SyncLanguageListUseCase;
import com.torberex.domain.usecase.language.SyncSystemLanguageCodeUseCase;
import com.torberex.domain.usecase.service.GetServiceInfoOneShotUseCase;
import com.torberex.domain.usecase.settings.CheckSelectUpdateShownDateUseCase;
import com.torberex.domain.usecase.settings.GetNewsNotShownDateOneShotUseCase;
import com.torberex.domain.usecase.settings.PostPushInfoOneShotUseCase;
import com.torberex.domain.usecase.settings.UpdateNewsNotShownDateUseCase;
import com.torberex.domain.usecase.settings.UpdateSelectUpdateNotShownDateUseCase;
import com.torberex.domain.usecase.translate.UpdateAiplusToneIndexUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * Each provider field is final and set once in the constructor. They are held unresolved so that
   * every get draws its instances afresh from the providers, whether those hand back new or shared
   * objects.
   */
  private final Provider<GetServiceInfoOneShotUseCase> getServiceInfoOneShotUseCaseProvider;

  private final Provider<GetNewsNotShownDateOneShotUseCase> getNewsNotShownDateOneShotUseCaseProvider;

  private final Provider<SyncSystemLanguageCodeUseCase> syncSystemLanguageCodeUseCaseProvider;

  private final Provider<SyncLanguageListUseCase> syncLanguageListUseCaseProvider;

  private final Provider<SyncLangSetUseCase> syncLangSetUseCaseProvider;

  private final Provider<GetLangSetUseCase> getLangSetUseCaseProvider;

  private final Provider<UpdateNewsNotShownDateUseCase> updateNewsNotShownDateUseCaseProvider;

  private final Provider<GetSystemLanguageIdByCodeUseCase> getSystemLanguageIdByCodeUseCaseProvider;

  private final Provider<PostPushInfoOneShotUseCase> postPushInfoOneShotUseCaseProvider;

  private final Provider<UpdateAiplusToneIndexUseCase> updateAiplusToneIndexUseCaseProvider;

  private final Provider<UpdateSelectUpdateNotShownDateUseCase> updateSelectUpdateNotShownDateUseCaseProvider;

  /**
   * This is the last of the twelve fields; its position matches the last constructor parameter of
   * SplashViewModel.
   */
  private final Provider<CheckSelectUpdateShownDateUseCase> checkSelectUpdateShownDateUseCaseProvider;

  /**
   * Takes the providers in the same order as the fields and as SplashViewModel's constructor. No
   * provider is called here, so building the factory does not construct any use case.
   */
  public SplashViewModel_Factory(
      Provider<GetServiceInfoOneShotUseCase> getServiceInfoOneShotUseCaseProvider,
      Provider<GetNewsNotShownDateOneShotUseCase> getNewsNotShownDateOneShotUseCaseProvider,
      Provider<SyncSystemLanguageCodeUseCase> syncSystemLanguageCodeUseCaseProvider,
      Provider<SyncLanguageListUseCase> syncLanguageListUseCaseProvider,
      Provider<SyncLangSetUseCase> syncLangSetUseCaseProvider,
      Provider<GetLangSetUseCase> getLangSetUseCaseProvider,
      Provider<UpdateNewsNotShownDateUseCase> updateNewsNotShownDateUseCaseProvider,
      Provider<GetSystemLanguageIdByCodeUseCase> getSystemLanguageIdByCodeUseCaseProvider,
      Provider<PostPushInfoOneShotUseCase> postPushInfoOneShotUseCaseProvider,
      Provider<UpdateAiplusToneIndexUseCase> updateAiplusToneIndexUseCaseProvider,
      Provider<UpdateSelectUpdateNotShownDateUseCase> updateSelectUpdateNotShownDateUseCaseProvider,
      Provider<CheckSelectUpdateShownDateUseCase> checkSelectUpdateShownDateUseCaseProvider) {
    // These are plain assignments with no null checks. A null provider is only noticed when get
    // dereferences it and throws NullPointerException.
    this.getServiceInfoOneShotUseCaseProvider = getServiceInfoOneShotUseCaseProvider;
    this.getNewsNotShownDateOneShotUseCaseProvider = getNewsNotShownDateOneShotUseCaseProvider;
    this.syncSystemLanguageCodeUseCaseProvider = syncSystemLanguageCodeUseCaseProvider;
    this.syncLanguageListUseCaseProvider = syncLanguageListUseCaseProvider;
    this.syncLangSetUseCaseProvider = syncLangSetUseCaseProvider;
    this.getLangSetUseCaseProvider = getLangSetUseCaseProvider;
    this.updateNewsNotShownDateUseCaseProvider = updateNewsNotShownDateUseCaseProvider;
    this.getSystemLanguageIdByCodeUseCaseProvider = getSystemLanguageIdByCodeUseCaseProvider;
    this.postPushInfoOneShotUseCaseProvider = postPushInfoOneShotUseCaseProvider;
    this.updateAiplusToneIndexUseCaseProvider = updateAiplusToneIndexUseCaseProvider;
    this.updateSelectUpdateNotShownDateUseCaseProvider = updateSelectUpdateNotShownDateUseCaseProvider;
    this.checkSelectUpdateShownDateUseCaseProvider = checkSelectUpdateShownDateUseCaseProvider;
  }

  @Override
  public SplashViewModel get() {
    // Each get builds a new SplashViewModel and calls the providers left to right. An exception
    // from one stops the rest: if the sixth, for GetLangSetUseCase, throws, the remaining six are
    // never asked and no view model is created.
    return newInstance(getServiceInfoOneShotUseCaseProvider.get(), getNewsNotShownDateOneShotUseCaseProvider.get(), syncSystemLanguageCodeUseCaseProvider.get(), syncLanguageListUseCaseProvider.get(), syncLangSetUseCaseProvider.get(), getLangSetUseCaseProvider.get(), updateNewsNotShownDateUseCaseProvider.get(), getSystemLanguageIdByCodeUseCaseProvider.get(), postPushInfoOneShotUseCaseProvider.get(), updateAiplusToneIndexUseCaseProvider.get(), updateSelectUpdateNotShownDateUseCaseProvider.get(), checkSelectUpdateShownDateUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor. It forwards the twelve providers unchanged and returns
   * a new factory on each call, with no caching.
   */
  public static SplashViewModel_Factory create(
      Provider<GetServiceInfoOneShotUseCase> getServiceInfoOneShotUseCaseProvider,
      Provider<GetNewsNotShownDateOneShotUseCase> getNewsNotShownDateOneShotUseCaseProvider,
      Provider<SyncSystemLanguageCodeUseCase> syncSystemLanguageCodeUseCaseProvider,
      Provider<SyncLanguageListUseCase> syncLanguageListUseCaseProvider,
      Provider<SyncLangSetUseCase> syncLangSetUseCaseProvider,
      Provider<GetLangSetUseCase> getLangSetUseCaseProvider,
      Provider<UpdateNewsNotShownDateUseCase> updateNewsNotShownDateUseCaseProvider,
      Provider<GetSystemLanguageIdByCodeUseCase> getSystemLanguageIdByCodeUseCaseProvider,
      Provider<PostPushInfoOneShotUseCase> postPushInfoOneShotUseCaseProvider,
      Provider<UpdateAiplusToneIndexUseCase> updateAiplusToneIndexUseCaseProvider,
      Provider<UpdateSelectUpdateNotShownDateUseCase> updateSelectUpdateNotShownDateUseCaseProvider,
      Provider<CheckSelectUpdateShownDateUseCase> checkSelectUpdateShownDateUseCaseProvider) {
    return new SplashViewModel_Factory(getServiceInfoOneShotUseCaseProvider, getNewsNotShownDateOneShotUseCaseProvider, syncSystemLanguageCodeUseCaseProvider, syncLanguageListUseCaseProvider, syncLangSetUseCaseProvider, getLangSetUseCaseProvider, updateNewsNotShownDateUseCaseProvider, getSystemLanguageIdByCodeUseCaseProvider, postPushInfoOneShotUseCaseProvider, updateAiplusToneIndexUseCaseProvider, updateSelectUpdateNotShownDateUseCaseProvider, checkSelectUpdateShownDateUseCaseProvider);
  }

  /**
   * Builds the view model from use cases that are already resolved, so a caller holding instances
   * rather than providers can skip the factory object entirely.
   */
  public static SplashViewModel newInstance(
      GetServiceInfoOneShotUseCase getServiceInfoOneShotUseCase,
      GetNewsNotShownDateOneShotUseCase getNewsNotShownDateOneShotUseCase,
      SyncSystemLanguageCodeUseCase syncSystemLanguageCodeUseCase,
      SyncLanguageListUseCase syncLanguageListUseCase, SyncLangSetUseCase syncLangSetUseCase,
      GetLangSetUseCase getLangSetUseCase, UpdateNewsNotShownDateUseCase updateNewsNotShownDateUseCase,
      GetSystemLanguageIdByCodeUseCase getSystemLanguageIdByCodeUseCase,
      PostPushInfoOneShotUseCase postPushInfoOneShotUseCase,
      UpdateAiplusToneIndexUseCase updateAiplusToneIndexUseCase,
      UpdateSelectUpdateNotShownDateUseCase updateSelectUpdateNotShownDateUseCase,
      CheckSelectUpdateShownDateUseCase checkSelectUpdateShownDateUseCase) {
    // Arguments are passed in the order SplashViewModel's constructor declares them. Since every
    // parameter type differs, an out-of-order argument fails to compile instead of silently
    // swapping values.
    return new SplashViewModel(getServiceInfoOneShotUseCase, getNewsNotShownDateOneShotUseCase, syncSystemLanguageCodeUseCase, syncLanguageListUseCase, syncLangSetUseCase, getLangSetUseCase, updateNewsNotShownDateUseCase, getSystemLanguageIdByCodeUseCase, postPushInfoOneShotUseCase, updateAiplusToneIndexUseCase, updateSelectUpdateNotShownDateUseCase, checkSelectUpdateShownDateUseCase);
  }
}
