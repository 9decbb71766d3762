/*
 * Assembles SyncLanguageDataUseCase for Dagger out of eight other use cases and a
 * CoroutineDispatcher: user lookup, a system language code change check, a local datastore update
 * of that code, clearing and syncing the lang set, clearing and syncing the language list, and
 * service info. The factory keeps one provider per dependency and resolves none of them until get,
 * which asks all nine in constructor order and passes the results to newInstance. It only wires
 * these pieces and calls none of their methods.
 */
package com.torberex.domain.usecase.language;

import com.torberex.domain.usecase.langset.CheckSystemLanguageCodeChangedUseCase;
import com.torberex.domain.usecase.langset.ClearLangSetUseCase;
import com.torberex.domain.usecase.langset.SyncLangSetUseCase;
import com.torberex.domain.usecase.service.GetServiceInfoUseCase;
import com.torberex.domain.usecase.settings.UpdateLocalDatastoreSystemLanguageCodeUseCase;
import com.torberex.domain.usecase.user.GetUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SyncLanguageDataUseCase_Factory implements Factory<SyncLanguageDataUseCase> {
  /**
   * Each field wraps a provider so the matching use case is created or fetched at get time rather
   * than when this factory is made.
   */
  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<CheckSystemLanguageCodeChangedUseCase> checkSystemLanguageCodeChangedUseCaseProvider;

  private final Provider<UpdateLocalDatastoreSystemLanguageCodeUseCase> updateLocalDatastoreSystemLanguageCodeUseCaseProvider;

  private final Provider<ClearLangSetUseCase> clearLangSetUseCaseProvider;

  private final Provider<ClearLanguageListUseCase> clearLanguageListUseCaseProvider;

  private final Provider<SyncLanguageListUseCase> syncLanguageListUseCaseProvider;

  private final Provider<SyncLangSetUseCase> syncLangSetUseCaseProvider;

  private final Provider<GetServiceInfoUseCase> getServiceInfoUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Parameter order here must match the order used in create, get and newInstance; all nine
   * declared types differ, so swapping two arguments shows up as a type mismatch rather than
   * silent miswiring, unless one type extends another.
   */
  public SyncLanguageDataUseCase_Factory(Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<CheckSystemLanguageCodeChangedUseCase> checkSystemLanguageCodeChangedUseCaseProvider,
      Provider<UpdateLocalDatastoreSystemLanguageCodeUseCase> updateLocalDatastoreSystemLanguageCodeUseCaseProvider,
      Provider<ClearLangSetUseCase> clearLangSetUseCaseProvider,
      Provider<ClearLanguageListUseCase> clearLanguageListUseCaseProvider,
      Provider<SyncLanguageListUseCase> syncLanguageListUseCaseProvider,
      Provider<SyncLangSetUseCase> syncLangSetUseCaseProvider,
      Provider<GetServiceInfoUseCase> getServiceInfoUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.checkSystemLanguageCodeChangedUseCaseProvider = checkSystemLanguageCodeChangedUseCaseProvider;
    this.updateLocalDatastoreSystemLanguageCodeUseCaseProvider = updateLocalDatastoreSystemLanguageCodeUseCaseProvider;
    this.clearLangSetUseCaseProvider = clearLangSetUseCaseProvider;
    this.clearLanguageListUseCaseProvider = clearLanguageListUseCaseProvider;
    this.syncLanguageListUseCaseProvider = syncLanguageListUseCaseProvider;
    this.syncLangSetUseCaseProvider = syncLangSetUseCaseProvider;
    this.getServiceInfoUseCaseProvider = getServiceInfoUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Java evaluates the nine get calls left to right; for example, if the fifth,
   * clearLanguageListUseCaseProvider, throws, the first four dependencies have already been
   * resolved, the last four are never asked and no use case is built. Each successful call returns
   * a new SyncLanguageDataUseCase.
   */
  @Override
  public SyncLanguageDataUseCase get() {
    return newInstance(getUserUseCaseProvider.get(), checkSystemLanguageCodeChangedUseCaseProvider.get(), updateLocalDatastoreSystemLanguageCodeUseCaseProvider.get(), clearLangSetUseCaseProvider.get(), clearLanguageListUseCaseProvider.get(), syncLanguageListUseCaseProvider.get(), syncLangSetUseCaseProvider.get(), getServiceInfoUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Only wraps the nine providers in a new factory; no provider is called here, so a binding that
   * fails shows up later at get.
   */
  public static SyncLanguageDataUseCase_Factory create(Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<CheckSystemLanguageCodeChangedUseCase> checkSystemLanguageCodeChangedUseCaseProvider,
      Provider<UpdateLocalDatastoreSystemLanguageCodeUseCase> updateLocalDatastoreSystemLanguageCodeUseCaseProvider,
      Provider<ClearLangSetUseCase> clearLangSetUseCaseProvider,
      Provider<ClearLanguageListUseCase> clearLanguageListUseCaseProvider,
      Provider<SyncLanguageListUseCase> syncLanguageListUseCaseProvider,
      Provider<SyncLangSetUseCase> syncLangSetUseCaseProvider,
      Provider<GetServiceInfoUseCase> getServiceInfoUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SyncLanguageDataUseCase_Factory(getUserUseCaseProvider, checkSystemLanguageCodeChangedUseCaseProvider, updateLocalDatastoreSystemLanguageCodeUseCaseProvider, clearLangSetUseCaseProvider, clearLanguageListUseCaseProvider, syncLanguageListUseCaseProvider, syncLangSetUseCaseProvider, getServiceInfoUseCaseProvider, ioDispatcherProvider);
  }

  /**
   * Direct construction path shared by get and by callers that already hold all nine objects, such
   * as tests; it performs no checks of its own.
   */
  public static SyncLanguageDataUseCase newInstance(GetUserUseCase getUserUseCase,
      CheckSystemLanguageCodeChangedUseCase checkSystemLanguageCodeChangedUseCase,
      UpdateLocalDatastoreSystemLanguageCodeUseCase updateLocalDatastoreSystemLanguageCodeUseCase,
      ClearLangSetUseCase clearLangSetUseCase, ClearLanguageListUseCase clearLanguageListUseCase,
      SyncLanguageListUseCase syncLanguageListUseCase, SyncLangSetUseCase syncLangSetUseCase,
      GetServiceInfoUseCase getServiceInfoUseCase, CoroutineDispatcher ioDispatcher) {
    return new SyncLanguageDataUseCase(getUserUseCase, checkSystemLanguageCodeChangedUseCase, updateLocalDatastoreSystemLanguageCodeUseCase, clearLangSetUseCase, clearLanguageListUseCase, syncLanguageListUseCase, syncLangSetUseCase, getServiceInfoUseCase, ioDispatcher);
  }
}
