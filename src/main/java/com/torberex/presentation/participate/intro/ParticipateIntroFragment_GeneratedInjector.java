/*
 * Declares the hook through which a ParticipateIntroFragment instance receives its injected
 * dependencies.
 */
package com.torberex.presentation.participate.intro;

public interface ParticipateIntroFragment_GeneratedInjector {
  void injectParticipateIntroFragment(ParticipateIntroFragment participateIntroFragment);
}
