/*
 * Builds MyPointViewModel instances from four use cases. The constructor, or the static create,
 * stores one provider per use case. get asks each provider for a value in order (language, point
 * history, user info, coupon) and passes the values to newInstance, which calls the view model
 * constructor. No instance is cached, so every get call constructs a new view model.
 */
package com.torberex.presentation.mypage.screen.mypoint;

import com.torberex.domain.usecase.language.GetLanguageByCodeAtFlowUseCase;
import com.torberex.domain.usecase.point.GetPointHistoryUseCase;
import com.torberex.domain.usecase.user.GetUserInfoUseCase;
import com.torberex.domain.usecase.user.SubmitCouponUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyPointViewModel_Factory implements Factory<MyPointViewModel> {
  // Providers are held rather than resolved values, so no use case is obtained until a view model
  // is actually built.
  private final Provider<GetLanguageByCodeAtFlowUseCase> getLanguageByCodeAtFlowUseCaseProvider;

  private final Provider<GetPointHistoryUseCase> getPointHistoryUseCaseProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<SubmitCouponUseCase> submitCouponUseCaseProvider;

  public MyPointViewModel_Factory(
      Provider<GetLanguageByCodeAtFlowUseCase> getLanguageByCodeAtFlowUseCaseProvider,
      Provider<GetPointHistoryUseCase> getPointHistoryUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<SubmitCouponUseCase> submitCouponUseCaseProvider) {
    this.getLanguageByCodeAtFlowUseCaseProvider = getLanguageByCodeAtFlowUseCaseProvider;
    this.getPointHistoryUseCaseProvider = getPointHistoryUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.submitCouponUseCaseProvider = submitCouponUseCaseProvider;
  }

  @Override
  public MyPointViewModel get() {
    // The argument order must match the parameter order of newInstance and of the MyPointViewModel
    // constructor: language, point history, user info, coupon.
    return newInstance(getLanguageByCodeAtFlowUseCaseProvider.get(), getPointHistoryUseCaseProvider.get(), getUserInfoUseCaseProvider.get(), submitCouponUseCaseProvider.get());
  }

  // Static counterpart of the constructor; it returns a new factory on every call.
  public static MyPointViewModel_Factory create(
      Provider<GetLanguageByCodeAtFlowUseCase> getLanguageByCodeAtFlowUseCaseProvider,
      Provider<GetPointHistoryUseCase> getPointHistoryUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<SubmitCouponUseCase> submitCouponUseCaseProvider) {
    return new MyPointViewModel_Factory(getLanguageByCodeAtFlowUseCaseProvider, getPointHistoryUseCaseProvider, getUserInfoUseCaseProvider, submitCouponUseCaseProvider);
  }

  // Builds a view model from use cases that are already resolved and skips the providers; get
  // delegates here after resolving them.
  public static MyPointViewModel newInstance(
      GetLanguageByCodeAtFlowUseCase getLanguageByCodeAtFlowUseCase,
      GetPointHistoryUseCase getPointHistoryUseCase, GetUserInfoUseCase getUserInfoUseCase,
      SubmitCouponUseCase submitCouponUseCase) {
    return new MyPointViewModel(getLanguageByCodeAtFlowUseCase, getPointHistoryUseCase, getUserInfoUseCase, submitCouponUseCase);
  }
}
