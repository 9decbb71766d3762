/*
 * Declares the one method through which a component injects dependencies into an
 * EventTransferGuideFragment.
 */
package com.torberex.presentation.event.screen.transferguide;

public interface EventTransferGuideFragment_GeneratedInjector {
  void injectEventTransferGuideFragment(EventTransferGuideFragment eventTransferGuideFragment);
}
