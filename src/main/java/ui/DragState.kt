package ui

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset

// Movement collected since the last slop check, optionally locked to one axis
class DragState(val direction: Orientation?) {
  /**
   * Reset to zero after each slop crossing that the callback leaves unconsumed.
   */
  var accumulatedOffset = Offset.Zero
}
