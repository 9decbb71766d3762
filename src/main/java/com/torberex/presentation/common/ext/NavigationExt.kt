/*
 * Extension functions that take the NavController found for a Fragment or View and navigate or pop
 * with it, using shared NavOptions built once from NavOptionBuilders. Deep-link overloads navigate
 * to a URI directly. Action-based overloads go through navigateSafe, which skips unknown actions
 * and actions that target the current destination. Overloads either take ready NavOptions,
 * defaulting to defaultOption, or a NavOptionsBuilder lambda passed to navOptions.
 */
package com.torberex.presentation.common.ext

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.torberex.presentation.common.deeplink.DeepLink

/**
 * Built lazily on first access and then reused, so every call that takes the default shares one
 * NavOptions instance.
 */
val defaultOption: NavOptions by lazy { NavOptionBuilders.getDefault().build() }
val moveInOutOption: NavOptions by lazy { NavOptionBuilders.getMoveInOut().build() }
val fadeInOutOption: NavOptions by lazy { NavOptionBuilders.getFadeInOut().build() }
val noneOption: NavOptions by lazy { NavOptionBuilders.getNone().build() }

/**
 * Hands the controller to action right away; findNavController throws when the fragment is not
 * inside a NavHost.
 */
fun Fragment.navController(action: (navController: NavController) -> Unit) {
    action(findNavController())
}

fun View.navController(action: (navController: NavController) -> Unit) {
    action(findNavController())
}

/**
 * With no destinationId, pops only the top entry. Otherwise it pops back to destinationId, and
 * inclusive, true by default, removes that destination too.
 */
fun Fragment.navPopBack(destinationId: Int? = null, inclusive: Boolean = true) {
    navController { nav ->
        if (destinationId == null) {
            nav.popBackStack()
        } else {
            nav.popBackStack(destinationId, inclusive)
        }
    }
}

/**
 * The lambda goes through navOptions, so unset options start from library defaults rather than
 * defaultOption.
 */
fun Fragment.deepLink(deepLink: DeepLink, optionsBuilder: NavOptionsBuilder.() -> Unit) {
    navController {
        it.navigate(deepLink.uri, navOptions(optionsBuilder))
    }
}

fun Fragment.deepLink(deepLink: DeepLink, navOption: NavOptions = defaultOption) {
    navController {
        it.navigate(deepLink.uri, navOption)
    }
}

fun Fragment.deepLink(uri: Uri, optionsBuilder: NavOptionsBuilder.() -> Unit) {
    navController {
        it.navigate(uri, navOptions(optionsBuilder))
    }
}

fun Fragment.deepLink(uri: Uri, navOption: NavOptions = defaultOption) {
    navController {
        it.navigate(uri, navOption)
    }
}

fun Fragment.navigate(
    direction: NavDirections,
    extras: Navigator.Extras? = null,
    optionsBuilder: NavOptionsBuilder.() -> Unit
) {
    navController { nav ->
        nav.navigateSafe(
            resId = direction.actionId,
            args = direction.arguments,
            navOptions = navOptions(optionsBuilder),
            navExtras = extras
        )
    }
}

fun Fragment.navigate(
    resId: Int,
    args: Bundle? = null,
    extras: Navigator.Extras? = null,
    optionsBuilder: NavOptionsBuilder.() -> Unit
) {
    navController { nav ->
        nav.navigateSafe(
            resId = resId,
            args = args,
            navOptions = navOptions(optionsBuilder),
            navExtras = extras
        )
    }
}

fun Fragment.navigate(
    direction: NavDirections,
    navOption: NavOptions = defaultOption,
    extras: Navigator.Extras? = null
) {
    navController { nav ->
        nav.navigateSafe(
            resId = direction.actionId,
            args = direction.arguments,
            navOptions = navOption,
            navExtras = extras
        )
    }
}

fun View.navigate(
    direction: NavDirections,
    navOption: NavOptions = defaultOption,
    extras: Navigator.Extras? = null
) {
    navController { nav ->
        nav.navigateSafe(
            resId = direction.actionId,
            args = direction.arguments,
            navOptions = navOption,
            navExtras = extras
        )
    }
}

// Navigates only when the action is known and does not lead to the current destination
fun NavController.navigateSafe(
    @IdRes resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navExtras: Navigator.Extras? = null
) {
    // Checks actions reachable from the current destination first, then falls back to the graph's
    // own action. With no current destination, only the graph is checked.
    val action = currentDestination?.getAction(resId) ?: graph.getAction(resId)
    // Example: a second call with the action from A to B is skipped because the current
    // destination is now B, either as the target or because the action is no longer found.
    if (action != null && currentDestination?.id != action.destinationId) {
        navigate(resId, args, navOptions, navExtras)
    }
}
