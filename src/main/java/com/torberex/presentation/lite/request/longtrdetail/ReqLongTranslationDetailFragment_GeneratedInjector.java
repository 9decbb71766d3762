/*
 * Declares one method that takes a ReqLongTranslationDetailFragment, so an implementing component
 * can supply the fragment's injected dependencies.
 */
package com.torberex.presentation.lite.request.longtrdetail;

public interface ReqLongTranslationDetailFragment_GeneratedInjector {
  void injectReqLongTranslationDetailFragment(
      ReqLongTranslationDetailFragment reqLongTranslationDetailFragment);
}
