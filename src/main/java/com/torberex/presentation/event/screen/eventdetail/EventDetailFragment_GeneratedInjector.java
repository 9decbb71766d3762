/*
 * Declares the single method a component calls to inject an EventDetailFragment.
 */
package com.torberex.presentation.event.screen.eventdetail;

public interface EventDetailFragment_GeneratedInjector {
  void injectEventDetailFragment(EventDetailFragment eventDetailFragment);
}
