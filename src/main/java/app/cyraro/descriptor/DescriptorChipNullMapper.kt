/*
 * Maps any argument to null and ignores the argument's value.
 */
package app.cyraro.descriptor

object DescriptorChipNullMapper : (Any) -> Any? {
    override fun invoke(p1: Any): Nothing? {
        return null
    }
}
