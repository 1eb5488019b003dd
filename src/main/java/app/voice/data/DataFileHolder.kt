/*
 * Wraps a single File reference in an immutable holder.
 */
package app.voice.data

import java.io.File

class DataFileHolder(
  val data: File
)
