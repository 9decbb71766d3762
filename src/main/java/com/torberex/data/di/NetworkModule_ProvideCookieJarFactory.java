/*
 * Supplies an okhttp3 CookieJar by passing the Context from its provider to
 * NetworkModule.INSTANCE.provideCookieJar each time get() is called.
 */
package com.torberex.data.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CookieJar;

public final class NetworkModule_ProvideCookieJarFactory implements Factory<CookieJar> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideCookieJarFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CookieJar get() {
    return provideCookieJar(contextProvider.get());
  }

  public static NetworkModule_ProvideCookieJarFactory create(Provider<Context> contextProvider) {
    return new NetworkModule_ProvideCookieJarFactory(contextProvider);
  }

  public static CookieJar provideCookieJar(Context context) {
    // A null CookieJar from the module causes checkNotNullFromProvides to throw a
    // NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCookieJar(context));
  }
}
