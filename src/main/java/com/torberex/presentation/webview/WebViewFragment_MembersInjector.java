/*
 * Sets the cookieJar and userRepository fields of a WebViewFragment from Dagger providers.
 * injectMembers resolves both providers, cookie jar first, and passes the results to static
 * helpers. The helpers assign the fields directly and can also be called alone with ready-made
 * values.
 */
package com.torberex.presentation.webview;

import com.torberex.domain.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.CookieJar;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<CookieJar> cookieJarProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public WebViewFragment_MembersInjector(Provider<CookieJar> cookieJarProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.cookieJarProvider = cookieJarProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<WebViewFragment> create(Provider<CookieJar> cookieJarProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new WebViewFragment_MembersInjector(cookieJarProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    // Providers are queried on every injection; this class itself caches nothing.
    injectCookieJar(instance, cookieJarProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectCookieJar(WebViewFragment instance, CookieJar cookieJar) {
    instance.cookieJar = cookieJar;
  }

  public static void injectUserRepository(WebViewFragment instance, UserRepository userRepository) {
    // Overwrites any earlier value; repeated injection just replaces the reference.
    instance.userRepository = userRepository;
  }
}
