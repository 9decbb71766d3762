/*
 * Builds ProofreadHomeViewModel instances from four use cases: user lookup, archive histories,
 * recent proofread language and private user info. The factory keeps one provider for each
 * dependency. Each get call resolves all four in constructor order and hands them to newInstance,
 * which calls the constructor. create is the static entry point that wraps the providers into a
 * factory without resolving any of them.
 */
package com.torberex.presentation.proofread;

import com.torberex.domain.usecase.archive.GetArchiveHistoriesUseCase;
import com.torberex.domain.usecase.lite.GetRecentProofreadLanguageUseCase;
import com.torberex.domain.usecase.user.GetUserPrivateInfoUseCase;
import com.torberex.domain.usecase.user.GetUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProofreadHomeViewModel_Factory implements Factory<ProofreadHomeViewModel> {
  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  /**
   * Field names here drop the UseCase suffix, but each field still holds a provider of the full
   * use case type.
   */
  private final Provider<GetArchiveHistoriesUseCase> getArchiveHistoriesProvider;

  private final Provider<GetRecentProofreadLanguageUseCase> getRecentProofreadLanguageProvider;

  private final Provider<GetUserPrivateInfoUseCase> getUserPrivateInfoProvider;

  public ProofreadHomeViewModel_Factory(Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetArchiveHistoriesUseCase> getArchiveHistoriesProvider,
      Provider<GetRecentProofreadLanguageUseCase> getRecentProofreadLanguageProvider,
      Provider<GetUserPrivateInfoUseCase> getUserPrivateInfoProvider) {
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.getArchiveHistoriesProvider = getArchiveHistoriesProvider;
    this.getRecentProofreadLanguageProvider = getRecentProofreadLanguageProvider;
    this.getUserPrivateInfoProvider = getUserPrivateInfoProvider;
  }

  @Override
  public ProofreadHomeViewModel get() {
    // Every call resolves all four providers again, so the view model receives whatever instances
    // the providers' scopes give at that moment.
    return newInstance(getUserUseCaseProvider.get(), getArchiveHistoriesProvider.get(), getRecentProofreadLanguageProvider.get(), getUserPrivateInfoProvider.get());
  }

  public static ProofreadHomeViewModel_Factory create(
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetArchiveHistoriesUseCase> getArchiveHistoriesProvider,
      Provider<GetRecentProofreadLanguageUseCase> getRecentProofreadLanguageProvider,
      Provider<GetUserPrivateInfoUseCase> getUserPrivateInfoProvider) {
    return new ProofreadHomeViewModel_Factory(getUserUseCaseProvider, getArchiveHistoriesProvider, getRecentProofreadLanguageProvider, getUserPrivateInfoProvider);
  }

  /**
   * Lets a caller that holds ready dependencies build the view model without providers; argument
   * order must mirror the constructor's parameters.
   */
  public static ProofreadHomeViewModel newInstance(GetUserUseCase getUserUseCase,
      GetArchiveHistoriesUseCase getArchiveHistories,
      GetRecentProofreadLanguageUseCase getRecentProofreadLanguage,
      GetUserPrivateInfoUseCase getUserPrivateInfo) {
    return new ProofreadHomeViewModel(getUserUseCase, getArchiveHistories, getRecentProofreadLanguage, getUserPrivateInfo);
  }
}
