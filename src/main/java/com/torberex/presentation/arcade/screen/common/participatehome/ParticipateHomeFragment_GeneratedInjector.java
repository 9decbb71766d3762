/*
 * Declares the method through which Hilt injects dependencies into a ParticipateHomeFragment.
 */
package com.torberex.presentation.arcade.screen.common.participatehome;

public interface ParticipateHomeFragment_GeneratedInjector {
  void injectParticipateHomeFragment(ParticipateHomeFragment participateHomeFragment);
}
