/*
 * Declares the single method a component calls to inject an EventPlayFragment.
 */
package com.torberex.presentation.event.screen.eventplay;

public interface EventPlayFragment_GeneratedInjector {
  void injectEventPlayFragment(EventPlayFragment eventPlayFragment);
}
