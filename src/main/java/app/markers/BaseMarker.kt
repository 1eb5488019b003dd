package app.markers

/**
 * Root tag interface of the marker types in this package; it declares nothing.
 */
interface BaseMarker
