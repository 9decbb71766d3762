/*
 * Declares the hook that supplies an EventHomeFragment with its injected dependencies.
 */
package com.torberex.presentation.event.screen;

public interface EventHomeFragment_GeneratedInjector {
  void injectEventHomeFragment(EventHomeFragment eventHomeFragment);
}
