/*
 * Names the AI outcomes of a finished stylization by the exact strings the server sends.
 */
package app.palette.stylization

/**
 * The AI status string of a finished stylization ([value], as the track reply carries it). Any
 * other string is [Unknown], which has no image to download.
 */
enum class ProcessingStatus(val value: String) {
    /**
     * The success code is the text "2000", not a number.
     */
    EveryThingsIsOk("2000"),
    ImageIsNotSuitable("ImageIsNotSuitable"),
    ThereIsMoreThanOneFace("ThereIsMoreThanOneFace"),
    ComplexRequest("ComplexRequest"),
    Unknown("Unknown"),
}
