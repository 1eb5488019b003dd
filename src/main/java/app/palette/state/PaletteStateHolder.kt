package app.palette.state

/**
 * Application-wide palette singleton (AppComponent binding 74, built with no arguments). Nothing
 * in the tree reads members from it yet.
 */
class PaletteStateHolder
