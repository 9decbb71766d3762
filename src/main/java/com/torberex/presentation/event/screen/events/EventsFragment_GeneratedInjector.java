/*
 * Declares the single method a component calls to inject an EventsFragment.
 */
package com.torberex.presentation.event.screen.events;

public interface EventsFragment_GeneratedInjector {
  void injectEventsFragment(EventsFragment eventsFragment);
}
