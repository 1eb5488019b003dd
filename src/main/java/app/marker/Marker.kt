package app.marker

/**
 * Tag interface for the marker classes in app.marker.alpha; it declares nothing.
 */
interface Marker
