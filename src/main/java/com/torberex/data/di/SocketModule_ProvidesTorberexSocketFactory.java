/*
 * Supplies TorberexSocket by resolving an OkHttpClient and a GetCurrentSocketDomainUseCase and
 * passing both to SocketModule.INSTANCE.providesTorberexSocket. The use case is passed in as an
 * object, not as a resolved domain string. This means the socket module, not this factory, decides
 * when the domain is read.
 */
package com.torberex.data.di;

import com.torberex.data.TorberexSocket;
import com.torberex.domain.usecase.settings.GetCurrentSocketDomainUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies TorberexSocket from an OkHttpClient and GetCurrentSocketDomainUseCase. This class does
 * not fix which OkHttpClient factory backs the Provider, since both client factories share that
 * type.
 */
public final class SocketModule_ProvidesTorberexSocketFactory implements Factory<TorberexSocket> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Holds the use case provider. It is resolved on each get() call together with the client
   * provider.
   */
  private final Provider<GetCurrentSocketDomainUseCase> getCurrentSocketDomainUseCaseProvider;

  public SocketModule_ProvidesTorberexSocketFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<GetCurrentSocketDomainUseCase> getCurrentSocketDomainUseCaseProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.getCurrentSocketDomainUseCaseProvider = getCurrentSocketDomainUseCaseProvider;
  }

  @Override
  public TorberexSocket get() {
    // The OkHttpClient is resolved before the use case. Both are requested again on every call.
    return providesTorberexSocket(okHttpClientProvider.get(), getCurrentSocketDomainUseCaseProvider.get());
  }

  public static SocketModule_ProvidesTorberexSocketFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GetCurrentSocketDomainUseCase> getCurrentSocketDomainUseCaseProvider) {
    return new SocketModule_ProvidesTorberexSocketFactory(okHttpClientProvider, getCurrentSocketDomainUseCaseProvider);
  }

  public static TorberexSocket providesTorberexSocket(OkHttpClient okHttpClient,
      GetCurrentSocketDomainUseCase getCurrentSocketDomainUseCase) {
    // A null socket from SocketModule makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SocketModule.INSTANCE.providesTorberexSocket(okHttpClient, getCurrentSocketDomainUseCase));
  }
}
