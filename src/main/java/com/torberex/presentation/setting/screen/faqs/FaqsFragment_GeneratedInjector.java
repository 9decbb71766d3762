/*
 * Declares the hook through which the component injects the FAQ fragment.
 */
package com.torberex.presentation.setting.screen.faqs;

public interface FaqsFragment_GeneratedInjector {
  void injectFaqsFragment(FaqsFragment faqsFragment);
}
