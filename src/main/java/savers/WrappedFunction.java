package savers;

import Fb.r0_2;
import Fb.w0_2;

import app.palette.filter.PaletteScreenNavigator;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class WrappedFunction implements kotlin.jvm.functions.Function2
{

    public final int kind;

    public final Object target;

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
            // Folding step that counts matching context elements; a mismatch sets the count to
            // Integer.MIN_VALUE so the total stays negative.
            case 0:
            {
                int count = (Integer) obj;
                final db.g.a_2 element = (db.g.a_2) obj2;
                final db.g.b_2 key = element.getKey();
                final db.g.a_2 collectElement = ((w) this.target).b.M(key);
                // For the job key, the emitting job must belong to the collecting job; other keys
                // must be the identical element.
                if (key == r0_2.b_2.a)
                {
                    final r0_2 collectJob = (r0_2) collectElement;
                    r0_2 emissionParent = (r0_2) element;
                    // Skip scope coroutines until the first real parent job is reached
                    while (true)
                    {
                        if (emissionParent == null)
                        {
                            emissionParent = null;
                            break;
                        }
                        // Stops at the collecting job or at the first job that is not a scope
                        // coroutine.
                        if (emissionParent == collectJob || !(emissionParent instanceof Kb.s_2))
                        {
                            break;
                        }
                        final Kb.s_2 scopeCoroutine = (Kb.s_2) emissionParent;
                        final Fb.n_2 parentHandle = (Fb.n_2) w0_2.b.get(scopeCoroutine);
                        if (parentHandle != null)
                        {
                            emissionParent = parentHandle.getParent();
                            continue;
                        }
                        // A scope coroutine with no parent handle ends the walk with no parent.
                        emissionParent = null;
                    }
                    if (emissionParent != collectJob)
                    {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParent + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString());
                    }
                    // A null collecting job adds nothing to the count, although the invariant
                    // check still ran.
                    if (collectJob != null)
                    {
                        count++;
                    }
                }
                else if (element != collectElement)
                {
                    count = Integer.MIN_VALUE;
                }
                else
                {
                    count++;
                }
                return count;
            }
            default:
            {
                // Starts the background-change operation on the navigator with the given flag and
                // mode.
                final boolean enabled = ((Boolean) obj).booleanValue();
                final D1.d_2 mode = (D1.d_2) obj2;
                Intrinsics.checkNotNullParameter(mode, "mode");
                M1.ImageOperation.ChangeBackgroundStart changeBackgroundStart = M1.ImageOperation.ChangeBackgroundStart.INSTANCE;
                PaletteScreenNavigator navigator = (PaletteScreenNavigator) this.target;
                navigator.handleOperation(changeBackgroundStart, enabled, mode);
                return Unit.INSTANCE;
            }
        }
    }
}
