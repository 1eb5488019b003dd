package app.lambdas

import app.home.HomeItemLambda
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
import androidx.compose.ui.input.pointer.PointerEvent
import app.ui3.CombinedFlow
import androidx.compose.ui.layout.PinnableContainer
import androidx.compose.ui.layout.LocalPinnableContainer
import io.ktor.http.URLBuilder
import androidx.compose.ui.util.packFloats
import java.io.Serializable
import kotlin.math.atan2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2
import androidx.compose.ui.geometry.Offset

/**
 * Reuses one binder per pair of value and effect, and builds a new one when either changes.
 */
@Composable
fun bindState(value: Any?, i: Int, effect: LazyLayoutPinnedItemList, content: @Composable () -> Unit) {
    val effectBinder = remember(value, effect) { LazyLayoutPinnableItem(value, effect) }
    val invalidatedEffects = effectBinder.c
    val prevEffects = effectBinder.e
    val currentRecomposer = effectBinder.f

    effectBinder.index = i

    val effectsState = LocalPinnableContainer.current

    Snapshot.withoutReadObservation {
        // Only a different a0_2 instance (compared by identity) swaps the stored one. Reading and
        // writing inside withoutReadObservation keeps this bookkeeping from becoming a composition
        // read that would cause recomposition.
        if (effectsState !== currentRecomposer.value) {
            currentRecomposer.value = effectsState

            // The handle is released and replaced only while effectBinder.d.o() is positive.
            // Otherwise the previous handle is kept as is.
            if (effectBinder.d.intValue > 0) {
                val prevEffectsState = prevEffects.value as PinnableContainer.PinnedHandle?
                prevEffectsState?.release()
                val nextEffectsState = effectsState?.pin()
                prevEffects.value = nextEffectsState
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    DisposableEffect(
        effectBinder,
        u_2(3, effectBinder) as DisposableEffectScope.() -> DisposableEffectResult
    )

    // Content below reads this effectBinder from b0_2.a_5, so a nested bindState sees it in place
    // of the outer value.
    CompositionLocalProvider(LocalPinnableContainer provides effectBinder, content = content)
}

fun appendUrl(url: URLBuilder, builder: StringBuilder) {
    builder.append(url.protocol.name)
    val protocol = url.protocol.name
    // mailto and about take no "//" and no authority. mailto writes user info directly before
    // url.a.
    if (protocol == "mailto") {
        val userInfo = getUserInfo(url)
        val host = url.host
        builder.append(':')
        builder.append(userInfo)
        builder.append(host)
        return
    } else if (protocol == "about") {
        builder.append(':')
        builder.append(url.host)
        return
    } else if (protocol == "file") {
        val host = url.host
        val path = getEncodedPath(url)
        builder.append("://")
        builder.append(host)
        if (!path.startsWith('/')) {
            builder.append('/')
        }
        builder.append(path)
        return
    }
    builder.append("://")
    builder.append(getAuthority(url))
    val path = getEncodedPath(url)
    val query = url.encodedParameters
    val hasTrailingQuery = url.trailingQuery
    // A blank path adds no slash. A path of "a/b" becomes "/a/b".
    if (path.isNotBlank() && !path.startsWith("/")) {
        builder.append('/')
    }
    builder.append(path)
    // "?" is written when url.b is set, even with no parameters. This keeps a trailing "?" from
    // being dropped.
    if (!query.isEmpty() || hasTrailingQuery) {
        builder.append('?')
    }
    val pairs = ArrayList<Pair<String, String?>>()
    // A key with no values becomes one pair with a null value, and each value repeats its key.
    // {a:[1,2], b:[]} gives (a,1), (a,2), (b,null).
    query.entries().forEach {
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
    pairs.joinTo(
        builder,
        "&",
        transform = HomeItemLambda(2) as (Pair<String, String?>) -> CharSequence
    )
    // An empty fragment writes no "#".
    if (url.encodedFragment.isNotEmpty()) {
        builder.append('#')
        builder.append(url.encodedFragment)
    }
}

fun getAngle(l: Long): Float {
    // The zero vector returns 0. Otherwise the angle is in degrees within ±180.
    return if (unpackFloat1(l) != 0f || unpackFloat2(l) != 0f) {
        -atan2(unpackFloat1(l), unpackFloat2(l)) * 180f / 3.1415927f
    } else 0f
}

fun centroid(m: PointerEvent, z: Boolean): Long {
    var count = 0
    val positionSum = m.changes.fold(0L) { acc, change ->
        if (!change.pressed || !change.previousPressed) return@fold acc
        count++
        val position = if (z) change.position else change.previousPosition
        packFloats(unpackFloat1(acc) + position.x, unpackFloat2(acc) + position.y)
    }
    // With no qualifying change, this fixed sentinel is returned, and callers test for it with
    // Q3.c_2.d.
    return if (count == 0) 0x7FC00000_7FC00000L else packFloats(unpackFloat1(positionSum) / count.toFloat(), unpackFloat2(positionSum) / count.toFloat())
}

fun averageDistance(m: PointerEvent, z: Boolean): Float {
    val centroidPosition = centroid(m, z)
    // The sentinel case is the only one where no change passed the filter below, so count is
    // nonzero at the division.
    if (centroidPosition == 0x7FC00000_7FC00000L) return 0f
    var count = 0
    val distanceSum = m.changes.fold(0f) { acc, change ->
        if (!change.pressed || !change.previousPressed) return@fold acc
        count++
        val position = if (z) change.position else change.previousPosition
        val vector = packFloats(position.x - unpackFloat1(centroidPosition), position.y - unpackFloat2(centroidPosition))
        acc + kotlin.math.hypot(unpackFloat1(vector), unpackFloat2(vector))
    }
    return distanceSum / count
}

fun clampOffset(offset: Long, first: Long, second: Long, scale: Float, factor: Float, size: Long): Long {
    val max = factor * scale
    // The scale used is never below 1.
    val coerceAtLeast = Math.max(1f, max)

    val translation = (
        (
            Offset(unpackFloat1(offset), unpackFloat2(offset)) +
            Offset(unpackFloat1(first), unpackFloat2(first)) / scale
        ) - (
            Offset(unpackFloat1(first), unpackFloat2(first)) / coerceAtLeast +
            Offset(unpackFloat1(second), unpackFloat2(second)) / scale
        )
    )
    // size carries one dimension in its high 32 bits and the other in its low 32. With 1000 and
    // scale 2, the limit is 1000 / 2 * 1 = 500. A scale of 1 or below allows 0 only.
    val maxTranslationX = Math.max(0f, (size shr 32).toInt() / scale * (scale - 1f))
    val maxTranslationY = Math.max(0f, (size and 0xffffffffL).toInt() / scale * (scale - 1f))
    return translation.x.coerceIn(0f, maxTranslationX).let { x ->
        translation.y.coerceIn(0f, maxTranslationY).let { y ->
            packFloats(x, y)
        }
    }
}

fun centroidDelta(m: PointerEvent): Long {
    val a_centroid = centroid(m, true)
    // No qualifying pointer gives no movement.
    if (a_centroid == 0x7FC00000_7FC00000L) return 0L

    val b_centroid = centroid(m, false)

    return packFloats(unpackFloat1(a_centroid) - unpackFloat1(b_centroid), unpackFloat2(a_centroid) - unpackFloat2(b_centroid))
}

fun rotationAngle(m: PointerEvent): Float {
    val changedPointersCount = m.changes.count {
        it.previousPressed && it.pressed
    }
    // Rotation needs at least two qualifying pointers.
    if (changedPointersCount < 2) return 0f

    val a_centroid = centroid(m, true)
    val b_centroid = centroid(m, false)

    var angle = 0f
    var weight = 0f

    m.changes.forEach { x ->
        if (!x.pressed || !x.previousPressed) return@forEach
        val b = packFloats(x.previousPosition.x - unpackFloat1(b_centroid), x.previousPosition.y - unpackFloat2(b_centroid))
        val a = packFloats(x.position.x - unpackFloat1(a_centroid), x.position.y - unpackFloat2(a_centroid))

        val initialAngle = getAngle(b)
        val currentAngle = getAngle(a)

        var deltaAngle = currentAngle - initialAngle

        val currentWeight = kotlin.math.hypot(unpackFloat1(a) + unpackFloat1(b), unpackFloat2(a) + unpackFloat2(b)) / 2f
        // Wraps the difference to ±180. Current 170 and initial -170 give 340, which becomes -20.
        when {
            deltaAngle > 180 -> {
                deltaAngle -= 360
            }

            deltaAngle < -180 -> {
                deltaAngle += 360
            }
        }

        // Weighted by the length of the summed vectors, halved, so pointers that moved further
        // dominate the average.
        angle += deltaAngle * currentWeight
        weight += currentWeight
    }

    return if (weight != 0f) {
        angle / weight
    } else 0f
}

fun zoomScale(m: PointerEvent): Float {
    val distanceA = averageDistance(m, true)
    val distanceB = averageDistance(m, false)
    // A zero distance on either side means no scaling. It also avoids dividing by zero.
    return if (distanceA == 0f || distanceB == 0f) {
        1f
    } else {
        distanceA / distanceB
    }
}

@Composable
fun rememberState(k: androidx.compose.foundation.interaction.InteractionSource): MutableState<Boolean> {
    // Starts false. The launched effect restarts whenever k changes and receives this same state.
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
    val modelStoreOwner = Ba.d_2.m(context.applicationContext)
    return E4.r_2.k(c, modelStoreOwner)
}

fun getAuthority(url: URLBuilder): String {
    return buildString {
        append(getUserInfo(url))
        append(url.host)
        val port = url.port
        // Port 0 or a port equal to url.c().b is omitted. 8080 against 80 appends ":8080".
        if (port != 0 && port != url.protocol.defaultPort) {
            append(":")
            append(port.toString())
        }
    }
}

private fun getUserInfo(url: URLBuilder): String {
    val sb = StringBuilder()
    val username = url.encodedUser
    val password = url.encodedPassword
    // A password without a username is dropped. Output is "user:pass@", "user@" or empty.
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

fun getEncodedPath(url: URLBuilder): String {
    val path = url.encodedPathSegments
    return when {
        path.isEmpty() -> ""
        // A single empty segment means root "/". Several segments rejoin with "/", so ["", "a"]
        // gives "/a".
        path.size == 1 -> if (path.first().isEmpty()) "/" else path.first()
        else -> path.joinToString("/")
    }
}

fun setEncodedPathSegments(
    url: URLBuilder,
    value: String
) {
    val list: List<String> = when {
        value.isBlank() -> emptyList()
        value == "/" -> listOf("")
        else -> value.split('/').toMutableList()
    }
    url.encodedPathSegments = list
}

fun toScreenPoint(view: View): Point {
    val locationOnScreen = IntArray(2)
    view.getLocationOnScreen(locationOnScreen)
    return Point(locationOnScreen[0], locationOnScreen[1])
}

fun hasSpan(spanned: Spanned, c: Class<*>): Boolean {
    // Starting at -1 lets a span beginning at offset 0 be found. Empty text always returns false.
    return spanned.nextSpanTransition(-1, spanned.length, c) != spanned.length
}

fun pointerHoverIcon(f: Modifier, b: androidx.compose.ui.input.pointer.PointerIcon): Modifier {
    return f.then(PointerHoverIconModifierElement(b, false))
}

fun toIntOrNull(i: Int): Int? {
    // Int.MIN_VALUE is treated as "absent".
    return if (i != Integer.MIN_VALUE) i else null
}

fun toExtractedText(textFieldValue: TextFieldValue): ExtractedText {
    val extractedText = ExtractedText()
    extractedText.text = textFieldValue.text
    extractedText.startOffset = 0
    extractedText.partialEndOffset = textFieldValue.text.length
    // -1 reports the whole text as replaced instead of a partial range.
    extractedText.partialStartOffset = -1
    extractedText.selectionStart = textFieldValue.selection.min
    extractedText.selectionEnd = textFieldValue.selection.max
    // Flag 1 (ExtractedText.FLAG_SINGLE_LINE) is set only when the text has no newline.
    extractedText.flags = if (!textFieldValue.text.contains('\n')) 1 else 0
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
    // Existing holders are returned first so they are never wrapped twice, even when they are
    // Serializable.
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
