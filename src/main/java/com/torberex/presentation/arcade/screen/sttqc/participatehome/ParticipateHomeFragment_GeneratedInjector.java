/*
 * Declares the single method a component calls to inject dependencies into a
 * ParticipateHomeFragment.
 */
package com.torberex.presentation.arcade.screen.sttqc.participatehome;

public interface ParticipateHomeFragment_GeneratedInjector {
  void injectParticipateHomeFragment(ParticipateHomeFragment participateHomeFragment);
}
