/*
 * A web chrome client that keeps the Accompanist default behavior unchanged.
 */
package app.ticketing.webview

import com.google.accompanist.web.AccompanistWebChromeClient

class PaletteEnhancementEffects : AccompanistWebChromeClient()
