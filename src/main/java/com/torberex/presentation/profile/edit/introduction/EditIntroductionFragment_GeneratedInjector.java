/*
 * Declares the single method a component implements to inject an EditIntroductionFragment.
 */
package com.torberex.presentation.profile.edit.introduction;

public interface EditIntroductionFragment_GeneratedInjector {
  void injectEditIntroductionFragment(EditIntroductionFragment editIntroductionFragment);
}
