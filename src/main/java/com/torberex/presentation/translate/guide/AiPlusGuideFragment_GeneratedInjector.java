/*
 * Lets the dependency graph inject fields into an AiPlusGuideFragment.
 */
package com.torberex.presentation.translate.guide;

public interface AiPlusGuideFragment_GeneratedInjector {
  void injectAiPlusGuideFragment(AiPlusGuideFragment aiPlusGuideFragment);
}
