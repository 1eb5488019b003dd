package app.platform.view;

import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import java.util.LinkedHashMap;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.ui.MotionDurationScale;

import app.permission.Closeables;

import kotlinx.coroutines.CoroutineScopeKt;

import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.MonotonicFrameClock;
import androidx.compose.runtime.Latch;
import androidx.compose.runtime.PausableMonotonicFrameClock;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;

public final class ViewCompositionFactory implements CompositionRunnerFactory {
    @Override
    public final Recomposer create(View createView) {
        LinkedHashMap registryEntries = RunnerRegistry.entries;
        CoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        Lazy mainDispatcher = UiDispatcher.main;
        CoroutineContext dispatcher;
        // The main thread uses the shared main dispatcher; any other thread needs its own in
        // currentThread or creation throws.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatcher = (CoroutineContext) UiDispatcher.main.getValue();
        } else {
            dispatcher = (CoroutineContext) UiDispatcher.currentThread.get();
            if (dispatcher == null) {
                throw new IllegalStateException("no AndroidUiDispatcher for this thread");
            }
        }
        CoroutineContext baseContext = dispatcher.plus(emptyContext);
        // A FrameClock found in the context is wrapped in a PausableFrameClock; without one,
        // emptyContext is used below instead.
        MonotonicFrameClock frameClock = baseContext.get(MonotonicFrameClock.Key);
        PausableMonotonicFrameClock pausableClock;
        if (frameClock != null) {
            pausableClock = new PausableMonotonicFrameClock(frameClock);
            Latch gate = pausableClock.latch;
            // the clock starts out paused
            synchronized (gate.lock) {
                gate._isOpen = false;
                Unit unit = Unit.INSTANCE;
            }
        } else {
            pausableClock = null;
        }
        // The ref stays null when the context already supplies a MotionScale; it holds only a
        // default created here.
        Ref.ObjectRef motionScaleRef = new Ref.ObjectRef<>();
        MotionDurationScale motionScale = baseContext.get(MotionDurationScale.Key);
        if (motionScale == null) {
            motionScale = new DefaultMotionScale();
            motionScaleRef.element = motionScale;
        }
        // Order matters: each plus replaces elements with the same key already in the context.
        CoroutineContext runnerContext = baseContext.plus(pausableClock != null ? pausableClock : emptyContext).plus(motionScale);
        Recomposer runner = new Recomposer(runnerContext);
        // initialize runs before the lifecycle lookup, so a view without an owner fails after the
        // runner is initialized.
        runner.initialize();
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(runnerContext);
        // The owner is looked up at creation time, so it must already be set on the view tree.
        LifecycleOwner lifecycleOwner = ViewTreeLifecycleOwner.get(createView);
        Lifecycle lifecycle;
        if (lifecycleOwner != null) {
            lifecycle = lifecycleOwner.getLifecycle();
        } else {
            lifecycle = null;
        }
        if (lifecycle == null) {
            Closeables.throwIllegalStateError("ViewTreeLifecycleOwner not found from " + createView);
            // Ends the branch; if ever reached, throw null raises NullPointerException.
            throw null;
        }
        // Listeners are added only once every check has passed.
        createView.addOnAttachStateChangeListener(new RunnerAttachListener(createView, runner));
        lifecycle.addObserver(new RunnerLifecycleObserver(scope, pausableClock, runner, motionScaleRef, createView));
        return runner;
    }
}
