/*
 * Stand-in for the debug drawer library (io.palaima.debugdrawer 0.8.0); see base/DebugModule.kt for
 * why. The app only names the type (its provider hands out none), so the class holds its panels.
 */
package io.palaima.debugdrawer

import io.palaima.debugdrawer.base.DebugModule

/**
 * A side drawer of debug panels.
 */
class DebugDrawer(val modules: List<DebugModule>)
