/*
 * Builds SignUpViewModel instances from eight use-case providers. The constructor only stores
 * them. Each get() pulls one value from every provider in field order and hands them to
 * newInstance, which forwards them unchanged to the SignUpViewModel constructor. create() wraps
 * the constructor, and newInstance lets callers pass ready use cases directly.
 */
package com.torberex.presentation.auth.signup;

import com.torberex.domain.usecase.auth.HasExistEmailUseCase;
import com.torberex.domain.usecase.auth.HasExistUsernameUseCase;
import com.torberex.domain.usecase.auth.PostSignUpUseCase;
import com.torberex.domain.usecase.langset.CheckSystemLanguageCodeChangedUseCase;
import com.torberex.domain.usecase.language.GetLanguageByTypeUseCase;
import com.torberex.domain.usecase.language.GetSystemLanguageUseCase;
import com.torberex.domain.usecase.settings.PostPushInfoUseCase;
import com.torberex.domain.usecase.user.GetMeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  /**
   * Each field holds the provider for one constructor argument. Their order matches the
   * SignUpViewModel constructor, not the order of the imports.
   */
  private final Provider<GetSystemLanguageUseCase> getSystemLanguageProvider;

  private final Provider<CheckSystemLanguageCodeChangedUseCase> checkSystemLanguageCodeChangedProvider;

  private final Provider<GetLanguageByTypeUseCase> getLanguageByTypeProvider;

  private final Provider<HasExistEmailUseCase> hasExistEmailProvider;

  private final Provider<HasExistUsernameUseCase> hasExistUsernameProvider;

  private final Provider<PostSignUpUseCase> postSignUpProvider;

  private final Provider<GetMeUseCase> getMeProvider;

  private final Provider<PostPushInfoUseCase> postPushInfoProvider;

  /**
   * Only stores the providers, so no use case is created until get() runs.
   */
  public SignUpViewModel_Factory(Provider<GetSystemLanguageUseCase> getSystemLanguageProvider,
      Provider<CheckSystemLanguageCodeChangedUseCase> checkSystemLanguageCodeChangedProvider,
      Provider<GetLanguageByTypeUseCase> getLanguageByTypeProvider,
      Provider<HasExistEmailUseCase> hasExistEmailProvider,
      Provider<HasExistUsernameUseCase> hasExistUsernameProvider,
      Provider<PostSignUpUseCase> postSignUpProvider, Provider<GetMeUseCase> getMeProvider,
      Provider<PostPushInfoUseCase> postPushInfoProvider) {
    this.getSystemLanguageProvider = getSystemLanguageProvider;
    this.checkSystemLanguageCodeChangedProvider = checkSystemLanguageCodeChangedProvider;
    this.getLanguageByTypeProvider = getLanguageByTypeProvider;
    this.hasExistEmailProvider = hasExistEmailProvider;
    this.hasExistUsernameProvider = hasExistUsernameProvider;
    this.postSignUpProvider = postSignUpProvider;
    this.getMeProvider = getMeProvider;
    this.postPushInfoProvider = postPushInfoProvider;
  }

  /**
   * Builds a fresh view model on each call with no caching. Providers are called left to right, so
   * if one throws, the later providers are not asked and no view model is returned.
   */
  @Override
  public SignUpViewModel get() {
    return newInstance(getSystemLanguageProvider.get(), checkSystemLanguageCodeChangedProvider.get(), getLanguageByTypeProvider.get(), hasExistEmailProvider.get(), hasExistUsernameProvider.get(), postSignUpProvider.get(), getMeProvider.get(), postPushInfoProvider.get());
  }

  /**
   * Gives the same result as the public constructor, as a static entry point.
   */
  public static SignUpViewModel_Factory create(
      Provider<GetSystemLanguageUseCase> getSystemLanguageProvider,
      Provider<CheckSystemLanguageCodeChangedUseCase> checkSystemLanguageCodeChangedProvider,
      Provider<GetLanguageByTypeUseCase> getLanguageByTypeProvider,
      Provider<HasExistEmailUseCase> hasExistEmailProvider,
      Provider<HasExistUsernameUseCase> hasExistUsernameProvider,
      Provider<PostSignUpUseCase> postSignUpProvider, Provider<GetMeUseCase> getMeProvider,
      Provider<PostPushInfoUseCase> postPushInfoProvider) {
    return new SignUpViewModel_Factory(getSystemLanguageProvider, checkSystemLanguageCodeChangedProvider, getLanguageByTypeProvider, hasExistEmailProvider, hasExistUsernameProvider, postSignUpProvider, getMeProvider, postPushInfoProvider);
  }

  /**
   * Forwards arguments in this order: system language, language-change check, language by type,
   * email check, username check, sign-up, me, push info. Changing the SignUpViewModel constructor
   * requires matching edits here, in get(), in create() and in this factory's constructor.
   */
  public static SignUpViewModel newInstance(GetSystemLanguageUseCase getSystemLanguage,
      CheckSystemLanguageCodeChangedUseCase checkSystemLanguageCodeChanged,
      GetLanguageByTypeUseCase getLanguageByType, HasExistEmailUseCase hasExistEmail,
      HasExistUsernameUseCase hasExistUsername, PostSignUpUseCase postSignUp, GetMeUseCase getMe,
      PostPushInfoUseCase postPushInfo) {
    return new SignUpViewModel(getSystemLanguage, checkSystemLanguageCodeChanged, getLanguageByType, hasExistEmail, hasExistUsername, postSignUp, getMe, postPushInfo);
  }
}
