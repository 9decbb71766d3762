/*
 * Subclasses o_2 fixed to TranslateViewModel; the factory calls its a() during lookup.
 */
package com.torberex.app.ui.translate

import com.torberex.app.ui.translate.viewmodel.TranslateViewModel
import ij.o_2

public class TranslateViewModelTypeToken: o_2<TranslateViewModel>()
