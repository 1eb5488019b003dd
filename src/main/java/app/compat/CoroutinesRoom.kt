/*
 * Supplies platform defaults for locale and typeface lookup through the instance methods, and
 * gathers unrelated static helpers in the companion. The helpers cover Room query execution on
 * coroutine dispatchers, Compose state holders that survive recreation, float animations run
 * through a FloatAnimator, packing numbers into Long values, permission and settings helpers, and
 * small text and geometry checks. The instance methods share no state, and createNamedTypeface and
 * createDefaultTypeface both end in the companion's createTypeface. The Room helpers run a
 * Callable inline when the database's writable connection is already in a transaction, and
 * otherwise switch to a Room dispatcher. The Compose helpers read composition locals and remember
 * state, so they must be called during composition.
 */
package app.compat

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.CancellationSignal
import android.provider.Settings
import android.text.TextUtils
import androidx.activity.compose.ActivityResultLauncherHolder
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import androidx.room.queryDispatcher
import androidx.room.transactionDispatcher
import app.animation.AnimateFloatBlock
import app.animation.AnimateFloatWithSpecBlock
import app.animation.FloatAnimator
import app.animation.spec.AnimationSpec
import app.data.UploadFile
import app.log.AppLog
import app.motion.RunPriority
import app.navigation.Backstack
import app.navigation.BackstackHolder
import app.navigation.StackEntry
import app.net.HttpStatus
import app.permission.PermissionChecks
import app.permission.PermissionRationaleApi31
import app.permission.PermissionRationaleApi32
import app.permission.PermissionRationaleCompat
import app.text.WrappedText
import app.text.font.TypefaceFactory
import app.text.intl.LocaleDelegate
import app.text.intl.LocaleList
import app.text.intl.PlatformLocale
import app.ui.model.UploadItem
import app.util.LazyFactory
import app.zoom.ZoomHolder
import app.zoom.ZoomLimits
import app.zoom.ZoomScale
import io.sentry.ILogger
import io.sentry.SentryLevel
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Holds no fields; the interface implementations depend only on their arguments and on platform
 * defaults.
 */
class CoroutinesRoom : io.sentry.hints.m_2, TypefaceFactory, LocaleDelegate {

    /**
     * Returns a one-element list with the JVM default locale read at each call, so a changed
     * default shows up on the next call.
     */
    override fun getLocaleList(): LocaleList {
        return LocaleList(LazyFactory.singletonList(PlatformLocale(Locale.getDefault())))
    }

    /**
     * Passes no family name, so Normal weight with Normal style yields Typeface.DEFAULT and any
     * other combination yields the default family in the derived style.
     */
    override fun createDefaultTypeface(fontWeight: FontWeight, fontStyle: FontStyle): Typeface {
        return createTypeface(
            familyName = null,
            fontWeight = fontWeight,
            fontStyle = fontStyle
        )
    }

    override fun createNamedTypeface(
        name: GenericFontFamily,
        fontWeight: FontWeight,
        fontStyle: FontStyle
    ): Typeface {
        var familyName = name.name
        // Integer division buckets the weight, e.g. 350 becomes 3 and 950 becomes 9.
        val weight = fontWeight.weight / 100
        // Buckets 0–1 map to "-thin", 2–3 to "-light", 5 to "-medium" and 8–10 to "-black", while
        // 4, 6, 7 and anything above 10 get no suffix; for "sans-serif" at weight 500 this yields
        // "sans-serif-medium".
        val possibleSuffixName = when (weight) {
            in 0..1 -> "-thin"
            in 2..3 -> "-light"
            else -> {
                when (weight) {
                    4 -> null
                    5 -> "-medium"
                    in 6..7 -> null
                    in 8..10 -> "-black"
                    else -> null
                }
            }
        }
        if (possibleSuffixName != null) {
            familyName += possibleSuffixName
        }
        // An empty name with no suffix skips the lookup; familyName can't be empty once a suffix
        // was appended.
        val namedTypeface = if (familyName.isNotEmpty()) {
            val typeface = createTypeface(
                familyName = familyName,
                fontWeight = fontWeight,
                fontStyle = fontStyle
            )
            // the suffixed family counts only if it resolves to something other than the defaults
            if (typeface != Typeface.create(
                    Typeface.DEFAULT,
                    LazyFactory.typefaceStyle(fontWeight, fontStyle)
                ) && typeface != createTypeface(
                    familyName = null,
                    fontWeight = fontWeight,
                    fontStyle = fontStyle
                )
            ) {
                typeface
            } else {
                null
            }
        } else {
            null
        }
        // When the suffixed lookup was rejected or skipped, the plain family name is tried with
        // the requested weight and style instead.
        return namedTypeface ?: createTypeface(name.name, fontWeight, fontStyle)
    }

    /**
     * The parsed locale is returned even when it is undetermined; an ill-formed tag such as
     * "en_US" is only logged and yields the "und" locale.
     */
    override fun parseLocaleTag(languageTag: String): Locale {
        val locale = Locale.forLanguageTag(languageTag)
        // an ill-formed tag resolves to the undetermined locale "und"
        if ("und" == locale.toLanguageTag()) {
            AppLog.logError(
                tag = "Locale",
                msg = "The language tag $languageTag is not well-formed. Locale is resolved to Undetermined. " +
                        "Note that underscore '_' is not a valid subtags delimiter and must be replaced with '-'."
            )
        }
        return locale
    }

    companion object {
        @Composable
        @JvmStatic
        fun rememberSheetState(
            scale: ZoomScale = ZoomScale(),
            skipPartiallyExpanded: Boolean = true,
            limits: ZoomLimits = ZoomLimits(),
        ): ZoomHolder {
            // rememberSaveable with ZoomHolder.saver keeps the holder when state is restored;
            // skipPartiallyExpanded is only read when no saved holder exists, so later changes to
            // it are ignored.
            val sheetState = rememberSaveable(saver = ZoomHolder.saver) {
                ZoomHolder(skipPartiallyExpanded)
            }
            // Scale, limits and layout direction are written on every recomposition, so the holder
            // reflects the latest arguments rather than restored ones.
            sheetState.scale.value = scale
            sheetState.limits.value = limits
            sheetState.direction.value = LocalLayoutDirection.current
            return sheetState
        }

        @JvmStatic
        suspend fun animateFloatValue(
            animator: FloatAnimator,
            value: Float
        ): Float {
            // The block gets this FloatRef as its output slot; if it never writes it, the function
            // returns 0f, the ref's initial value.
            val resultValue = Ref.FloatRef()
            animator.run(RunPriority.Default, AnimateFloatBlock(resultValue, value))
            return resultValue.element
        }

        @JvmStatic
        fun UploadFile.toUploadItem(uploadingId: String, progress: Float, uploadedBytes: Long?): UploadItem {
            // only the file being uploaded shows its progress
            val itemProgress = if (uploadingId == id) progress else -1.0f
            // E.g. with uploadingId "42", the file with id "42" keeps its progress while every
            // other file reports -1.0f.
            return UploadItem(id, name, path, mimeType, size, itemProgress, uploadedBytes)
        }

        /**
         * Maps indexes 0–5 to 1–6, e.g. 2 gives 3; any other index, negatives included, falls back
         * to 1.
         */
        @JvmStatic
        fun fromIndex(index: Int): Int {
            val values = intArrayOf(1, 2, 3, 4, 5, 6)
            for (value in values) {
                // each value sits one above its index
                if (value - 1 == index) return value
            }
            return 1
        }

        /** Packs [i] into the upper 32 bits; the lower half stays zero. */
        @JvmStatic
        fun packIntPair(i: Int): Long {
            // E.g. 3 becomes 0x0000000300000000, and -1 becomes 0xFFFFFFFF00000000 because the
            // sign-extension bits are shifted out.
            return i.toLong() shl 32
        }

        /**
         * Collects each entry's key and every value of each entry's children map; toSet on the
         * list keeps first-seen order and drops duplicates, so a key that also appears as a child
         * value is kept once.
         */
        @JvmStatic
        fun flattenEntries(
            entries: Set<StackEntry>
        ): Set<Any?> {
            val parentSet = entries.mapTo(mutableListOf()) { entry ->
                entry.key
            }
            val childrenSet = entries.flatMapTo(mutableListOf()) { entry ->
                entry.children.values
            }
            val set = parentSet + childrenSet
            return set.toSet()
        }

        @JvmStatic
        suspend fun animateFloatWithSpec(
            animator: FloatAnimator,
            value: Float,
            spec: AnimationSpec
        ): Float {
            // Same output-slot pattern as animateFloatValue, with the spec handed to the block; 0f
            // comes back if the block never writes the result.
            val resultValue = Ref.FloatRef()
            animator.run(RunPriority.Default, AnimateFloatWithSpecBlock(value, spec, resultValue))
            return resultValue.element
        }

        @JvmStatic
        fun String.wrapString(): WrappedText = WrappedText(this)

        @JvmStatic
        fun createTypeface(
            familyName: String?,
            fontWeight: FontWeight,
            fontStyle: FontStyle
        ): Typeface {
            // The shared DEFAULT instance is returned only for Normal weight, Normal style and a
            // null or empty family; an empty family name is treated like null throughout.
            if (fontStyle == FontStyle.Normal && fontWeight == FontWeight.Normal && familyName.isNullOrEmpty()) {
                return Typeface.DEFAULT
            }
            val style = LazyFactory.typefaceStyle(fontWeight, fontStyle)
            return if (familyName.isNullOrEmpty()) {
                Typeface.defaultFromStyle(style)
            } else {
                // A named family, e.g. "serif" with a bold style, goes through Typeface.create
                // with that name and the derived style.
                Typeface.create(familyName, style)
            }
        }

        /**
         * Each collection of the flow runs the callable once on the chosen Room dispatcher and
         * emits its single result.
         */
        @JvmStatic
        fun <R> createFlow(
            db: RoomDatabase,
            inTransaction: Boolean,
            tableNames: Array<String>,
            callable: Callable<R>
        ): Flow<R> {
            return flow {
                // Uses the transaction dispatcher when inTransaction is set, otherwise the query
                // dispatcher.
                val context = if (inTransaction) db.transactionDispatcher else db.queryDispatcher
                emit(withContext(context) { callable.call() })
            }
        }

        @OptIn(DelicateCoroutinesApi::class)
        @JvmStatic
        suspend fun <R> executeCancellable(
            db: RoomDatabase,
            cancellationSignal: CancellationSignal?,
            callable: Callable<R>
        ): R {
            // When the open database's writable connection is already inside a transaction, the
            // callable runs on the current thread so it stays in that transaction instead of
            // moving to another dispatcher.
            if (db.isOpenInternal && db.openHelper.writableDatabase.inTransaction()) {
                return callable.call()
            }
            // A TransactionElement in the caller's context marks an active Room transaction
            // coroutine, whose dispatcher is reused; otherwise the query dispatcher runs the call.
            val context = coroutineContext[TransactionElement]?.transactionDispatcher
                ?: db.queryDispatcher
            return suspendCancellableCoroutine { continuation ->
                val job = GlobalScope.launch(context) {
                    try {
                        // Any Throwable from the callable, errors included, is forwarded to the
                        // suspended caller.
                        continuation.resume(callable.call())
                    } catch (exception: Throwable) {
                        continuation.resumeWithException(exception)
                    }
                }
                // Cancelling the caller both cancels the optional CancellationSignal and cancels
                // the launched job; with a null signal only the job is cancelled.
                continuation.invokeOnCancellation {
                    cancellationSignal?.cancel()
                    job.cancel()
                }
            }
        }

        @JvmStatic
        suspend fun <R> executeAsync(
            db: RoomDatabase,
            callable: Callable<R>
        ): R {
            if (db.isOpenInternal && db.openHelper.writableDatabase.inTransaction()) {
                return callable.call()
            }
            // Unlike executeCancellable, the fallback is the transaction dispatcher, and there is
            // no CancellationSignal to cancel.
            val context = coroutineContext[TransactionElement]?.transactionDispatcher
                ?: db.transactionDispatcher
            return withContext(context) { callable.call() }
        }

        /** Flushes when the channel flushes automatically or its buffer holds at least 1 MiB. */
        @JvmStatic
        suspend fun io.ktor.utils.io.n_2.awaitContent() {
            // A non-null result from a() is rethrown before any other check.
            val cause: Throwable? = a()
            if (cause != null) throw cause

            // Returns early only when the receiver is not an a_2 with b true and f().c is below
            // 1048576; e.g. 4096 returns without calling h().
            if ((this as? io.ktor.utils.io.a_2)?.b != true) {
                if (f().c.toInt() < 1048576) {
                    return
                }
            }
            h()
        }

        @JvmStatic
        fun packDouble(d: Double): Long {
            // The Double is narrowed to Float first, so e.g. 0.1 packs the bits of 0.1f;
            // 4294967296L is 1 shl 32, so bit 32 is set above the float bits.
            return packFloatBits(d.toFloat(), 4294967296L)
        }

        @JvmStatic
        fun packInt(i: Int): Long = packFloatBits(i.toFloat(), 4294967296L)

        @JvmStatic
        fun Context.hasPermission(permission: String): Boolean {
            // Only PERMISSION_GRANTED counts as held; any other result returns false.
            return PermissionChecks.checkSelfPermission(
                this,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }

        /** Returns whether a rationale for [permission] should be shown. */
        @JvmStatic
        fun shouldShowPermissionRationale(activity: Activity, permission: String): Boolean =
            when {
                // Before API 33, POST_NOTIFICATIONS needs no runtime request, so this branch
                // yields false and the function returns false.
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(
                    Manifest.permission.POST_NOTIFICATIONS,
                    permission
                ) -> {
                    false
                }

                // API 32 and newer use PermissionRationaleApi32, exactly API 31 uses
                // PermissionRationaleApi31, and older levels use the compat path; the
                // POST_NOTIFICATIONS check above takes precedence.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 -> PermissionRationaleApi32.shouldShow(activity, permission)
                Build.VERSION.SDK_INT == Build.VERSION_CODES.S -> PermissionRationaleApi31.shouldShow(activity, permission)
                else -> PermissionRationaleCompat.shouldShow(activity, permission)
            }

        @JvmStatic
        fun RoundRect.isUniformCornerRadius(): Boolean =
            topLeftCornerRadius.x == topLeftCornerRadius.y &&
                    topLeftCornerRadius.x == topRightCornerRadius.x &&
                    topLeftCornerRadius.x == topRightCornerRadius.y &&
                    topLeftCornerRadius.x == bottomRightCornerRadius.x &&
                    topLeftCornerRadius.x == bottomRightCornerRadius.y &&
                    topLeftCornerRadius.x == bottomLeftCornerRadius.x &&
                    topLeftCornerRadius.x == bottomLeftCornerRadius.y

        @JvmStatic
        fun HttpStatus.isSuccessful(): Boolean = value in 200..299

        @JvmStatic
        fun isEmptyPacked(pair: Long): Boolean {
            // Masks bits 32–39 only: packIntPair(0) gives 0 and counts as empty, packIntPair(256)
            // sets only bit 40 and also counts as empty, while packInt(0) sets bit 32 and does
            // not.
            return (pair and 0xff00000000L) == 0L
        }

        @JvmStatic
        fun logNotInstance(expectedClass: Class<*>, hint: Any?, logger: ILogger) {
            val canonicalName = expectedClass.canonicalName
            // A null hint is logged under the name "Hint".
            val className = hint?.javaClass?.canonicalName ?: "Hint"
            logger.log(
                SentryLevel.DEBUG,
                "%s is not %s",
                className,
                canonicalName
            )
        }

        @JvmStatic
        fun openAppSettings(
            activity: Activity
        ) {
            val packageName = activity.packageName
            val intent = Intent().apply {
                // The "package:" URI points the app details screen at this activity's own package.
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", packageName, null)
            }
            activity.startActivity(intent)
        }

        /** Cuts the text down to [count] characters, removing the excess just before the cursor when possible. */
        @JvmStatic
        fun TextFieldValue.deleteLastChars(count: Int): TextFieldValue {
            // Only selection.end is used; any selection start is dropped, leaving a collapsed
            // cursor.
            val text = annotatedString.text
            val excess = text.length - count
            if (excess <= 0) {
                return this
            }
            val end = selection.end
            // E.g. "abcdef" with count 4 and cursor at 3: excess is 2, newCursor is 1, and the
            // result is "adef" with the cursor at 1.
            val newCursor = end - excess
            return if (newCursor >= 0) {
                val newText = text.substring(startIndex = 0, endIndex = newCursor) +
                        text.substring(startIndex = end, endIndex = text.length)
                copy(text = newText, selection = TextRange(newCursor, newCursor))
            } else {
                // When fewer than excess characters precede the cursor, the text is cut to count
                // and the cursor moved to its end, e.g. cursor at 1 gives "abcd" with cursor 4.
                copy(text = text.take(count), selection = TextRange(count, count))
            }
        }

        @JvmStatic
        fun packFloatBits(value: Float, typeBits: Long): Long {
            // The float's bits fill the low 32 bits and typeBits is ORed above them, e.g. 1.0f
            // with 1 shl 32 gives 0x13F800000.
            return typeBits or (value.toBits().toLong() and 0xffffffffL)
        }

        @Composable
        @JvmStatic
        fun <I, O> rememberLauncherForActivityResult(
            contract: ActivityResultContract<I, O>,
            onResult: (O) -> Unit
        ): ManagedActivityResultLauncher<I, O> {
            // rememberUpdatedState lets the registered callback reach the newest onResult without
            // registering again on each recomposition.
            val contractState = rememberUpdatedState(contract)
            val currentOnResult = rememberUpdatedState(onResult)

            // The key is saved, so after recreation the same key registers again and a pending
            // result goes to the new callback.
            val key = rememberSaveable { UUID.randomUUID().toString() }

            // Throws when composed without an ActivityResultRegistryOwner in scope.
            val owner = LocalActivityResultRegistryOwner.current
                ?: throw IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
            val registry = owner.activityResultRegistry

            val resultRef = remember { ActivityResultLauncherHolder<I>() }
            val launcher = remember { ManagedActivityResultLauncher(resultRef, contractState) }

            // Registers again whenever the registry, key or contract changes, unregistering the
            // previous launcher on dispose first.
            DisposableEffect(registry, key, contract) {
                resultRef.launcher = registry.register(key, contract) { currentOnResult.value(it) }
                onDispose {
                    resultRef.unregister()
                }
            }
            return launcher
        }

        @Composable
        @JvmStatic
        fun rememberBackstackState(backstack: Backstack): BackstackHolder {
            val stateHolder = LazyFactory.rememberStateHolder()
            // The !! throws if no ViewModelStoreOwner is provided.
            val viewModelStoreOwner = LocalViewModelStoreOwner.current!!
            val lifecycle = LocalLifecycleOwner.current.lifecycle
            val savedStateRegistry = LocalSavedStateRegistryOwner.current.savedStateRegistry
            // application is null when the application context is not an Application.
            val application = LocalContext.current.applicationContext as? Application
            // On restore the holder is rebuilt from its saved state with this composition's owners
            // and backstack; on first composition it starts with null state.
            val holder = rememberSaveable(
                saver = Saver(
                    save = { it.saveState() },
                    restore = { savedState ->
                        BackstackHolder(
                            backstack,
                            stateHolder,
                            viewModelStoreOwner,
                            lifecycle,
                            savedStateRegistry,
                            application,
                            savedState
                        )
                    }
                )
            ) {
                BackstackHolder(
                    backstack,
                    stateHolder,
                    viewModelStoreOwner,
                    lifecycle,
                    savedStateRegistry,
                    application,
                    null
                )
            }
            // Reassigned on every recomposition so the holder follows the latest backstack
            // argument, even after restore.
            holder.currentBackstack.value = backstack

            // Keyed on Unit, so the holder is disposed only when this call leaves the composition.
            DisposableEffect(Unit) {
                onDispose { holder.dispose() }
            }
            return holder
        }
    }
}
