/*
 * Describes each terms-of-service section as a header string resource plus the string resources of
 * its paragraphs, and provides the fixed list of sections.
 */
package app.about

import ai.ralrevia.app.R

/**
 * Both fields hold resource ids rather than text, so callers must resolve them through the app's
 * resources.
 */
data class TermsOfServiceView(
    val header: Int,
    val description: List<Int>
) {
    companion object {
        /**
         * List order is section order, and paragraph ids inside a section keep their list order
         * rather than the order their names suggest.
         */
        val termsItems = listOf(
            TermsOfServiceView(
                header = R.string.copyright,
                description = listOf(R.string.g_copyright_text)
            ),
            TermsOfServiceView(
                header = R.string.service,
                description = listOf(
                    R.string.text_info_4,
                    R.string.text_info_2,
                    R.string.text_info_3,
                    R.string.text_info_5
                )
            ),
            TermsOfServiceView(
                header = R.string.responsible,
                description = listOf(R.string.text_info_9)
            ),
            TermsOfServiceView(
                header = R.string.guarantee,
                description = listOf(
                    R.string.text_info_6,
                    R.string.text_info_7,
                    R.string.text_info_8
                )
            ),
            TermsOfServiceView(
                header = R.string.indemnity,
                description = listOf(
                    R.string.text_info_10,
                    R.string.text_info_11,
                    R.string.text_info_12
                )
            )
        )
    }
}
