/*
 * Fixes f0's type argument to ViewModel for ViewModelFactory's j0.b call.
 */
package com.torberex.app.ui.mypage;

import androidx.lifecycle.ViewModel;

import n.a.a.f0;

public final class ViewModelTypeRef extends f0<ViewModel> {
}
