/*
 * Declares the one method a dependency component implements to inject an EventMetaFragment.
 */
package com.torberex.presentation.event.screen.meta;

public interface EventMetaFragment_GeneratedInjector {
  void injectEventMetaFragment(EventMetaFragment eventMetaFragment);
}
