/*
 * Hilt entry-point contract whose single method fills a ParticipateRouterFragment's injected
 * members.
 */
package com.torberex.presentation.participate;

public interface ParticipateRouterFragment_GeneratedInjector {
  void injectParticipateRouterFragment(ParticipateRouterFragment participateRouterFragment);
}
