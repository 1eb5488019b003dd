package app.ticketing.webview

import com.google.accompanist.web.AccompanistWebChromeClient as WebChromeBase

/**
 * Uses the base chrome client behaviour unchanged.
 */
class PaletteEnhancementEffects : WebChromeBase()
