/*
 * Supplies a SpeechToText by passing six dependencies to SttModule.provideStt: the user use case,
 * the Baidu token fetch, request and token update use cases, the Google request use case, and the
 * package info provider. get resolves each provider once per call, in constructor order, then
 * hands the values to the static provideStt, which forwards them to the SttModule singleton. The
 * result is checked for null before it is returned, so a null from the module raises an exception
 * here rather than later. Which implementation comes back is decided inside SttModule, not in this
 * class.
 */
package com.torberex.presentation.translate.di;

import com.torberex.domain.usecase.stt.GetBaiduSttAccessTokenUseCase;
import com.torberex.domain.usecase.stt.RequestBaiduSTTUseCase;
import com.torberex.domain.usecase.stt.RequestGoogleSttUseCase;
import com.torberex.domain.usecase.stt.UpdateBaiduSttAccessTokenUseCase;
import com.torberex.domain.usecase.user.GetUserUseCase;
import com.torberex.presentation.common.util.PackageInfoProvider;
import com.torberex.presentation.translate.stt.SpeechToText;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SttModule_ProvideSttFactory implements Factory<SpeechToText> {
  /**
   * Each provider is held for the lifetime of the factory and queried again on every get.
   */
  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<GetBaiduSttAccessTokenUseCase> getBaiduSttAccessTokenUseCaseProvider;

  private final Provider<RequestBaiduSTTUseCase> requestBaiduSTTUseCaseProvider;

  private final Provider<UpdateBaiduSttAccessTokenUseCase> updateBaiduSttAccessTokenUseCaseProvider;

  private final Provider<RequestGoogleSttUseCase> requestGoogleSttUseCaseProvider;

  private final Provider<PackageInfoProvider> packageInfoProvider;

  public SttModule_ProvideSttFactory(Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetBaiduSttAccessTokenUseCase> getBaiduSttAccessTokenUseCaseProvider,
      Provider<RequestBaiduSTTUseCase> requestBaiduSTTUseCaseProvider,
      Provider<UpdateBaiduSttAccessTokenUseCase> updateBaiduSttAccessTokenUseCaseProvider,
      Provider<RequestGoogleSttUseCase> requestGoogleSttUseCaseProvider,
      Provider<PackageInfoProvider> packageInfoProvider) {
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.getBaiduSttAccessTokenUseCaseProvider = getBaiduSttAccessTokenUseCaseProvider;
    this.requestBaiduSTTUseCaseProvider = requestBaiduSTTUseCaseProvider;
    this.updateBaiduSttAccessTokenUseCaseProvider = updateBaiduSttAccessTokenUseCaseProvider;
    this.requestGoogleSttUseCaseProvider = requestGoogleSttUseCaseProvider;
    this.packageInfoProvider = packageInfoProvider;
  }

  /**
   * Nothing is cached. Every call resolves all six providers and asks the module again, so any
   * scoping must be applied by the caller.
   */
  @Override
  public SpeechToText get() {
    return provideStt(getUserUseCaseProvider.get(), getBaiduSttAccessTokenUseCaseProvider.get(), requestBaiduSTTUseCaseProvider.get(), updateBaiduSttAccessTokenUseCaseProvider.get(), requestGoogleSttUseCaseProvider.get(), packageInfoProvider.get());
  }

  /**
   * Does the same as the constructor, so a component can build the factory from providers without
   * naming the constructor.
   */
  public static SttModule_ProvideSttFactory create(Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetBaiduSttAccessTokenUseCase> getBaiduSttAccessTokenUseCaseProvider,
      Provider<RequestBaiduSTTUseCase> requestBaiduSTTUseCaseProvider,
      Provider<UpdateBaiduSttAccessTokenUseCase> updateBaiduSttAccessTokenUseCaseProvider,
      Provider<RequestGoogleSttUseCase> requestGoogleSttUseCaseProvider,
      Provider<PackageInfoProvider> packageInfoProvider) {
    return new SttModule_ProvideSttFactory(getUserUseCaseProvider, getBaiduSttAccessTokenUseCaseProvider, requestBaiduSTTUseCaseProvider, updateBaiduSttAccessTokenUseCaseProvider, requestGoogleSttUseCaseProvider, packageInfoProvider);
  }

  /**
   * Usable directly by code that already holds all six dependencies. The parameters are forwarded
   * to SttModule.provideStt in the same positional order.
   */
  public static SpeechToText provideStt(GetUserUseCase getUserUseCase,
      GetBaiduSttAccessTokenUseCase getBaiduSttAccessTokenUseCase,
      RequestBaiduSTTUseCase requestBaiduSTTUseCase,
      UpdateBaiduSttAccessTokenUseCase updateBaiduSttAccessTokenUseCase,
      RequestGoogleSttUseCase requestGoogleSttUseCase, PackageInfoProvider packageInfoProvider) {
    return Preconditions.checkNotNullFromProvides(SttModule.INSTANCE.provideStt(getUserUseCase, getBaiduSttAccessTokenUseCase, requestBaiduSTTUseCase, updateBaiduSttAccessTokenUseCase, requestGoogleSttUseCase, packageInfoProvider));
  }
}
