/*
 * Delegates a property to value and calls onChange, cast to LambdaDispatcher, only when an
 * assignment changes value by equals; equal assignments are ignored.
 */
package app.lambdas

import kotlin.reflect.KProperty

class ObservedValue() {
    @JvmField
    var onChange: Any? = null

    @JvmField
    var value: Any? = null

    constructor(onChange: ArrayList<*>, value: Map<*, *>) : this() {
        this.onChange = onChange
        this.value = value
    }

    operator fun getValue(
        thisRef: Any?, property: KProperty<*>
    ): Any? {
        return value
    }

    operator fun setValue(
        thisRef: Any?, property: KProperty<*>, newValue: Any?
    ) {
        if (value != newValue) {
            value = newValue
            (onChange as LambdaDispatcher).invoke()
        }
    }
}
