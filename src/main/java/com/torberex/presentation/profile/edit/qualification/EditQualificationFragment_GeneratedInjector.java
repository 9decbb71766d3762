/*
 * Declares the single method a component implements to inject an EditQualificationFragment.
 */
package com.torberex.presentation.profile.edit.qualification;

public interface EditQualificationFragment_GeneratedInjector {
  void injectEditQualificationFragment(EditQualificationFragment editQualificationFragment);
}
