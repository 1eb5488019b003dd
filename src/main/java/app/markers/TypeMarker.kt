/*
 * Member-less marker interfaces: TypeMarker and its nested Marker both extend BaseMarker.
 */
package app.markers

interface TypeMarker : BaseMarker {
    interface Marker : BaseMarker
}
