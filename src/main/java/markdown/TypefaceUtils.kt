package markdown

import android.graphics.Typeface
import android.os.Build
import font.FontFamily
import font.FontFamilyResolver
import font.FontWeight

/**
 * Set the typeface resolved for the given font family
 */
internal fun LinkTextView.setFontFamily(fontFamily: FontFamily) {
    // Resolved at normal weight; a null value is passed on to setTypeface.
    val resolvedTypeface = FontFamilyResolver.from(context).resolve(fontFamily, FontWeight.NORMAL, 0, 1).value
    val tf: Typeface? = resolvedTypeface as Typeface?
    setTypeface(tf)
}
/**
 * Set the typeface for the given font weight
 */
internal  fun LinkTextView.setFontWeight(fontWeight: FontWeight) {
    // API 28 and above accept a numeric weight directly, non-italic.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val tf: Typeface? = Typeface.create(this.getTypeface(), fontWeight.weight, false)
        this.setTypeface(tf)
    } else {
        // Map the font weight to an Android Typeface style
        val style = when (fontWeight) {
            // Older versions have only bold or normal, so semi-bold, bold and black map to bold.
            FontWeight.BOLD, FontWeight.SEMI_BOLD, FontWeight.BLACK -> Typeface.BOLD
            else -> Typeface.NORMAL
        }
        this.setTypeface(this.getTypeface(), style)
    }
}
