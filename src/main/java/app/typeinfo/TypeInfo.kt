package app.typeinfo

import kotlin.reflect.KType
import kotlin.reflect.KClass

class TypeInfo(
    val javaType: KClass<*>,
    val kotlinType: KType?
) {
    // Compares by the Kotlin type unless neither side has one; then by the plain type.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeInfo) return false
        // With no Kotlin type on either side the plain types decide; if only one side has a Kotlin
        // type, they are never equal.
        if (kotlinType == null && other.kotlinType == null) return javaType == other.javaType
        return kotlinType == other.kotlinType
    }

    /**
     * Hashes the same field that equals compares, so equal instances always hash alike.
     */
    override fun hashCode(): Int = kotlinType?.hashCode() ?: javaType.hashCode()

    override fun toString(): String = "TypeInfo(${kotlinType ?: javaType})"
}
