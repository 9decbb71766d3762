/*
 * Builds ProofreadLangSelectorViewModel instances for Dagger from six use-case providers. The
 * constructor and create only store the providers. Each get call then pulls one object from every
 * provider and passes them, in a fixed order, to newInstance, which calls the view model
 * constructor. newInstance can also be called directly when the use cases are already at hand,
 * bypassing the providers.
 */
package com.torberex.presentation.proofread.languageselector;

import com.torberex.domain.usecase.language.GetLanguageByIdUseCase;
import com.torberex.domain.usecase.language.GetLanguageByTypeUseCase;
import com.torberex.domain.usecase.lite.GetRecentLangListByTypeUseCase;
import com.torberex.domain.usecase.lite.GetRecentProofreadLanguageUseCase;
import com.torberex.domain.usecase.lite.SetRecentProofreadLanguageUseCase;
import com.torberex.domain.usecase.translate.UpdateRecentSelectLanguageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProofreadLangSelectorViewModel_Factory implements Factory<ProofreadLangSelectorViewModel> {
  /**
   * Providers are held rather than use-case values, so each get can request objects anew; the
   * scope of each provider decides whether repeated get calls share the same use case.
   */
  private final Provider<GetRecentLangListByTypeUseCase> getRecentLangListByTypeUseCaseProvider;

  private final Provider<UpdateRecentSelectLanguageUseCase> updateRecentSelectLanguageUseCaseProvider;

  private final Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider;

  private final Provider<GetLanguageByTypeUseCase> getLanguageByTypeUseCaseProvider;

  private final Provider<GetRecentProofreadLanguageUseCase> getRecentProofreadLanguageUseCaseProvider;

  private final Provider<SetRecentProofreadLanguageUseCase> setRecentProofreadLanguageUseCaseProvider;

  public ProofreadLangSelectorViewModel_Factory(
      Provider<GetRecentLangListByTypeUseCase> getRecentLangListByTypeUseCaseProvider,
      Provider<UpdateRecentSelectLanguageUseCase> updateRecentSelectLanguageUseCaseProvider,
      Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider,
      Provider<GetLanguageByTypeUseCase> getLanguageByTypeUseCaseProvider,
      Provider<GetRecentProofreadLanguageUseCase> getRecentProofreadLanguageUseCaseProvider,
      Provider<SetRecentProofreadLanguageUseCase> setRecentProofreadLanguageUseCaseProvider) {
    this.getRecentLangListByTypeUseCaseProvider = getRecentLangListByTypeUseCaseProvider;
    this.updateRecentSelectLanguageUseCaseProvider = updateRecentSelectLanguageUseCaseProvider;
    this.getLanguageByIdUseCaseProvider = getLanguageByIdUseCaseProvider;
    this.getLanguageByTypeUseCaseProvider = getLanguageByTypeUseCaseProvider;
    this.getRecentProofreadLanguageUseCaseProvider = getRecentProofreadLanguageUseCaseProvider;
    this.setRecentProofreadLanguageUseCaseProvider = setRecentProofreadLanguageUseCaseProvider;
  }

  /**
   * Calls all six providers in argument order on every invocation and caches nothing, so two get
   * calls yield two distinct view models.
   */
  @Override
  public ProofreadLangSelectorViewModel get() {
    return newInstance(getRecentLangListByTypeUseCaseProvider.get(), updateRecentSelectLanguageUseCaseProvider.get(), getLanguageByIdUseCaseProvider.get(), getLanguageByTypeUseCaseProvider.get(), getRecentProofreadLanguageUseCaseProvider.get(), setRecentProofreadLanguageUseCaseProvider.get());
  }

  /**
   * Equivalent to calling the constructor. It neither checks nor calls the providers, so a null
   * provider only surfaces as a NullPointerException at the first get.
   */
  public static ProofreadLangSelectorViewModel_Factory create(
      Provider<GetRecentLangListByTypeUseCase> getRecentLangListByTypeUseCaseProvider,
      Provider<UpdateRecentSelectLanguageUseCase> updateRecentSelectLanguageUseCaseProvider,
      Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider,
      Provider<GetLanguageByTypeUseCase> getLanguageByTypeUseCaseProvider,
      Provider<GetRecentProofreadLanguageUseCase> getRecentProofreadLanguageUseCaseProvider,
      Provider<SetRecentProofreadLanguageUseCase> setRecentProofreadLanguageUseCaseProvider) {
    return new ProofreadLangSelectorViewModel_Factory(getRecentLangListByTypeUseCaseProvider, updateRecentSelectLanguageUseCaseProvider, getLanguageByIdUseCaseProvider, getLanguageByTypeUseCaseProvider, getRecentProofreadLanguageUseCaseProvider, setRecentProofreadLanguageUseCaseProvider);
  }

  /**
   * The argument order mirrors the ProofreadLangSelectorViewModel constructor. Adding, removing or
   * reordering a dependency there needs matching changes to the fields, the constructor, create,
   * get and this method. Otherwise the view model constructor call no longer matches.
   */
  public static ProofreadLangSelectorViewModel newInstance(
      GetRecentLangListByTypeUseCase getRecentLangListByTypeUseCase,
      UpdateRecentSelectLanguageUseCase updateRecentSelectLanguageUseCase,
      GetLanguageByIdUseCase getLanguageByIdUseCase,
      GetLanguageByTypeUseCase getLanguageByTypeUseCase,
      GetRecentProofreadLanguageUseCase getRecentProofreadLanguageUseCase,
      SetRecentProofreadLanguageUseCase setRecentProofreadLanguageUseCase) {
    return new ProofreadLangSelectorViewModel(getRecentLangListByTypeUseCase, updateRecentSelectLanguageUseCase, getLanguageByIdUseCase, getLanguageByTypeUseCase, getRecentProofreadLanguageUseCase, setRecentProofreadLanguageUseCase);
  }
}
