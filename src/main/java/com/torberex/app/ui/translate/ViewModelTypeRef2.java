/*
 * Empty subclass that fixes the superclass type argument to ViewModel.
 */
package com.torberex.app.ui.translate;

import androidx.lifecycle.ViewModel;

import n.a.a.f0;

public final class ViewModelTypeRef2 extends f0<ViewModel> {
}
