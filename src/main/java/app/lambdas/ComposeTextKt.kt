/*
 * Top-level helpers for Compose state, pointer gestures, URL building and small view, span and
 * text adapters. The gesture functions build on centroid, which sums the positions of the
 * qualifying changes in m.a. averageDistance, centroidDelta, rotationAngle and zoomScale then
 * compare the z=true positions (change.c) with the z=false positions (change.g). The URL functions
 * split an E_2 into scheme, user info, authority, encoded path, query and fragment. appendUrl
 * joins these parts through getAuthority, getUserInfo and getEncodedPath, and
 * setEncodedPathSegments reverses getEncodedPath.
 */
package app.lambdas

import K0.D_2
import K2.u_2
import android.content.Context
import android.graphics.Point
import android.text.Spanned
import android.view.View
import android.view.inputmethod.ExtractedText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerHoverIconModifierElement
import com.google.android.gms.internal.measurement.p2_2
import com.google.android.gms.internal.measurement.q2_2
import com.google.android.gms.internal.measurement.r2_2
import d4.m_2
import app.ui3.CombinedFlow
import h4.a0_2
import h4.b0_2
import app.encode.E_2
import app.encode.I_2
import java.io.Serializable
import kotlin.math.atan2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import l3.N_2
import l3.Q_2
import app.frame.G_2

@Composable
fun bindState(value: Any?, i: Int, effect: Q_2, content: @Composable () -> Unit) {
    // The binder survives recomposition and is rebuilt only when value or effect changes; its c,
    // d, e and f fields are used below on every composition.
    val effectBinder = remember(value, effect) { N_2(value, effect) }
    val invalidatedEffects = effectBinder.c
    val prevEffects = effectBinder.e
    val currentRecomposer = effectBinder.f

    // Passes i to the binder on every composition, not only when the binder is created.
    invalidatedEffects.m(i)

    // Reads whatever an enclosing bindState provided through this same local (see the provider at
    // the end), if anything.
    val effectsState = b0_2.a_5.current as a0_2?

    Snapshot.withoutReadObservation {
        // Uses an identity check, so an equal but different parent object still counts as a
        // change.
        if (effectsState !== currentRecomposer.value) {
            currentRecomposer.value = effectsState

            // The old handle is released through a() before b() takes one from the new parent, and
            // this happens only while d.o() is positive.
            if (effectBinder.d.o() > 0) {
                val prevEffectsState = prevEffects.value as a0_2.a_2?
                prevEffectsState?.a()
                val nextEffectsState = effectsState?.b()
                prevEffects.value = nextEffectsState
            }
        }
    }

    // Keyed on the binder, so the u_2 setup runs once per binder, and its disposal runs when value
    // or effect changes or the call leaves composition.
    @Suppress("UNCHECKED_CAST")
    DisposableEffect(
        effectBinder,
        u_2(3, effectBinder) as DisposableEffectScope.() -> DisposableEffectResult
    )

    // Children see this binder as their effectsState, so nested bindState calls chain to it.
    CompositionLocalProvider(b0_2.a_5 provides effectBinder, content = content)
}

fun appendUrl(url: E_2, builder: StringBuilder) {
    // The scheme is written first in every branch; mailto, about and file return early with their
    // own layouts, e.g. mailto writes the scheme, ':', the user info, then url.a, with no '//'.
    builder.append(url.c().a)
    val protocol = url.c().a
    if (protocol == "mailto") {
        val userInfo = getUserInfo(url)
        val host = url.a
        builder.append(':')
        builder.append(userInfo)
        builder.append(host)
        return
    } else if (protocol == "about") {
        builder.append(':')
        builder.append(url.a)
        return
    } else if (protocol == "file") {
        val host = url.a
        val path = getEncodedPath(url)
        builder.append("://")
        builder.append(host)
        // Adds a slash to a relative file path so that host and path never run together.
        if (!path.startsWith('/')) {
            builder.append('/')
        }
        builder.append(path)
        return
    }
    builder.append("://")
    builder.append(getAuthority(url))
    val path = getEncodedPath(url)
    val query = url.i
    val hasTrailingQuery = url.b
    // A blank path adds nothing, while a relative path such as "a/b" is written as "/a/b" after
    // the authority.
    if (path.isNotBlank() && !path.startsWith("/")) {
        builder.append('/')
    }
    builder.append(path)
    // The '?' is also written when url.b is true and there are no parameters.
    if (query.a.isNotEmpty() || hasTrailingQuery) {
        builder.append('?')
    }
    // Each key expands to one pair per value, and a key with no values still yields one pair with
    // null, e.g. a=[1,2] and b=[] give (a,1), (a,2), (b,null).
    val pairs = ArrayList<Pair<String, String?>>()
    query.a().forEach {
        val key = it.key
        val value = it.value
        pairs.addAll(
            if (value.isEmpty()) {
                listOf(Pair(key, null))
            } else {
                value.map { item -> Pair(key, item) }
            }
        )
    }
    // Pairs are separated by '&'; D_2(2) decides how each pair is rendered.
    pairs.joinTo(
        builder,
        "&",
        transform = D_2(2)
    )
    if (url.g_3.isNotEmpty()) {
        builder.append('#')
        builder.append(url.g_3)
    }
}

fun getAngle(l: Long): Float {
    // atan2 of the f and g components, converted to degrees and negated, e.g. f=1, g=0 gives -90;
    // a zero vector gives 0 instead.
    return if (Q3.c_2.f(l) != 0f || Q3.c_2.g(l) != 0f) {
        -atan2(Q3.c_2.f(l), Q3.c_2.g(l)) * 180f / 3.1415927f
    } else 0f
}

/**
 * Only changes whose d and h are both true count; with none, the sentinel 0x7FC00000_7FC00000L is
 * returned, and the callers compare against it.
 */
fun centroid(m: m_2, z: Boolean): Long {
    var count = 0
    val positionSum = m.a.fold(0L) { acc, change ->
        if (!change.d || !change.h) return@fold acc
        count++
        val position = if (z) change.c else change.g
        Q3.c_2.k(acc, position)
    }
    return if (count == 0) 0x7FC00000_7FC00000L else Q3.c_2.c(count.toFloat(), positionSum)
}

fun averageDistance(m: m_2, z: Boolean): Float {
    val centroidPosition = centroid(m, z)
    // With no qualifying change there is no centroid, and returning here also keeps the division
    // below from using a zero count.
    if (Q3.c_2.d(centroidPosition, 0x7FC00000_7FC00000L)) return 0f
    var count = 0
    val distanceSum = m.a.fold(0f) { acc, change ->
        if (!change.d || !change.h) return@fold acc
        count++
        val position = if (z) change.c else change.g
        val vector = Q3.c_2.j(position, centroidPosition)
        acc + Q3.c_2.e(vector)
    }
    return distanceSum / count
}

fun clampOffset(offset: Long, first: Long, second: Long, scale: Float, factor: Float, size: Long): Long {
    val max = factor * scale
    val coerceAtLeast = Math.max(1f, max)

    val translation = Q3.c_2.j(
        Q3.c_2.k(
            offset,
            Q3.c_2.c(scale, first)
        ),
        Q3.c_2.k(
            Q3.c_2.c(coerceAtLeast, first),
            Q3.c_2.c(scale, second)
        )
    )
    // Each axis is clamped to [0, dimension / scale * (scale - 1)], with the dimensions taken from
    // the high and low 32 bits of size; e.g. width 1000 at scale 2 allows 0..500, and at scale 1
    // or below the translation is pinned to 0.
    val maxTranslationX = Math.max(0f, (size shr 32).toInt() / scale * (scale - 1f))
    val maxTranslationY = Math.max(0f, (size and 0xffffffffL).toInt() / scale * (scale - 1f))
    return Q3.c_2.f(translation).coerceIn(0f, maxTranslationX).let { x ->
        Q3.c_2.g(translation).coerceIn(0f, maxTranslationY).let { y ->
            B7.c_2.b(x, y)
        }
    }
}

fun centroidDelta(m: m_2): Long {
    val a_centroid = centroid(m, true)
    // With no qualifying change the result is 0, not the sentinel.
    if (Q3.c_2.d(a_centroid, 0x7FC00000_7FC00000L)) return 0L

    val b_centroid = centroid(m, false)

    return Q3.c_2.j(a_centroid, b_centroid)
}

fun rotationAngle(m: m_2): Float {
    val changedPointersCount = m.a.count {
        it.h && it.d
    }
    // Fewer than two qualifying pointers give no rotation.
    if (changedPointersCount < 2) return 0f

    val a_centroid = centroid(m, true)
    val b_centroid = centroid(m, false)

    var angle = 0f
    var weight = 0f

    m.a.forEach { x ->
        if (!x.d || !x.h) return@forEach
        val b = Q3.c_2.j(x.g, b_centroid)
        val a = Q3.c_2.j(x.c, a_centroid)

        val initialAngle = getAngle(b)
        val currentAngle = getAngle(a)

        var deltaAngle = currentAngle - initialAngle

        // Each pointer is weighted by half of Q3.c_2.e(Q3.c_2.k(a, b)), and the result is the
        // weighted mean of the deltas; zero total weight gives 0.
        val currentWeight = Q3.c_2.e(Q3.c_2.k(a, b)) / 2f
        // Wraps the delta into [-180, 180] so that crossing the seam is not read as a full turn: a
        // current angle of 170 from -170 gives 340, which is corrected to -20.
        when {
            deltaAngle > 180 -> {
                deltaAngle -= 360
            }

            deltaAngle < -180 -> {
                deltaAngle += 360
            }
        }

        angle += deltaAngle * currentWeight
        weight += currentWeight
    }

    return if (weight != 0f) {
        angle / weight
    } else 0f
}

fun zoomScale(m: m_2): Float {
    val distanceA = averageDistance(m, true)
    val distanceB = averageDistance(m, false)
    // E.g. spreads of 60 and 30 give 2; if either spread is 0 the result is 1, which also avoids
    // dividing by 0.
    return if (distanceA == 0f || distanceB == 0f) {
        1f
    } else {
        distanceA / distanceB
    }
}

@Composable
fun rememberState(k: h3.k_2): MutableState<Boolean> {
    // The state is created once per call site, and LaunchedEffect restarts h3.g with that same
    // state only when k changes.
    val state = remember { mutableStateOf(false) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(k, h3.g(k, state, null) as suspend CoroutineScope.() -> Unit)
    return state
}

fun combineFlows(flow: Flow<*>, flow2: Flow<*>, q: suspend (Any?, Any?) -> Any?) = CombinedFlow(
    arrayOf(flow, flow2), q
)

fun sameInt(i: Int, i2: Int): Boolean {
    return i == i2
}

fun getViewModel(context: Context, c: Class<*>): Any? {
    // Always passes the application context, never context itself.
    val modelStoreOwner = Ba.d_2.m(context.applicationContext)
    return E4.r_2.k(c, modelStoreOwner)
}

fun getAuthority(url: E_2): String {
    return buildString {
        append(getUserInfo(url))
        append(url.a)
        val port = url.c
        // The port is written only when it is nonzero and differs from url.c().b, e.g. port 8080
        // with b 80 gives ":8080".
        if (port != 0 && port != url.c().b) {
            append(":")
            append(port.toString())
        }
    }
}

/**
 * Yields "user:pass@", "user@" or ""; a password without a username is dropped.
 */
private fun getUserInfo(url: E_2): String {
    val sb = StringBuilder()
    val username = url.e
    val password = url.f
    if (username != null) {
        sb.append(username)
        if (password != null) {
            sb.append(':')
            sb.append(password)
        }
        sb.append("@")
    }
    return sb.toString()
}

/**
 * E.g. [] gives "", [""] gives "/", ["a"] gives "a", and ["", "a", "b"] gives "/a/b".
 */
fun getEncodedPath(url: E_2): String {
    val path = url.h
    return when {
        path.isEmpty() -> ""
        path.size == 1 -> if (path.first().isEmpty()) "/" else path.first()
        else -> path.joinToString("/")
    }
}

fun setEncodedPathSegments(
    url: E_2,
    value: String
) {
    // "/a/b" splits into ["", "a", "b"], which getEncodedPath turns back into "/a/b"; a blank
    // value gives no segments.
    val list: List<String> = when {
        value.isBlank() -> emptyList()
        value == "/" -> I_2.a
        else -> value.split('/').toMutableList()
    }
    url.h = list
}

fun toScreenPoint(view: View): Point {
    val locationOnScreen = IntArray(2)
    view.getLocationOnScreen(locationOnScreen)
    return Point(locationOnScreen[0], locationOnScreen[1])
}

fun hasSpan(spanned: Spanned, c: Class<*>): Boolean {
    // nextSpanTransition returns the limit when no span of class c starts or ends in the text, so
    // any other result means such a span exists.
    return spanned.nextSpanTransition(-1, spanned.length, c) != spanned.length
}

fun pointerHoverIcon(f: Modifier, b: d4.b_2): Modifier {
    return f.then(PointerHoverIconModifierElement(b, false))
}

fun toIntOrNull(i: Int): Int? {
    // Integer.MIN_VALUE is treated as no value.
    return if (i != Integer.MIN_VALUE) i else null
}

fun toExtractedText(textFieldValue: G_2): ExtractedText {
    val extractedText = ExtractedText()
    extractedText.text = textFieldValue.a_5.a
    extractedText.startOffset = 0
    extractedText.partialEndOffset = textFieldValue.a_5.a.length
    // A partialStartOffset of -1 reports the whole text rather than a changed range.
    extractedText.partialStartOffset = -1
    extractedText.selectionStart = s4.D_2.e(textFieldValue.b_6)
    extractedText.selectionEnd = s4.D_2.d(textFieldValue.b_6)
    // 1 is ExtractedText.FLAG_SINGLE_LINE, set only when the text has no line break.
    extractedText.flags = if (!textFieldValue.a_5.a.contains('\n')) 1 else 0
    return extractedText
}

fun R0.b_2.toComposeRect(
): d1.c_2 {
    return d1.c_2(
        a, b, c, d
    )
}

fun toSerializableHolder(
    a: p2_2
): p2_2 {
    // Existing holders come back unchanged, so holders never nest; other Serializable values go
    // into q2_2, and everything else goes into r2_2 through its a field.
    return if (a is r2_2<*> ||
        a is q2_2<*>
    ) a else if (a is Serializable) {
        q2_2(a)
    } else {
        r2_2<Any?>().also {
            it.a = a
        }
    }
}
