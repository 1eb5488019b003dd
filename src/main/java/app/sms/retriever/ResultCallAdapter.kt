/*
 * Wraps one untyped target and, depending on which interface method runs, casts it to the type
 * that method needs. The Retrofit adapter methods need a Type, onFailure needs a Continuation, b
 * needs a V0_2 and c and d need a MutableStateFlow. A mismatched pairing fails with
 * ClassCastException. The secondary constructor builds the target from kind: 4 picks between two
 * objects using two flags, and any other kind gets a state flow seeded with i0_2.b.
 */
package app.sms.retriever

import U7.H1_2
import U7.O2_2
import android.os.Bundle
import android.text.TextUtils
import com.google.android.gms.internal.measurement.f2_2
import com.google.android.gms.internal.measurement.g2_2
import com.google.android.gms.internal.measurement.i2_2
import com.google.android.gms.tasks.OnFailureListener
import i5.Q_2
import i5.V_2
import i5.d_2
import i5.e0_2
import i5.i0_2
import io.sentry.U0_2
import io.sentry.V0_2
import io.sentry.p0_2
import io.sentry.util.h_2
import java.lang.reflect.Type
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import retrofit2.Call
import retrofit2.CallAdapter
import C3.k_2
import app.network.result.ResultCall

class ResultCallAdapter(
    private val target: Any
) : CallAdapter<Any, Any>, OnFailureListener, V0_2, O2_2 {

    constructor(kind: Int) : this(
        target = when (kind) {
            4 -> if (!h_2.a && h_2.b) k_2(13) else p0_2()
            else -> MutableStateFlow(i0_2.b)
        }
    )

    /**
     * Resumes the waiting coroutine with false, so a failed task ends the suspension instead of
     * leaving it pending.
     */
    override fun onFailure(e: Exception) {
        (target as Continuation<Boolean>).resume(false)
    }

    override fun a(name: String?, bundle: Bundle?) {
        // Only a null or empty name is forwarded, with the fixed origin "auto" and event "_err";
        // any other name throws.
        if (TextUtils.isEmpty(name)) {
            (target as H1_2).x("auto", "_err", bundle)
        } else {
            throw IllegalStateException("Unexpected call on client side")
        }
    }

    override fun b(): U0_2 = (target as V0_2).b()

    override fun responseType(): Type = target as Type

    override fun adapt(call: Call<Any>): Any {
        // Each Retrofit call is wrapped in ResultCall with the type taken from target.
        return ResultCall(call, responseType())
    }

    fun f(value: Long, name: String?): f2_2 = f2_2(this, name, value)
    fun g(name: String, value: Boolean): g2_2 = g2_2(this, name, value)
    fun h(name: String, value: String?): i2_2 = i2_2(this, name, value)

    fun c(): e0_2 = (target as MutableStateFlow<e0_2>).value

    /**
     * update reruns the lambda if another thread changed the value meanwhile, so the merge below
     * must stay free of side effects.
     */
    fun d(newState: e0_2) {
        (target as MutableStateFlow<e0_2>).update { currentState ->
            var result = newState

            // From V_2 or the initial i0_2.b, any new state replaces the current one unchanged.
            if (currentState is V_2 || currentState == i0_2.b) {
                return@update result
            }

            val isDownloading = currentState is d_2

            // From d_2, the new state wins only when its a is strictly larger: current 40 and new
            // 30 keeps 40, and equal values also keep the current state.
            if (isDownloading) {
                result =
                    if (result.a > (currentState as d_2).a) {
                        result
                    } else {
                        currentState
                    }
            } else if (currentState is Q_2) {
                // From Q_2 the current state is kept and newState is ignored.
                result = currentState
            } else {
                throw NoWhenBranchMatchedException()
            }

            return@update result
        }
    }
}
