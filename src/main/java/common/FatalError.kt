package common

/** An error after which a screen can't go on and shows its error content instead. */
data object FatalError
