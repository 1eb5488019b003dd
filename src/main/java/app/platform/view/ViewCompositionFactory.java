/*
 * Builds a CompositionRunner for a view on the calling thread's UI dispatcher. The coroutine
 * context gains a paused PausableFrameClock when the dispatcher supplies a FrameClock, and it
 * gains a MotionScale, made fresh when none is present. The runner is initialized and then tied to
 * the view through an attach-state listener. It is also tied to the view tree's lifecycle through
 * an observer that receives the scope, clock and motion-scale reference. Without a
 * ViewTreeLifecycleOwner, Closeables.throwIllegalStateError is called after the runner is already
 * built.
 */
package app.platform.view;

import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import java.util.LinkedHashMap;

import app.context.ScopedContext;

import app.motion.MotionScale;

import app.permission.Closeables;

import app.scopes.ScopeFactory;

import app.state.CompositionRunner;
import app.state.FrameClock;
import app.state.Gate;
import app.state.PausableFrameClock;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;

public final class ViewCompositionFactory implements CompositionRunnerFactory {
    @Override
    public final CompositionRunner create(View createView) {
        LinkedHashMap registryEntries = RunnerRegistry.entries;
        CoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        Lazy mainDispatcher = UiDispatcher.main;
        CoroutineContext dispatcher;
        // On the main thread the lazily created main dispatcher is used. Any other thread must
        // already have a dispatcher in UiDispatcher.currentThread, or creation stops with an
        // IllegalStateException.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatcher = (CoroutineContext) UiDispatcher.main.getValue();
        } else {
            dispatcher = (CoroutineContext) UiDispatcher.currentThread.get();
            if (dispatcher == null) {
                throw new IllegalStateException("no AndroidUiDispatcher for this thread");
            }
        }
        CoroutineContext baseContext = dispatcher.plus(emptyContext);
        FrameClock frameClock = baseContext.get(FrameClock.Key.INSTANCE);
        PausableFrameClock pausableClock;
        if (frameClock != null) {
            // The pausable wrapper exists only when the context supplies a FrameClock. Otherwise
            // no clock is added to the runner context and null is passed to the observer.
            pausableClock = new PausableFrameClock(frameClock);
            Gate gate = pausableClock.gate;
            // the clock starts out paused
            synchronized (gate.lock) {
                gate.open = false;
                Unit unit = Unit.INSTANCE;
            }
        } else {
            pausableClock = null;
        }
        // The reference stays empty when the context already holds a MotionScale. It holds the
        // DefaultMotionScale only when one had to be created, and it is handed to the lifecycle
        // observer.
        Ref.ObjectRef motionScaleRef = new Ref.ObjectRef<>();
        MotionScale motionScale = baseContext.get(MotionScale.Key.INSTANCE);
        if (motionScale == null) {
            motionScale = new DefaultMotionScale();
            motionScaleRef.element = motionScale;
        }
        // The found or default MotionScale is added last, so the runner context always carries one
        // under its key.
        CoroutineContext runnerContext = baseContext.plus(pausableClock != null ? pausableClock : emptyContext).plus(motionScale);
        CompositionRunner runner = new CompositionRunner(runnerContext);
        // The runner is created and initialized here, before the view's lifecycle owner is looked
        // up.
        runner.initialize();
        ScopedContext scope = ScopeFactory.create(runnerContext);
        LifecycleOwner lifecycleOwner = ViewTreeLifecycleOwner.get(createView);
        Lifecycle lifecycle;
        if (lifecycleOwner != null) {
            lifecycle = lifecycleOwner.getLifecycle();
        } else {
            lifecycle = null;
        }
        // A missing owner and a null lifecycle both end here, with the view named in the message.
        if (lifecycle == null) {
            Closeables.throwIllegalStateError("ViewTreeLifecycleOwner not found from " + createView);
            throw null;
        }
        createView.addOnAttachStateChangeListener(new RunnerAttachListener(createView, runner));
        // The observer gets the same scope, possibly null pausable clock, runner, motion-scale
        // reference and view built above.
        lifecycle.addObserver(new RunnerLifecycleObserver(scope, pausableClock, runner, motionScaleRef, createView));
        return runner;
    }
}
