/*
 * Builds BaiduSpeechToText objects from five dependencies: the user use case, the Baidu token
 * fetch and update use cases, the Baidu request use case, and the package info provider. get pulls
 * one value from each provider, in the order of the constructor parameters, and passes them to
 * newInstance, which calls the BaiduSpeechToText constructor directly. Unlike the SttModule path,
 * there is no null check on the result, because a constructor cannot return null.
 */
package com.torberex.presentation.translate.stt;

import com.torberex.domain.usecase.stt.GetBaiduSttAccessTokenUseCase;
import com.torberex.domain.usecase.stt.RequestBaiduSTTUseCase;
import com.torberex.domain.usecase.stt.UpdateBaiduSttAccessTokenUseCase;
import com.torberex.domain.usecase.user.GetUserUseCase;
import com.torberex.presentation.common.util.PackageInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaiduSpeechToText_Factory implements Factory<BaiduSpeechToText> {
  /**
   * The providers are stored rather than their values, so each get can receive different instances
   * if the bindings are unscoped.
   */
  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<GetBaiduSttAccessTokenUseCase> getBaiduSttAccessTokenUseCaseProvider;

  private final Provider<RequestBaiduSTTUseCase> requestBaiduSTTUseCaseProvider;

  private final Provider<UpdateBaiduSttAccessTokenUseCase> updateBaiduSttAccessTokenUseCaseProvider;

  private final Provider<PackageInfoProvider> packageInfoProvider;

  public BaiduSpeechToText_Factory(Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetBaiduSttAccessTokenUseCase> getBaiduSttAccessTokenUseCaseProvider,
      Provider<RequestBaiduSTTUseCase> requestBaiduSTTUseCaseProvider,
      Provider<UpdateBaiduSttAccessTokenUseCase> updateBaiduSttAccessTokenUseCaseProvider,
      Provider<PackageInfoProvider> packageInfoProvider) {
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.getBaiduSttAccessTokenUseCaseProvider = getBaiduSttAccessTokenUseCaseProvider;
    this.requestBaiduSTTUseCaseProvider = requestBaiduSTTUseCaseProvider;
    this.updateBaiduSttAccessTokenUseCaseProvider = updateBaiduSttAccessTokenUseCaseProvider;
    this.packageInfoProvider = packageInfoProvider;
  }

  /**
   * Creates a new BaiduSpeechToText on every call. The five providers are read left to right, so
   * if one throws, construction stops before the later ones are touched.
   */
  @Override
  public BaiduSpeechToText get() {
    return newInstance(getUserUseCaseProvider.get(), getBaiduSttAccessTokenUseCaseProvider.get(), requestBaiduSTTUseCaseProvider.get(), updateBaiduSttAccessTokenUseCaseProvider.get(), packageInfoProvider.get());
  }

  public static BaiduSpeechToText_Factory create(Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetBaiduSttAccessTokenUseCase> getBaiduSttAccessTokenUseCaseProvider,
      Provider<RequestBaiduSTTUseCase> requestBaiduSTTUseCaseProvider,
      Provider<UpdateBaiduSttAccessTokenUseCase> updateBaiduSttAccessTokenUseCaseProvider,
      Provider<PackageInfoProvider> packageInfoProvider) {
    return new BaiduSpeechToText_Factory(getUserUseCaseProvider, getBaiduSttAccessTokenUseCaseProvider, requestBaiduSTTUseCaseProvider, updateBaiduSttAccessTokenUseCaseProvider, packageInfoProvider);
  }

  /**
   * Lets callers that already hold the five dependencies build an instance without going through
   * providers.
   */
  public static BaiduSpeechToText newInstance(GetUserUseCase getUserUseCase,
      GetBaiduSttAccessTokenUseCase getBaiduSttAccessTokenUseCase,
      RequestBaiduSTTUseCase requestBaiduSTTUseCase,
      UpdateBaiduSttAccessTokenUseCase updateBaiduSttAccessTokenUseCase,
      PackageInfoProvider packageInfoProvider) {
    return new BaiduSpeechToText(getUserUseCase, getBaiduSttAccessTokenUseCase, requestBaiduSTTUseCase, updateBaiduSttAccessTokenUseCase, packageInfoProvider);
  }
}
