/*
 * Declares the method through which a TimeoutFragment receives its injected dependencies.
 */
package com.torberex.presentation.arcade.screen.common.timeout;

public interface TimeoutFragment_GeneratedInjector {
  void injectTimeoutFragment(TimeoutFragment timeoutFragment);
}
