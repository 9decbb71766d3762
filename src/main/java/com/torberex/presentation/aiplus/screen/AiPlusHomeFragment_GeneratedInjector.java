/*
 * Declares the hook through which Hilt injects dependencies into AiPlusHomeFragment.
 */
package com.torberex.presentation.aiplus.screen;

public interface AiPlusHomeFragment_GeneratedInjector {
  void injectAiPlusHomeFragment(AiPlusHomeFragment aiPlusHomeFragment);
}
