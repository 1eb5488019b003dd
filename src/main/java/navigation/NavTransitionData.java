/*
 * Resolves a navigation transition into three pieces of animation data (enter, exit and size),
 * each produced only when its animation is present. Both state holders go into the keys of each
 * animation, and the parent state of the scope decides which holder's size transform takes
 * priority. The three results are packed, in that order, into an ArchiveTrackingState.
 */
package navigation;

import app.cyraro.gallery.GalleryDispatchFunction;

import transition.TransitionScope;

import animation.SizeTransformImpl;

/**
 * Builds the enter, exit and size animation data of a navigation transition
 * from the transition and its two state holders.
 */
public final class NavTransitionData
implements NavTransition {

    public final TransitionScope.TransitionAnimation enterTransition;
    public final TransitionScope.TransitionAnimation exitTransition;
    public final TransitionScope transition;
    public final NavStateHolder enterInfo;
    public final UndoRedoStore exitInfo;
    public final TransitionScope.TransitionAnimation sizeTransition;

    /**
     * The parameters map in order to enterTransition, exitTransition, transition, enterInfo,
     * exitInfo and sizeTransition.
     */
    public NavTransitionData(
            TransitionScope.TransitionAnimation transitionanimation,
            TransitionScope.TransitionAnimation transitionanimation1,
            TransitionScope transitionscope,
            NavStateHolder navstateholder, UndoRedoStore undoredostore,
            TransitionScope.TransitionAnimation transitionanimation2
    ) {
        enterTransition = transitionanimation;
        exitTransition = transitionanimation1;
        transition = transitionscope;
        enterInfo = navstateholder;
        exitInfo = undoredostore;
        sizeTransition = transitionanimation2;
    }

    @Override
    public final ArchiveTrackingState resolveTransition() {
        TransitionScope.TransitionAnimation enteranim = enterTransition;
        NavStateHolder state = enterInfo;
        UndoRedoStore store = exitInfo;

        // Holds the enter animation's data despite its name, and stays null when no enter
        // animation was given.
        TransitionScope.TransitionAnimation.AnimationData exitanimationdata;
        if (enteranim != null)
            exitanimationdata = enteranim.animate(
                    new EnterTransitionKey(state, store),
                    new GalleryDispatchFunction(state, 1, store)
            );
        else exitanimationdata = null;

        TransitionScope.TransitionAnimation exitanim = exitTransition;
        TransitionScope.TransitionAnimation.AnimationData animationdata;
        // Exit data, built from both holders; null when exitTransition is null.
        if (exitanim != null)
            animationdata = exitanim.animate(
                    new ConfigKey(state, store),
                    new ConfigKey2(state, 0, store)
            );
        else animationdata = null;

        SizeTransformImpl sizetransformimpl;

        // Before entering, the entering state's size transform takes precedence; otherwise the other one's.
        if (transition.parent.currentState.getValue() == EnterExitState.PreEnter) {
            SizeTransformInfo sizetransformchange =
                    state.state().sizeInfo;

            if (sizetransformchange != null)
                sizetransformimpl =
                        new SizeTransformImpl(sizetransformchange.sizeTransform);
            else {
                sizetransformchange = store.state().sizeInfo;

                if (sizetransformchange != null)
                    sizetransformimpl =
                            new SizeTransformImpl(sizetransformchange.sizeTransform);
                else
                    sizetransformimpl = null;
            }
        } else {
            SizeTransformInfo sizetransformchange =
                    store.state().sizeInfo;

            if (sizetransformchange != null)
                sizetransformimpl =
                        new SizeTransformImpl(sizetransformchange.sizeTransform);
            else {
                sizetransformchange = state.state().sizeInfo;

                if (sizetransformchange != null)
                    sizetransformimpl =
                            new SizeTransformImpl(sizetransformchange.sizeTransform);
                else
                    sizetransformimpl = null;
            }
        }

        // The transform lookup above runs and reads both holders' states even when no size
        // animation was given.
        TransitionScope.TransitionAnimation sizeTransition = this.sizeTransition;

        TransitionScope.TransitionAnimation.AnimationData animationdata2 = null;
        if (sizeTransition != null) {
            // If neither holder has size info, the transform stays null and is still passed into
            // ExitTransitionKey.
            ExitTransitionKey exitTransitionKey = new ExitTransitionKey(
                    sizetransformimpl, state, store, 0
            );
            // The size animation always gets the shared PaletteRemoveObjectStartState instance as
            // its first argument.
            animationdata2 = sizeTransition.animate(
                    PaletteRemoveObjectStartState.INSTANCE, exitTransitionKey
            );
        }

        // Any of the three may be null; the order is enter, exit, size.
        return new ArchiveTrackingState(exitanimationdata, animationdata, animationdata2);
    }
}
