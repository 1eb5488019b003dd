/*
 * An empty final Marker implementation that declares no fields or methods of its own.
 */
package app.marker.alpha;

import app.marker.Marker;

public final class AlphaMarker implements Marker {
}
