/*
 * Shared helpers used around the permission code: resource closing, argument checks, character
 * comparison, character-boundary search, weight lookup from layout parent data, coroutine creation
 * and start, Compose remember wrappers and pointer-event offset dispatch. Boundary search asks
 * EmojiCompat first when it is configured and loaded, and falls back to a grapheme BreakIterator
 * when no emoji covers the offset. Both coroutine helpers wrap the completion differently
 * depending on whether its context is the EmptyCoroutineContext instance. The Compose helpers
 * remember their results keyed on context or component, so recompositions reuse them.
 */
package app.permission

import android.Manifest
import android.os.Parcelable
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.emoji2.text.EmojiCompat
import app.palette.ui.WavHeader
import app.state3.MutableIntStateImpl
import app.ui3.FileShareHelper
import app.ui3.ShareHelperProvider
import collections.CollectionHelpers
import completions.ContextReceiverCompletion
import completions.ContextValueCompletion
import completions.ReceiverCompletion
import completions.ValueCompletion
import continuations.BaseContinuationImpl
import continuations.ContinuationImpl
import coroutines.Continuation
import coroutines.EmptyCoroutineContext
import geometry.ConversionUtils
import layout.Measurable
import layout.Measured
import layoutdata.WeightData
import listing.ListState
import listing.ListStateFactory
import pointer.PointerEvent
import position.Offset
import java.io.Closeable
import java.text.BreakIterator

/**
 * Closes the receiver once a block has ended, given that block's failure or null. With no cause,
 * any exception from close propagates. With a cause, a close failure is attached to it as
 * suppressed, so the original error keeps both. A null receiver is ignored.
 */
public inline fun Closeable?.closeFinally(cause: Throwable?) {
    when {
        this == null -> {}
        cause == null -> close()
        else ->
            try {
                close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
    }
}

/**
 * Accepts 2 through 36 inclusive. For example, radix 16 passes, while 1 or 37 throws
 * IllegalArgumentException with the range in the message.
 */
internal fun checkRadix(radix: Int) {
    require(radix in 2..36) {
        "radix $radix was not in valid range ${2..36}"
    }
}

// Returns the intercepted continuation when one is available, else the continuation itself.
internal fun Continuation<Any?>.getIntercepted(): Continuation<Any?> =
    (this as? ContinuationImpl)?.intercepted() ?: this

/**
 * True when either Java test matches, so ordinary whitespace such as tab and Unicode space
 * characters such as the no-break space both count.
 */
internal fun Char.isSpaceOrWhitespace(): Boolean {
    return Character.isWhitespace(this) || Character.isSpaceChar(this)
}

/**
 * Identical chars match without any case folding. Chars that differ can only match when ignoreCase
 * is set.
 */
internal fun charEqualsIgnoreCase(char1: Char, char2: Char, ignoreCase: Boolean): Boolean =
    if (char1 == char2) true
    else if (!ignoreCase) false
    else {
        val upper1 = char1.uppercaseChar()
        val upper2 = char2.uppercaseChar()
        // Upper forms are compared first, so 'a' and 'A' both become 'A' and match. The lower-form
        // check is a second chance for letters whose upper forms differ but fold to the same lower
        // form.
        upper1 == upper2 || upper1.lowercaseChar() == upper2.lowercaseChar()
    }

internal fun String.nextCharacterBoundary(startOffset: Int): Int {
    // EmojiCompat is used only when it is configured and fully loaded; otherwise this stays null
    // and BreakIterator decides the boundary.
    val emojiCompat = if (EmojiCompat.isConfigured()) {
        EmojiCompat.get().takeIf { it.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED }
    } else null
    // getEmojiEnd gives -1 when no emoji covers startOffset, which sends the lookup to the
    // grapheme BreakIterator's following.
    val afterIndex = if (emojiCompat != null) emojiCompat.getEmojiEnd(this, startOffset) else -1

    return if (afterIndex != -1) afterIndex else BreakIterator.getCharacterInstance().apply { setText(this@nextCharacterBoundary) }
        .following(startOffset)
}

internal fun String.previousCharacterBoundary(startOffset: Int): Int {
    val emojiCompat = if (EmojiCompat.isConfigured()) {
        EmojiCompat.get().takeIf { it.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED }
    } else null
    val beforeIndex = if (emojiCompat != null) {
        // Inspects the character just before the cursor, clamped to 0, because the boundary sought
        // lies before startOffset. At startOffset 0 it inspects index 0.
        val offset = (startOffset - 1).coerceAtLeast(0)
        emojiCompat.getEmojiStart(this, offset)
    } else -1

    // Falls back to BreakIterator.preceding when no emoji covers the inspected index.
    return if (beforeIndex != -1) beforeIndex else BreakIterator.getCharacterInstance().apply { setText(this@previousCharacterBoundary) }
        .preceding(startOffset)
}

/**
 * This and the lookup below return parentData only when it is a WeightData, and null for any other
 * or absent parent data.
 */
internal fun Measurable.getValueFromNode(): WeightData? {
    return (parentData as? WeightData)
}

internal fun Measured.getValueFromModifier(): WeightData? {
    return (parentData as? WeightData)
}

/**
 * A missing WeightData counts as weight 0f.
 */
fun WeightData?.getFloatValue(): Float {
    return (this?.weight ?: 0f)
}

/**
 * A BaseContinuationImpl builds the continuation through its own create. Any other lambda is
 * wrapped, and the context-free wrapper is chosen only when completion's context is the
 * EmptyCoroutineContext instance, checked by identity.
 */
fun ((Any?, Continuation<Any?>) -> Any?).createCoroutineUnintercepted(
    receiver: Continuation<Any?>,
    completion: Continuation<Any?>
): Continuation<Any?> =
    if (this is BaseContinuationImpl)
        (this as BaseContinuationImpl).create(receiver, completion)
    else {
        val context = completion.context
        if (context === EmptyCoroutineContext)
            ReceiverCompletion(completion, receiver, this) else
            ContextReceiverCompletion(completion, context, this, receiver)
    }

fun ((Any?, Continuation<Any?>) -> Any?).startCoroutine(receiver: Any?, completion: Continuation<Any?>): Any? {
    val context = completion.context
    // The completion is wrapped by the same identity test, then the lambda is invoked at once in
    // the caller's frame and its return value is handed back unchanged.
    val completion = if (context === EmptyCoroutineContext)
        ValueCompletion(completion)
    else
        ContextValueCompletion(completion, context)
    return this(receiver, completion)
}

fun createIntState(value: Int): MutableIntStateImpl {
    return MutableIntStateImpl(value)
}

@Composable
fun rememberListState(parcelable: Parcelable): ListState {
    // The saved list state starts at 0 and holds a one-element list containing the given
    // parcelable.
    val items = CollectionHelpers.listOf(parcelable)
    return rememberSaveable(init = ListStateFactory(0, items))
}

@Composable
fun rememberAudioPermission(
    onPermissionResult: (Boolean) -> Unit
): RuntimePermissionState {
    // Requests RECORD_AUDIO through the shared launcher helper, passing the callback read from
    // rememberUpdatedState at this composition.
    return WavHeader.rememberPermissionLauncher(
        permission = Manifest.permission.RECORD_AUDIO,
        onPermissionResult = rememberUpdatedState(onPermissionResult).value
    )
}

@Composable
fun rememberComponentState(): FileShareHelper {
    val context = LocalContext.current
    val component = remember(context) {
        // LocalContext must be a ComponentActivity, or the cast throws. The component is resolved
        // once per context and the share helper once per component.
        ConversionUtils.resolveComponent(ShareHelperProvider::class.java, context as ComponentActivity) as ShareHelperProvider
    }
    return remember(component) { component.getShareHelper() }
}

// Runs the block with the underlying MotionEvent shifted by the given offset, optionally as a cancel event.
fun PointerEvent.invokeWithOffset(offset: Offset, block: (MotionEvent) -> Unit, cancel: Boolean) {
    val original = requireNotNull(internalPointerEvent?.pointerInputEvent?.motionEvent?.let { it as MotionEvent }) {
        "The PointerEvent receiver cannot have a null MotionEvent."
    }
    // copy is the same event object, not a duplicate, so the block sees the caller's event mutated
    // in place.
    val copy = original
    val originalAction = copy.action
    if (cancel) copy.action = MotionEvent.ACTION_CANCEL
    // Shifting by the negated offset before the block and back afterwards, then restoring the
    // action, returns the event to its start. For offset (10, 5), a touch at (30, 20) is seen at
    // (20, 15).
    copy.offsetLocation(-offset.x, -offset.y)
    block.invoke(copy)
    copy.offsetLocation(offset.x, offset.y)
    copy.action = originalAction
}

/**
 * These helpers are typed Nothing so calls can stand in expression position. The two state
 * variants throw the same exception type.
 */
internal inline fun throwIllegalArgument(message: String): Nothing {
    throw IllegalArgumentException(message)
}

internal inline fun throwIllegalState(message: String): Nothing {
    throw IllegalStateException(message)
}

internal inline fun throwIllegalStateError(message: String): Nothing {
    throw IllegalStateException(message)
}

/**
 * A separator goes before every element after the first. A transform takes precedence; otherwise
 * null and CharSequence elements are appended directly and others through toString, so a list of 1
 * and null gives "1, null".
 */
fun List<*>.joinToString(separator: String = ", ", transform: ((Any?) -> CharSequence)? = null): String {
    val buffer = StringBuilder()
    buffer.append("")
    var count = 0
    for (element in this) {
        if (++count > 1) buffer.append(separator)
        if (transform != null) buffer.append(transform(element))
        else if (element == null || element is CharSequence) buffer.append(element)
        else if (element is Char) buffer.append(element)
        else buffer.append(element.toString())
    }
    buffer.append("")
    return buffer.toString()
}
