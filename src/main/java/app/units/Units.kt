package app.units

/** Bytes as megabytes (1024 * 1024 bytes); an unknown size is 0. */
fun bytesToMegabytes(bytes: Double?): Double = (bytes ?: 0.0) / (1024 * 1024)
