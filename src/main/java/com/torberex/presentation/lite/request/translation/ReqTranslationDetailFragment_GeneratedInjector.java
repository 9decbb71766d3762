/*
 * Declares the one method that fills a fragment's injected fields.
 */
package com.torberex.presentation.lite.request.translation;

public interface ReqTranslationDetailFragment_GeneratedInjector {
  void injectReqTranslationDetailFragment(ReqTranslationDetailFragment reqTranslationDetailFragment);
}
