/*
 * Declares the hook through which Hilt injects dependencies into AiPlusGuideFragment.
 */
package com.torberex.presentation.aiplus.screen.guide;

public interface AiPlusGuideFragment_GeneratedInjector {
  void injectAiPlusGuideFragment(AiPlusGuideFragment aiPlusGuideFragment);
}
