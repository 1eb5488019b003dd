/*
 * Launches an animation job on the captured scope with the two offsets, two floats, releasable
 * handle and list it is passed. It then gives the optional callback a state snapshot taken right
 * after the launch, and releases the handle.
 */
package app.drawing2;

import app.state.StateSnapshot;
import java.util.List;

public final class AnimatedLaunchAction implements nb.t_2 {
	public final Kb.c_2 scope;
	public final nb.l_2 onComplete;
	public final RequestStatus state;

	public AnimatedLaunchAction(Kb.c_2 scope, RequestStatus state, nb.l_2 onComplete) {
		this.scope = scope;
		this.onComplete = onComplete;
		this.state = state;
	}

	@Override
	public final Object k(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5) {
		Q3.c_2 offset = (Q3.c_2) p0;
		Q3.c_2 offset2 = (Q3.c_2) p1;
		float f = (Float) p2;
		float f2 = (Float) p3;
		d4.x_2 releasable = (d4.x_2) p4;
		List list = (List) p5;
		Kb.c_2 coroutineContext = this.scope;
		RequestStatus state = this.state;
		Fb.e_2.c(coroutineContext, null, null, new AnimatedLaunchBody(state, offset, offset2, f, f2, releasable, list, null), 3);
		nb.l_2 function1 = this.onComplete;
		if (function1 != null) {
			function1.invoke(StateSnapshot.snapshot(state));
		}
		// Runs whether or not a callback was supplied, and only after the callback has returned.
		releasable.a();
		return Za.z_2.a;
	}
}
