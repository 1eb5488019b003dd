/*
 * Maps any argument to null; DescriptorScreenLayout uses it as the content type for every row
 * item.
 */
package app.cyraro.descriptor

object DescriptorNullMapper : (Any) -> Any? {
    override fun invoke(p1: Any): Nothing? {
        return null
    }
}
