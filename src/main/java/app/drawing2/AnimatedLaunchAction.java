package app.drawing2;

import app.state.StateSnapshot;
import java.util.List;

public final class AnimatedLaunchAction implements kotlin.jvm.functions.Function6 {
	public final kotlinx.coroutines.CoroutineScope scope;
	public final kotlin.jvm.functions.Function1 onComplete;
	public final RequestStatus state;

	public AnimatedLaunchAction(kotlinx.coroutines.CoroutineScope scope, RequestStatus state, kotlin.jvm.functions.Function1 onComplete) {
		this.scope = scope;
		this.onComplete = onComplete;
		this.state = state;
	}

	@Override
	public final Object invoke(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5) {
		androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) p0;
		androidx.compose.ui.geometry.Offset offset2 = (androidx.compose.ui.geometry.Offset) p1;
		float f = (Float) p2;
		float f2 = (Float) p3;
		androidx.compose.ui.input.pointer.PointerInputChange releasable = (androidx.compose.ui.input.pointer.PointerInputChange) p4;
		List list = (List) p5;
		kotlinx.coroutines.CoroutineScope coroutineContext = this.scope;
		RequestStatus state = this.state;
		kotlinx.coroutines.BuildersKt.launch(coroutineContext, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AnimatedLaunchBody(state, offset, offset2, f, f2, releasable, list, null));
		kotlin.jvm.functions.Function1 function1 = this.onComplete;
		if (function1 != null) {
			function1.invoke(StateSnapshot.snapshot(state));
		}
		releasable.consume();
		return kotlin.Unit.INSTANCE;
	}
}
