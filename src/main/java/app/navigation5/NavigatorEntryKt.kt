/*
 * Registers composable destinations on the receiver. It fetches the ComposeEntry navigator through
 * g, builds a Destination holding the content, copies the route, arguments, deep links and four
 * transition lambdas onto it, and adds it to i. The defaults variant forwards to addEntry with no
 * deep links.
 */
package app.navigation5

import F5.M_2
import F5.d_2
import F5.h_2
import F5.w
import navigation.H0_2
import navigation.J0_2
import navigation.t_2

fun M_2.addEntry(
    route: String,
    arguments: List<d_2>,
    deepLinks: List<w>,
    enterTween: (t_2<h_2>) -> H0_2,
    exitTween: (t_2<h_2>) -> J0_2,
    backEnterTween: (t_2<h_2>) -> H0_2,
    backExitTween: (t_2<h_2>) -> J0_2,
    content: G3.a_2
) {
    // The cast throws if the navigator found for this class is not a ComposeEntry.
    val navigator = g.b(F5.Y_2.a_2.a(ComposeEntry::class.java)) as ComposeEntry
    val composeEntry =
        ComposeEntry.Destination(navigator, content).apply {
            setRoute(route)
            // An argument whose key a repeats an earlier one replaces that earlier value.
            arguments.forEach { argument ->
                argumentMap.put(argument.a, argument.b)
            }
            deepLinks.forEach { deepLink ->
                addDeepLink(deepLink)
            }
            enterTransition = enterTween
            exitTransition = exitTween
            popEnterTransition = backEnterTween
            popExitTransition = backExitTween
        }
    i.add(composeEntry)
}

fun M_2.addEntryWithDefaults(
    route: String,
    arguments: List<d_2> = emptyList(),
    enterTween: (t_2<h_2>) -> H0_2,
    exitTween: (t_2<h_2>) -> J0_2,
    backEnterTween: (t_2<h_2>) -> H0_2,
    backExitTween: (t_2<h_2>) -> J0_2,
    content: G3.a_2
) {
    addEntry(
        route = route,
        arguments = arguments,
        deepLinks = emptyList(),
        enterTween = enterTween,
        exitTween = exitTween,
        backEnterTween = backEnterTween,
        backExitTween = backExitTween,
        content = content
    )
}
