/*
 * Lets Moshi handle values typed as LinkedHashMap by delegating to its standard Map<String, Any>
 * adapter. After decoding, it copies the result into a new LinkedHashMap. The factory offers this
 * adapter only when the requested raw type is LinkedHashMap; for any other type it returns null,
 * so Moshi moves on to other factories.
 */
package ir.dorravo.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import java.util.LinkedHashMap

internal class LinkedHashMapJsonAdapter(moshi: Moshi) : JsonAdapter<Any?>() {
    private val delegate: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))

    override fun fromJson(reader: JsonReader): Any? {
        // The copy keeps the decoded map's iteration order; JSON null yields null without copying.
        return delegate.fromJson(reader)?.let { LinkedHashMap(it) }
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        delegate.toJson(writer, value as LinkedHashMap<String, Any?>?)
    }

    companion object {
        /**
         * Annotations are ignored; only the raw type decides.
         */
        fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
            return if (Types.getRawType(type) == LinkedHashMap::class.java) {
                LinkedHashMapJsonAdapter(moshi)
            } else null
        }

        private var FACTORY: JsonAdapter.Factory? =
            JsonAdapter.Factory { type, annotations, moshi -> create(type, annotations, moshi) }

        fun getFactory(): JsonAdapter.Factory? = FACTORY
    }
}
