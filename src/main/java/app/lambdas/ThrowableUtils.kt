/*
 * Groups unrelated helpers in one object, which also implements J8.b_2 by capping stack traces at
 * 1024 elements. The helpers cover binary search over f_2 entries, window clamping, permission and
 * app-op checks, reflective view-model creation, coroutine failure delivery, 3x3 matrix lookup,
 * per-view tags, logging and byte escaping. They share no state beyond the constant cap, so they
 * can be called in any order.
 */
package app.lambdas

import Fb.H_2
import Fb.T_2
import L4.e_2
import android.app.AppOpsManager
import android.content.Context
import android.os.Binder
import android.os.Build
import android.os.Process
import android.util.Log
import android.view.View
import androidx.lifecycle.Q_2
import com.google.android.gms.internal.measurement.I2_2
import d4.D_2
import helpers.ComposeReconciler
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Objects
import kotlin.coroutines.Continuation
import l3.f_2
import q3.s0_2
import q3.z0_2

object ThrowableUtils : J8.b_2 {
    /**
     * Cap used by a(); half of it, 512, is kept from each end.
     */
    private val _MAX_STACK_TRACE_SIZE = 1024

    /**
     * Assigning a different value through the returned delegate calls the LambdaDispatcher built
     * for view.
     */
    fun observeView(view: View, b: Any?) = ObservedValue().apply {
        onChange = LambdaDispatcher(0, view)
        value = b
    }

    /**
     * Binary search over the first b.c entries of b.a by their f_2 field a, which must be
     * ascending. It returns the index of an exact match, or mid when a[mid] < i < a[mid+1]; e.g.
     * for 10,20,30 and i=25 it returns 1, and for i=5 it returns 0. An empty list gives 0.
     */
    fun findIndexOf(i: Int, b: A3.b_2) = Unit.run {
        var i2 = 0
        var i3 = b.c - 1
        while (i2 < i3) {
            val mid = (i3 - i2) / 2 + i2
            val value = (b.a[mid] as f_2).a
            when {
                value == i -> {
                    i2 = mid
                    break
                }

                value < i -> {
                    i2 = mid + 1
                    // mid < i3 here, so mid + 1 stays within the first b.c entries.
                    if (i < (b.a[i2] as f_2).a) {
                        return@run mid
                    }
                }

                else -> {
                    i3 = mid - 1
                }
            }
        }
        i2
    }

    fun addSuppressedIfDifferent(e: Throwable, throwable: Throwable) {
        if (e !== throwable) {
            e.addSuppressed(throwable)
        }
    }

    /**
     * With z false and i2 < i3: i at or above i2 gives i - i2, else i3 - i2 > i gives i, else 0;
     * e.g. i=10, i2=3, i3=8 gives 7, and i=2 gives 2. With z true the two tests swap, and the
     * results are i, i - i2 or i3 - i2. When i2 >= i3, z true gives 0 and z false gives i3 - i2.
     */
    fun clampWindowSize(i: Int, i2: Int, i3: Int, z: Boolean): Int {
        return if (i2 >= i3) {
            if (z) 0 else i3 - i2
        } else {
            if (if (!z) {
                    i2 <= i
                } else {
                    i3 - i2 > i
                }) {
                if (!z) i - i2 else i
            } else {
                if (if (z) {
                        i2 <= i
                    } else {
                        i3 - i2 > i
                    }) {
                    if (z) i - i2 else i
                } else if (!z) {
                    0
                } else {
                    i3 - i2
                }
            }
        }
    }

    // Keeps the first and last halves of an oversized stack trace.
    public override fun a(arrayOfStackTraceElement: Array<StackTraceElement>): Array<StackTraceElement> {
        // Traces of 1024 elements or fewer are returned as the same array, not copied.
        if (arrayOfStackTraceElement.size <= _MAX_STACK_TRACE_SIZE) {
            return arrayOfStackTraceElement
        } else {
            val _MAX_STACK_TRACE_SIZE = ThrowableUtils._MAX_STACK_TRACE_SIZE
            val _MAX_STACK_TRACE_SIZE_2 = _MAX_STACK_TRACE_SIZE / 2
            // E.g. 2000 elements keep indices 0..511 and 1488..1999, which fills exactly 1024
            // slots with no nulls left.
            val arrayOfNulls = arrayOfNulls<StackTraceElement>(_MAX_STACK_TRACE_SIZE)
            System.arraycopy(arrayOfStackTraceElement, 0, arrayOfNulls, 0, _MAX_STACK_TRACE_SIZE_2)
            System.arraycopy(arrayOfStackTraceElement, arrayOfStackTraceElement.size - _MAX_STACK_TRACE_SIZE_2, arrayOfNulls, _MAX_STACK_TRACE_SIZE_2, _MAX_STACK_TRACE_SIZE_2)
            @Suppress("UNCHECKED_CAST")
            return arrayOfNulls as Array<StackTraceElement>
        }
    }

    fun checkPositiveParallelism(i: Int) {
        if (i < 1) {
            val sb = StringBuilder("Expected positive parallelism level, but got ")
            sb.append(i)
            throw IllegalArgumentException(sb.toString())
        }
    }

    fun checkOpPermission(context: Context, permission: String): Int {
        val i = -1
        val myPid = Process.myPid()
        val myUid = Process.myUid()
        var packageName: String? = context.packageName
        // A failed plain permission check returns -1 before any app-op lookup; a permission for
        // which e_2.d gives no op returns 0 after passing that check.
        if (context.checkPermission(permission, myPid, myUid) == i) return i
        val op = e_2.d(permission)
        if (op != null) {
            if (packageName == null) {
                // Without a package name, the first package for this uid is used; if there is
                // none, the result is -1.
                val applicationInfo = context.packageManager.getPackagesForUid(myUid)
                if (applicationInfo == null || applicationInfo.size <= 0) return i
                packageName = applicationInfo[0]
            }
            var mode: Int
            val myUid2 = Process.myUid()
            val currentPackageName = context.packageName
            if (myUid2 != myUid || !Objects.equals(currentPackageName, packageName)) {
                mode = e_2.c(e_2.a(context, AppOpsManager::class.java), op, packageName)
            } else if (Build.VERSION.SDK_INT >= 29) {
                val manager = L4.f_2.c(context)
                val callingUid = Binder.getCallingUid()
                mode = L4.f_2.a(manager, op, callingUid, packageName)
                if (mode == 0) {
                    mode = L4.f_2.a(manager, op, myUid, L4.f_2.b(context))
                }
            } else {
                mode = e_2.c(e_2.a(context, AppOpsManager::class.java), op, packageName)
            }
            // Any nonzero mode returns -2, which keeps an op denial apart from the -1 permission
            // denial.
            if (mode != 0) {
                return -2
            }
        }
        return 0
    }

    fun createViewModel(vmClass: Class<*>): Q_2 {
        try {
            // Needs a no-argument constructor; the three reflective failures are wrapped with the
            // class named in the message, and other exceptions propagate unwrapped.
            return vmClass.getDeclaredConstructor().newInstance() as Q_2
        } catch (e: NoSuchMethodException) {
            throw RuntimeException(ComposeReconciler.f(vmClass, "Cannot create an instance of "), e)
        } catch (e: InstantiationException) {
            throw RuntimeException(ComposeReconciler.f(vmClass, "Cannot create an instance of "), e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException(ComposeReconciler.f(vmClass, "Cannot create an instance of "), e)
        }
    }

    suspend fun collectFlow(d: D_2, z0: z0_2) {
        H_2.c(s0_2(d, z0, null))
    }

    fun resumeWithException(continuation: Continuation<*>, exception: Throwable) {
        var currentException = exception

        // A T_2 is unwrapped to its a before delivery.
        if (currentException is T_2) {
            currentException = currentException.a
        }

        // The same exception is both delivered to the continuation and thrown, so callers must
        // handle the throw as well.
        continuation.resumeWith(Result.failure(currentException))

        throw currentException
    }

    /**
     * i2 selects a group of three values and i selects the item within it, e.g. i=2, i2=1 reads
     * index 5.
     */
    fun getMatrixValue(
        i: Int,
        i2: Int,
        arg0: FloatArray
    ) =
        arg0[(i2 * 3) + i]

    fun getOrCreateTag(view: View): f5.a_2 {
        // One f5.a_2 is created lazily per view and stored under tag_transition_group, so later
        // calls return the same instance.
        var tag = view.getTag(R.id.tag_transition_group) as f5.a_2?
        if (tag == null) {
            tag = f5.a_2()
            view.setTag(R.id.tag_transition_group, tag)
        }
        return tag
    }

    fun logStackTrace(e: Throwable) {
        val stringWriter = StringWriter()
        val printWriter = PrintWriter(stringWriter)
        e.printStackTrace(printWriter)
        // Flushing before toString makes sure everything printed reaches the StringWriter.
        printWriter.flush()

        Log.e("ThrowableUtils", stringWriter.toString())
    }

    fun escapeBytes(bytes: I2_2): String {
        // Double quote, single quote and backslash get a backslash; codes 7 to 13 use letter
        // escapes; printable ASCII 32..126 is copied; anything else becomes a three-digit octal
        // escape. Negative bytes sign-extend, but the masks keep only the low 8 bits, so -1
        // becomes \377 and 0 becomes \000.
        val charBuilder = StringBuilder(bytes.e())
        for (i in 0 until bytes.e()) {
            val b = bytes.a(i).toInt()
            if (b != 34) {
                if (b != 39) {
                    if (b != 92) {
                        when (b) {
                            7 -> charBuilder.append("\\a")
                            8 -> charBuilder.append("\\b")
                            9 -> charBuilder.append("\\t")
                            10 -> charBuilder.append("\\n")
                            11 -> charBuilder.append("\\v")
                            12 -> charBuilder.append("\\f")
                            13 -> charBuilder.append("\\r")
                            else -> {
                                if (b >= 32 && b <= 126) {
                                    charBuilder.append(b.toChar())
                                } else {
                                    charBuilder.append('\\')
                                    charBuilder.append((48 + (b ushr 6 and 3)).toChar())
                                    charBuilder.append((48 + (b ushr 3 and 7)).toChar())
                                    charBuilder.append((48 + (b and 7)).toChar())
                                }
                            }
                        }
                    } else {
                        charBuilder.append("\\\\")
                    }
                } else {
                    charBuilder.append("\\'")
                }
            } else {
                charBuilder.append("\\\"")
            }
        }
        return charBuilder.toString()
    }
}
