/*
 * Declares the hook a component calls to inject a SplashFragment's members.
 */
package com.torberex.presentation.splash;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
