/*
 * Two-argument callback with two roles picked by kind. Kind 0 is a fold step over a coroutine
 * context. It compares each element with the same-keyed element of a SafeCollector's collect
 * context and counts matches. It also checks that the emitting job is the collector's own job once
 * ScopeCoroutine wrappers are skipped. Any other kind opens the gallery on a
 * PaletteScreenNavigator with the change-background start operation.
 */
package savers;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.ScopeCoroutine;

import app.palette.filter.PaletteScreenNavigator;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class WrappedFunction implements kotlin.jvm.functions.Function2
{

    public final int kind;

    public final Object target;

    /**
     * target must be a SafeCollector for kind 0 and a PaletteScreenNavigator otherwise. Any other
     * type throws ClassCastException on invoke.
     */
    public WrappedFunction(final int kind, final Object obj)
    {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2)
    {
        switch (this.kind)
        {
            case 0:
            {
                // count is the running total from the elements folded so far, and this call
                // returns its update.
                int count = (Integer) obj;
                final kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) obj2;
                final kotlin.coroutines.CoroutineContext.Key key = element.getKey();
                // This is the element with the same key in the collector's context, or null when
                // that context lacks the key.
                final kotlin.coroutines.CoroutineContext.Element collectElement = ((kotlinx.coroutines.flow.internal.SafeCollector) this.target).collectContext.get(key);
                // Jobs are compared by ancestry rather than identity, because the emitting job may
                // sit under scope coroutines created inside the collector's job.
                if (key == Job.Key)
                {
                    final Job collectJob = (Job) collectElement;
                    Job emissionParent = (Job) element;
                    // Skip scope coroutines until the first real parent job is reached
                    while (true)
                    {
                        if (emissionParent == null)
                        {
                            emissionParent = null;
                            break;
                        }
                        // The walk stops at the collector's job or at any job that is not a
                        // ScopeCoroutine. Otherwise it climbs to the scope's parent.
                        if (emissionParent == collectJob || !(emissionParent instanceof ScopeCoroutine))
                        {
                            break;
                        }
                        final ScopeCoroutine scopeCoroutine = (ScopeCoroutine) emissionParent;
                        final kotlinx.coroutines.ChildHandle parentHandle = scopeCoroutine.getParentHandle$kotlinx_coroutines_core();
                        // A scope coroutine with no parent handle ends the walk with null.
                        if (parentHandle != null)
                        {
                            emissionParent = parentHandle.getParent();
                            continue;
                        }
                        emissionParent = null;
                    }
                    // After the walk, emissionParent must be the collecting job itself. For
                    // example, emitting from a coroutine launched inside the collector leaves that
                    // child job, which differs, so the exception is thrown.
                    if (emissionParent != collectJob)
                    {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParent + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString());
                    }
                    // When both sides have no Job, the check passes but nothing is counted.
                    if (collectJob != null)
                    {
                        count++;
                    }
                }
                else if (element != collectElement)
                {
                    // Any non-job mismatch forces the result to Integer.MIN_VALUE. Increments from
                    // the remaining elements cannot bring it back to a non-negative count.
                    count = Integer.MIN_VALUE;
                }
                else
                {
                    // Equal non-job elements add one to the count.
                    count++;
                }
                return count;
            }
            default:
            {
                // For kind 1 and above, obj is the enabled flag and obj2 is the gallery mode,
                // which must not be null.
                final boolean enabled = ((Boolean) obj).booleanValue();
                final app.gallery.GalleryMode mode = (app.gallery.GalleryMode) obj2;
                Intrinsics.checkNotNullParameter(mode, "mode");
                ((PaletteScreenNavigator) this.target).openGallery(app.palette.filter.ImageOperation.ChangeBackgroundStart.INSTANCE, enabled, mode);
                return Unit.INSTANCE;
            }
        }
    }
}
