/*
 * Subclasses o_2 fixed to ViewModel; the factory uses its a() for the second lookup descriptor.
 */
package com.torberex.app.ui.translate

import androidx.lifecycle.ViewModel
import ij.o_2

public class ViewModelTypeToken: o_2<ViewModel>()
