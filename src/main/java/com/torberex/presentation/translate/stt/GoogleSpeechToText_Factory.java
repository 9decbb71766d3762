/*
 * Builds GoogleSpeechToText objects from a Google speech request use case and a package info
 * provider. get reads both providers and passes the values to newInstance, which calls the
 * constructor.
 */
package com.torberex.presentation.translate.stt;

import com.torberex.domain.usecase.stt.RequestGoogleSttUseCase;
import com.torberex.presentation.common.util.PackageInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleSpeechToText_Factory implements Factory<GoogleSpeechToText> {
  private final Provider<RequestGoogleSttUseCase> requestGoogleSttUseCaseProvider;

  private final Provider<PackageInfoProvider> packageInfoProvider;

  public GoogleSpeechToText_Factory(Provider<RequestGoogleSttUseCase> requestGoogleSttUseCaseProvider,
      Provider<PackageInfoProvider> packageInfoProvider) {
    this.requestGoogleSttUseCaseProvider = requestGoogleSttUseCaseProvider;
    this.packageInfoProvider = packageInfoProvider;
  }

  /**
   * Each call yields a new instance, and the request use case provider is read before the package
   * info provider.
   */
  @Override
  public GoogleSpeechToText get() {
    return newInstance(requestGoogleSttUseCaseProvider.get(), packageInfoProvider.get());
  }

  public static GoogleSpeechToText_Factory create(
      Provider<RequestGoogleSttUseCase> requestGoogleSttUseCaseProvider,
      Provider<PackageInfoProvider> packageInfoProvider) {
    return new GoogleSpeechToText_Factory(requestGoogleSttUseCaseProvider, packageInfoProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static GoogleSpeechToText newInstance(RequestGoogleSttUseCase requestGoogleSttUseCase,
      PackageInfoProvider packageInfoProvider) {
    return new GoogleSpeechToText(requestGoogleSttUseCase, packageInfoProvider);
  }
}
