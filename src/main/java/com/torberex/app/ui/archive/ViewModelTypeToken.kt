/*
 * An empty subclass fixing ViewModel as o_2's type argument, read by the factory's result
 * descriptor.
 */
package com.torberex.app.ui.archive

import androidx.lifecycle.ViewModel

import ij.o_2

internal class ViewModelTypeToken : o_2<ViewModel>()
