/*
 * Fills the cookieJar and userRepository fields of a NewArcadeWebViewFragment from Dagger
 * providers. injectMembers resolves the cookie jar first, then the user repository, and hands each
 * to a static helper. The helpers write the fields directly, so a caller can also set
 * already-built values without the providers.
 */
package com.torberex.presentation.webview;

import com.torberex.domain.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.CookieJar;

public final class NewArcadeWebViewFragment_MembersInjector implements MembersInjector<NewArcadeWebViewFragment> {
  private final Provider<CookieJar> cookieJarProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public NewArcadeWebViewFragment_MembersInjector(Provider<CookieJar> cookieJarProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.cookieJarProvider = cookieJarProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<NewArcadeWebViewFragment> create(
      Provider<CookieJar> cookieJarProvider, Provider<UserRepository> userRepositoryProvider) {
    return new NewArcadeWebViewFragment_MembersInjector(cookieJarProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(NewArcadeWebViewFragment instance) {
    // Each injectMembers call asks the providers again, so whether instances are shared depends on
    // the providers' scope.
    injectCookieJar(instance, cookieJarProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectCookieJar(NewArcadeWebViewFragment instance, CookieJar cookieJar) {
    // Direct field assignment requires the fragment's field to be visible from this package.
    instance.cookieJar = cookieJar;
  }

  public static void injectUserRepository(NewArcadeWebViewFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
