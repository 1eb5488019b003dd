/*
 * Holds a single mutable integer count that starts at zero.
 */
package counting

data class DeltaCounter(
  var count: Int = 0,
)
