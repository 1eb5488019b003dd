package app.ticketing.webview

import app.webview.WebChromeBase

/**
 * Uses the base chrome client behaviour unchanged.
 */
class PaletteEnhancementEffects : WebChromeBase()
