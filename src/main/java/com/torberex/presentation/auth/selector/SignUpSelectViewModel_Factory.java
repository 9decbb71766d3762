/*
 * Builds SignUpSelectViewModel instances for Dagger from providers of
 * CheckSystemLanguageCodeChangedUseCase, PostSignInUseCase, GetMeUseCase and PostPushInfoUseCase.
 * create stores the four providers, and get resolves each of them once per call in constructor
 * order. newInstance performs the construction, so a caller that already holds the use cases can
 * bypass the providers.
 */
package com.torberex.presentation.auth.selector;

import com.torberex.domain.usecase.auth.PostSignInUseCase;
import com.torberex.domain.usecase.langset.CheckSystemLanguageCodeChangedUseCase;
import com.torberex.domain.usecase.settings.PostPushInfoUseCase;
import com.torberex.domain.usecase.user.GetMeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpSelectViewModel_Factory implements Factory<SignUpSelectViewModel> {
  /**
   * The providers are stored unresolved so that each get call fetches its instances at that
   * moment.
   */
  private final Provider<CheckSystemLanguageCodeChangedUseCase> checkSystemLanguageCodeChangedUseCaseProvider;

  private final Provider<PostSignInUseCase> postSignInUseCaseProvider;

  private final Provider<GetMeUseCase> getMeUseCaseProvider;

  private final Provider<PostPushInfoUseCase> postPushInfoUseCaseProvider;

  public SignUpSelectViewModel_Factory(
      Provider<CheckSystemLanguageCodeChangedUseCase> checkSystemLanguageCodeChangedUseCaseProvider,
      Provider<PostSignInUseCase> postSignInUseCaseProvider,
      Provider<GetMeUseCase> getMeUseCaseProvider,
      Provider<PostPushInfoUseCase> postPushInfoUseCaseProvider) {
    this.checkSystemLanguageCodeChangedUseCaseProvider = checkSystemLanguageCodeChangedUseCaseProvider;
    this.postSignInUseCaseProvider = postSignInUseCaseProvider;
    this.getMeUseCaseProvider = getMeUseCaseProvider;
    this.postPushInfoUseCaseProvider = postPushInfoUseCaseProvider;
  }

  @Override
  public SignUpSelectViewModel get() {
    // The argument order follows the view model constructor's parameter order. Since the four
    // types differ, a swapped pair would not compile. Nothing is cached, so each call builds a new
    // view model.
    return newInstance(checkSystemLanguageCodeChangedUseCaseProvider.get(), postSignInUseCaseProvider.get(), getMeUseCaseProvider.get(), postPushInfoUseCaseProvider.get());
  }

  public static SignUpSelectViewModel_Factory create(
      Provider<CheckSystemLanguageCodeChangedUseCase> checkSystemLanguageCodeChangedUseCaseProvider,
      Provider<PostSignInUseCase> postSignInUseCaseProvider,
      Provider<GetMeUseCase> getMeUseCaseProvider,
      Provider<PostPushInfoUseCase> postPushInfoUseCaseProvider) {
    return new SignUpSelectViewModel_Factory(checkSystemLanguageCodeChangedUseCaseProvider, postSignInUseCaseProvider, getMeUseCaseProvider, postPushInfoUseCaseProvider);
  }

  public static SignUpSelectViewModel newInstance(
      CheckSystemLanguageCodeChangedUseCase checkSystemLanguageCodeChangedUseCase,
      PostSignInUseCase postSignInUseCase, GetMeUseCase getMeUseCase,
      PostPushInfoUseCase postPushInfoUseCase) {
    // This is the factory's only construction path, and get goes through it too.
    return new SignUpSelectViewModel(checkSystemLanguageCodeChangedUseCase, postSignInUseCase, getMeUseCase, postPushInfoUseCase);
  }
}
