/*
 * Declares the single method through which RelateFieldSelectorFragment receives its injected
 * fields.
 */
package com.torberex.presentation.profile.edit.relatefieldselector;

public interface RelateFieldSelectorFragment_GeneratedInjector {
  void injectRelateFieldSelectorFragment(RelateFieldSelectorFragment relatefieldselectorfragment);
}
