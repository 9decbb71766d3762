/*
 * Builds PhoneNumberCaptchaViewModel instances for Dagger from three use cases: captcha image
 * fetch, captcha validation post and SMS auth validation. The factory stores one Provider per use
 * case. get pulls a value from each and passes all three to newInstance, which calls the view
 * model constructor in that fixed argument order. create is a static alternative to the
 * constructor that takes the same three providers.
 */
package com.torberex.presentation.auth.validation.captcha;

import com.torberex.domain.usecase.auth.GetCaptchaImageUseCase;
import com.torberex.domain.usecase.auth.GetSmsAuthValidateUseCase;
import com.torberex.domain.usecase.auth.PostCaptchaValidateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneNumberCaptchaViewModel_Factory implements Factory<PhoneNumberCaptchaViewModel> {
  private final Provider<GetCaptchaImageUseCase> getCaptchaImageUseCaseProvider;

  private final Provider<PostCaptchaValidateUseCase> postCaptchaValidateUseCaseProvider;

  private final Provider<GetSmsAuthValidateUseCase> getSmsAuthValidateUseCaseProvider;

  public PhoneNumberCaptchaViewModel_Factory(
      Provider<GetCaptchaImageUseCase> getCaptchaImageUseCaseProvider,
      Provider<PostCaptchaValidateUseCase> postCaptchaValidateUseCaseProvider,
      Provider<GetSmsAuthValidateUseCase> getSmsAuthValidateUseCaseProvider) {
    this.getCaptchaImageUseCaseProvider = getCaptchaImageUseCaseProvider;
    this.postCaptchaValidateUseCaseProvider = postCaptchaValidateUseCaseProvider;
    this.getSmsAuthValidateUseCaseProvider = getSmsAuthValidateUseCaseProvider;
  }

  @Override
  public PhoneNumberCaptchaViewModel get() {
    // The providers are read in constructor-parameter order on every call, so each new view model
    // receives freshly provided dependencies. Whether those are shared depends on the providers'
    // own scope.
    return newInstance(getCaptchaImageUseCaseProvider.get(), postCaptchaValidateUseCaseProvider.get(), getSmsAuthValidateUseCaseProvider.get());
  }

  public static PhoneNumberCaptchaViewModel_Factory create(
      Provider<GetCaptchaImageUseCase> getCaptchaImageUseCaseProvider,
      Provider<PostCaptchaValidateUseCase> postCaptchaValidateUseCaseProvider,
      Provider<GetSmsAuthValidateUseCase> getSmsAuthValidateUseCaseProvider) {
    return new PhoneNumberCaptchaViewModel_Factory(getCaptchaImageUseCaseProvider, postCaptchaValidateUseCaseProvider, getSmsAuthValidateUseCaseProvider);
  }

  /**
   * Static so callers that already hold the three use cases can build the view model without
   * providers. Swapping arguments of the same type order would be a compile error here, since the
   * three types differ.
   */
  public static PhoneNumberCaptchaViewModel newInstance(GetCaptchaImageUseCase getCaptchaImageUseCase,
      PostCaptchaValidateUseCase postCaptchaValidateUseCase,
      GetSmsAuthValidateUseCase getSmsAuthValidateUseCase) {
    return new PhoneNumberCaptchaViewModel(getCaptchaImageUseCase, postCaptchaValidateUseCase, getSmsAuthValidateUseCase);
  }
}
