/*
 * An empty subclass fixing ArchiveFilterBundle as o_2's type argument, read by the factory's first
 * descriptor.
 */
package com.torberex.app.ui.archive

import com.torberex.app.ui.archive.model.ArchiveFilterBundle

import ij.o_2

internal class FilterBundleTypeToken : o_2<ArchiveFilterBundle>()
