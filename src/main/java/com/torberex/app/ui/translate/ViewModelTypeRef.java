/*
 * Empty subclass that fixes the superclass type argument to ViewModelArgument.
 */
package com.torberex.app.ui.translate;

import com.torberex.app.ui.translate.viewmodel.ViewModelArgument;

import n.a.a.f0;

public final class ViewModelTypeRef extends f0<ViewModelArgument> {
}
