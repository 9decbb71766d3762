/*
 * Declares the hook through which a ParticipateHomeFragment instance receives its injected
 * dependencies.
 */
package com.torberex.presentation.participate.timeline;

public interface ParticipateHomeFragment_GeneratedInjector {
  void injectParticipateHomeFragment(ParticipateHomeFragment participateHomeFragment);
}
