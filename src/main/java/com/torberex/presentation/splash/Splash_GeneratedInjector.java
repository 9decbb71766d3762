/*
 * Declares the hook a component uses to inject Splash's fields.
 */
package com.torberex.presentation.splash;

public interface Splash_GeneratedInjector {
  void injectSplash(Splash splash);
}
