package app.files2

/** The speaker chosen in the new-audio screen's grid; none yet: null. */
class FileSelection(val speaker: Speaker?)
