/*
 * Hook through which a component fills the long translation detail fragment's injected fields.
 */
package com.torberex.presentation.lite.participation.longtrdetail;

public interface PartLongTranslationDetailFragment_GeneratedInjector {
  void injectPartLongTranslationDetailFragment(
      PartLongTranslationDetailFragment partLongTranslationDetailFragment);
}
