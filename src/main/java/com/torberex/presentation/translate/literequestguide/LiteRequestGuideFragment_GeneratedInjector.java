/*
 * Declares the method a Hilt component implements to inject the dependencies of a
 * LiteRequestGuideFragment.
 */
package com.torberex.presentation.translate.literequestguide;

public interface LiteRequestGuideFragment_GeneratedInjector {
  void injectLiteRequestGuideFragment(LiteRequestGuideFragment liteRequestGuideFragment);
}
