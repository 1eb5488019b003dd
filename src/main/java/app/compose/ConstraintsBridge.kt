/*
 * Gives Java callers a class named ConstraintsBridge with static measure and size helpers.
 */
@file:JvmName("ConstraintsBridge")

package app.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

// Compose's Constraints is a value class: Java sees it boxed and can't call its members or
// Measurable.measure (their JVM names are mangled). These take the boxed value for the Java
// measure policies of this package.

fun measure(measurable: Measurable, constraints: Any): Placeable =
    measurable.measure(constraints as Constraints)

/**
 * A value that is not a boxed Constraints throws ClassCastException here, and the same holds for
 * the other two helpers.
 */
fun maxWidth(constraints: Any): Int = (constraints as Constraints).maxWidth

fun maxHeight(constraints: Any): Int = (constraints as Constraints).maxHeight
