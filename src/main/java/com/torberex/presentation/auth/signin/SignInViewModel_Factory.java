/*
 * Builds SignInViewModel instances from seven use-case providers. The constructor only stores the
 * providers. Each get() call pulls one value from every provider and passes them to newInstance,
 * which calls the view model constructor with the same argument order. create() is a static
 * shortcut for the constructor, and newInstance can be called directly when the use cases are
 * already at hand.
 */
package com.torberex.presentation.auth.signin;

import com.torberex.domain.usecase.auth.GetAuthCheckSumUseCase;
import com.torberex.domain.usecase.auth.PostSignInUseCase;
import com.torberex.domain.usecase.langset.CheckSystemLanguageCodeChangedUseCase;
import com.torberex.domain.usecase.language.GetLanguageByCodeUseCase;
import com.torberex.domain.usecase.settings.GetSystemLanguageCodeUseCase;
import com.torberex.domain.usecase.settings.PostPushInfoUseCase;
import com.torberex.domain.usecase.user.GetMeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  /**
   * Each provider field below backs one SignInViewModel constructor argument. None is null-checked
   * here, so a null provider fails only when get() calls it.
   */
  private final Provider<GetAuthCheckSumUseCase> getAuthCheckSumUseCaseProvider;

  private final Provider<PostSignInUseCase> postSignInUseCaseProvider;

  private final Provider<GetMeUseCase> getMeUseCaseProvider;

  private final Provider<GetSystemLanguageCodeUseCase> getSystemLanguageCodeUseCaseProvider;

  private final Provider<CheckSystemLanguageCodeChangedUseCase> checkSystemLanguageCodeChangedUseCaseProvider;

  private final Provider<GetLanguageByCodeUseCase> getLanguageByCodeUseCaseProvider;

  private final Provider<PostPushInfoUseCase> postPushInfoUseCaseProvider;

  public SignInViewModel_Factory(Provider<GetAuthCheckSumUseCase> getAuthCheckSumUseCaseProvider,
      Provider<PostSignInUseCase> postSignInUseCaseProvider,
      Provider<GetMeUseCase> getMeUseCaseProvider,
      Provider<GetSystemLanguageCodeUseCase> getSystemLanguageCodeUseCaseProvider,
      Provider<CheckSystemLanguageCodeChangedUseCase> checkSystemLanguageCodeChangedUseCaseProvider,
      Provider<GetLanguageByCodeUseCase> getLanguageByCodeUseCaseProvider,
      Provider<PostPushInfoUseCase> postPushInfoUseCaseProvider) {
    this.getAuthCheckSumUseCaseProvider = getAuthCheckSumUseCaseProvider;
    this.postSignInUseCaseProvider = postSignInUseCaseProvider;
    this.getMeUseCaseProvider = getMeUseCaseProvider;
    this.getSystemLanguageCodeUseCaseProvider = getSystemLanguageCodeUseCaseProvider;
    this.checkSystemLanguageCodeChangedUseCaseProvider = checkSystemLanguageCodeChangedUseCaseProvider;
    this.getLanguageByCodeUseCaseProvider = getLanguageByCodeUseCaseProvider;
    this.postPushInfoUseCaseProvider = postPushInfoUseCaseProvider;
  }

  /**
   * Builds a new SignInViewModel on every call with nothing cached. Providers are called left to
   * right, so a provider that throws stops creation before the later providers are touched.
   */
  @Override
  public SignInViewModel get() {
    return newInstance(getAuthCheckSumUseCaseProvider.get(), postSignInUseCaseProvider.get(), getMeUseCaseProvider.get(), getSystemLanguageCodeUseCaseProvider.get(), checkSystemLanguageCodeChangedUseCaseProvider.get(), getLanguageByCodeUseCaseProvider.get(), postPushInfoUseCaseProvider.get());
  }

  /**
   * Gives the same result as the public constructor but returns the concrete factory type, so
   * callers can use both get() and newInstance.
   */
  public static SignInViewModel_Factory create(
      Provider<GetAuthCheckSumUseCase> getAuthCheckSumUseCaseProvider,
      Provider<PostSignInUseCase> postSignInUseCaseProvider,
      Provider<GetMeUseCase> getMeUseCaseProvider,
      Provider<GetSystemLanguageCodeUseCase> getSystemLanguageCodeUseCaseProvider,
      Provider<CheckSystemLanguageCodeChangedUseCase> checkSystemLanguageCodeChangedUseCaseProvider,
      Provider<GetLanguageByCodeUseCase> getLanguageByCodeUseCaseProvider,
      Provider<PostPushInfoUseCase> postPushInfoUseCaseProvider) {
    return new SignInViewModel_Factory(getAuthCheckSumUseCaseProvider, postSignInUseCaseProvider, getMeUseCaseProvider, getSystemLanguageCodeUseCaseProvider, checkSystemLanguageCodeChangedUseCaseProvider, getLanguageByCodeUseCaseProvider, postPushInfoUseCaseProvider);
  }

  /**
   * Argument order mirrors the SignInViewModel constructor exactly: checksum, sign-in, me, system
   * language code, language-change check, language by code, push info. Adding a constructor
   * parameter means changing this method, get(), create() and this factory's constructor together.
   */
  public static SignInViewModel newInstance(GetAuthCheckSumUseCase getAuthCheckSumUseCase,
      PostSignInUseCase postSignInUseCase, GetMeUseCase getMeUseCase,
      GetSystemLanguageCodeUseCase getSystemLanguageCodeUseCase,
      CheckSystemLanguageCodeChangedUseCase checkSystemLanguageCodeChangedUseCase,
      GetLanguageByCodeUseCase getLanguageByCodeUseCase, PostPushInfoUseCase postPushInfoUseCase) {
    return new SignInViewModel(getAuthCheckSumUseCase, postSignInUseCase, getMeUseCase, getSystemLanguageCodeUseCase, checkSystemLanguageCodeChangedUseCase, getLanguageByCodeUseCase, postPushInfoUseCase);
  }
}
