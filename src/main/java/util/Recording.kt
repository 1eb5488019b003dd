package util

/** The recorder's state while it takes a voice message. */
object Recording
