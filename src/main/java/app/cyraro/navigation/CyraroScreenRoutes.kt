/*
 * Maps the text-to-image screens to route strings. createRoute builds the prompt screen's route
 * with its boolean argument.
 */
package app.cyraro.navigation

import app.flow.navigation.FlowRoutes

/**
 * Text-to-image destinations the "new picture" deep link stacks: the archive, and above it the
 * prompt screen (the one route of the graph with a focusCustomImage argument).
 */
sealed class CyraroScreenRoutes(val route: String) {
    /**
     * Takes its route string from FlowRoutes.Alpha.
     */
    data object CyraroScreen : CyraroScreenRoutes(FlowRoutes.Alpha.route)

    /**
     * Its own route comes from FlowRoutes.Focus, while createRoute points at the new-image
     * descriptor screen.
     */
    data object CyraroArchiveListScreen : CyraroScreenRoutes(FlowRoutes.Focus.route) {
        /** The prompt screen with no archived image to start from; [focusCustomImage] opens it on the reference image. */
        fun createRoute(focusCustomImage: Boolean): String =
            "cyraroNewImageDescriptor_screen?focusCustomImage=$focusCustomImage"
    }
}
