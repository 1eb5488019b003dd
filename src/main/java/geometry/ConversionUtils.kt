/*
 * Gathers standalone helpers: packing two floats into one Long, null-aware closing and equality,
 * resolving components from holders, per-database dispatchers cached on first use, and mapping
 * changelog and config network objects to app models. The packed-float layout here is the one
 * PackedVelocity reads.
 */
package geometry

import A9.d_2
import Bb.l_2
import I5.o_2
import Ka.e_2
import N9.a_2
import N9.b_2
import X6.a_2 as WhitePointConstants
import X6.b_2 as WhitePoint
import Z6.p_2
import Z6.q_2
import ai.ralrevia.app.features.config.data.model.network.ConfigBannerNetwork
import ai.ralrevia.app.features.config.data.model.network.ConfigObjectNetwork
import ai.ralrevia.app.features.home.data.entity.ChangelogEntity
import app.config.entity.ConfigBannerEntity
import changelog.ItemDetail
import geometry.PackedVelocity.Companion.x
import geometry.PackedVelocity.Companion.y
import gb.b_2 as EnumEntriesList
import io.sentry.U0_2
import io.sentry.V0_2
import io.sentry.v1_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.math.ceil
import kotlin.math.floor

// both halves hold the canonical NaN bit pattern
private const val DefaultValue = 9205357640488583168L

/**
 * Declared Nothing; if the call before it returns, null!! throws NullPointerException, so a caller
 * never continues past it.
 */
internal inline fun noImpl(): Nothing {
    p8.b_2.i()

    return null!!
}

@Suppress("NOTHING_TO_INLINE")
class ConversionUtils() : e_2, V0_2 {
    constructor(i: Int) : this()

    companion object {
        // Puts a's raw bits in the upper 32 bits and b's in the lower. The mask stops a negative b
        // pattern from sign-extending over a. For example, (1f, 2f) gives 0x3F800000_40000000.
        inline fun packFloatPair(a: Float, b: Float): Long {
            val a2 = a.toRawBits().toLong() shl 32
            val b2 = b.toRawBits().toLong() and 0xffff_ffffL

            return a2 or b2
        }

        // Gives the same result as packFloatPair for every input.
        @SuppressWarnings("unused")
        inline fun packFloatPairCopy(a: Float, b: Float): Long {
            val a2 = a.toRawBits().toLong() shl 32
            val b2 = b.toRawBits().toLong() and 0xffff_ffffL

            return a2 or b2
        }

        // Two known white points map to fixed q_2 values, and any other is wrapped in a new p_2.
        fun toIlluminant(whitePoint: WhitePoint): p_2 {
            return when (whitePoint) {
                WhitePointConstants.b -> q_2.a
                WhitePointConstants.a -> q_2.b
                else -> p_2(whitePoint)
            }
        }

        // Without a pending cause, a close failure propagates. With one, the close failure goes to
        // d_2.c together with the cause instead of being thrown, so it never replaces the original
        // failure.
        fun closeSuppressed(closeable: AutoCloseable?, cause: Throwable?) {
            if (closeable == null) {
                return
            }
            if (cause == null) {
                closeable.close()
            } else {
                try {
                    closeable.close()
                } catch (e: Throwable) {
                    d_2.c(cause, e)
                }
            }
        }

        // Rounds away from zero and then negates. For example, 2.3 becomes ceil 3 and then -3, and
        // -2.3 becomes floor -3 and then 3.
        fun Float.negateTruncate(): Int {
            val rounded =
                if (this >= 0.0F)
                    ceil(this)
                else
                    floor(this)
            return -rounded.toInt()
        }

        fun <T : Enum<T>> enumEntries(entries: Array<T>): EnumEntriesList<T> {
            return EnumEntriesList(entries)
        }

        // The identity check makes two nulls equal; otherwise value must be non-null before equals
        // runs, so one null gives false.
        fun equalsNullSafe(value: Any?, other: Any?): Boolean {
            return value === other || value != null && value == other
        }

        fun Int.intEquals(other: Int): Boolean {
            return this == other
        }

        // An a_2 holder is cast directly. A b_2 holder is unwrapped through c() recursively until
        // an a_2 appears. Any other holder throws IllegalStateException.
        fun <T : Any> resolveComponent(component: Class<T>, holder: Any): T? {
            return if (holder is a_2) {
                component.cast(holder)
            } else if (holder is b_2) {
                resolveComponent(component, holder.c())
            } else {
                error("Given component holder ${holder::class.java} does not implement ${a_2::class.java} or ${b_2::class.java}")
            }
        }

        // A pair whose bits equal DefaultValue goes to noImpl and never returns. Otherwise both
        // halves are halved, so (4f, -6f) passes 2f and -3f to B7.c_2.b.
        fun halve(packedVector: Long): Long {
            if (packedVector == DefaultValue) {
                noImpl()
            }
            return B7.c_2.b(
                packedVector.x / 2,
                packedVector.y / 2
            )
        }

        // The first call creates the dispatcher from db.b and stores it in db.k, and later calls
        // return that same stored object.
        fun getQueryDispatcher(db: o_2): CoroutineDispatcher {
            return (db.k["QueryDispatcher"] ?: l_2.e(db.b).also {
                db.k["QueryDispatcher"] = it
            }) as CoroutineDispatcher
        }


        // Follows the query variant, but builds from db.c and uses its own key.
        fun getTransactionDispatcher(db: o_2): CoroutineDispatcher {
            return (db.k["TransactionDispatcher"] ?: l_2.e(db.c).also {
                db.k["TransactionDispatcher"] = it
            }) as CoroutineDispatcher
        }


        // Throws IllegalArgumentException with the given message only for null.
        fun requireNonNullMsg(value: Any?, message: String): Unit {
            if (value == null) {
                throw IllegalArgumentException(message)
            }
        }

        // Keeps only the release-note titles, in their original order.
        fun toReleaseNoteModel(entity: ChangelogEntity): ItemDetail {
            return ItemDetail(
                entity.versionCode,
                entity.versionName,
                entity.releaseNotes.map { it.title }
            )
        }

        fun toConfigBannerModel(network: ConfigObjectNetwork): ConfigBannerEntity {
            // This cast throws ClassCastException when the config value is any other type; localId
            // comes from the config name.
            val value: ConfigBannerNetwork = network.value as ConfigBannerNetwork
            return ConfigBannerEntity(
                activationDateInMillis = value.activationDateInMillis,
                localId = network.name,
                action = value.action,
                actionData = value.actionData,
                analyticsEvent = value.analyticsEvent,
                imageUrl = value.imageUrl,
                isActivated = value.isActivated,
            )
        }
    }

    /**
     * Ignores the first argument and returns the second unchanged.
     */
    override fun a(string: String?, sourceForImg: String?): CharSequence? = sourceForImg

    /**
     * Builds a new v1_2 on each call.
     */
    override fun b(): U0_2 = v1_2()
}
