/*
 * Declares the one method that injects dependencies into a SimilarTrFragment.
 */
package com.torberex.presentation.translate.similartr;

public interface SimilarTrFragment_GeneratedInjector {
  void injectSimilarTrFragment(SimilarTrFragment similarTrFragment);
}
