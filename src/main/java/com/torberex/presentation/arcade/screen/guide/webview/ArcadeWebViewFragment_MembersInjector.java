/*
 * Sets the cookieJar field of an ArcadeWebViewFragment from a CookieJar provider. injectMembers
 * reads the provider once per call and passes the result to the static injectCookieJar.
 */
package com.torberex.presentation.arcade.screen.guide.webview;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.CookieJar;

public final class ArcadeWebViewFragment_MembersInjector implements MembersInjector<ArcadeWebViewFragment> {
  private final Provider<CookieJar> cookieJarProvider;

  public ArcadeWebViewFragment_MembersInjector(Provider<CookieJar> cookieJarProvider) {
    this.cookieJarProvider = cookieJarProvider;
  }

  public static MembersInjector<ArcadeWebViewFragment> create(
      Provider<CookieJar> cookieJarProvider) {
    return new ArcadeWebViewFragment_MembersInjector(cookieJarProvider);
  }

  @Override
  public void injectMembers(ArcadeWebViewFragment instance) {
    injectCookieJar(instance, cookieJarProvider.get());
  }

  public static void injectCookieJar(ArcadeWebViewFragment instance, CookieJar cookieJar) {
    // Writes the field directly, so the field must stay visible from this package. Any CookieJar
    // already set is replaced.
    instance.cookieJar = cookieJar;
  }
}
