/*
 * Defines the UI state of one config tile: a message, an icon resource, a title resource and an
 * enabled flag, all fixed at construction. The six subclasses add no members. Only their type
 * tells tiles apart, so a list of states can be searched by class with filterIsInstance, as
 * ConfigViewModel does.
 */
package app.config.ui

sealed class ConfigState(
    val message: String,
    val iconRes: Int,
    val titleRes: Int,
    val isEnabled: Boolean
) {
    /** Whether the feature is on; false makes home show the tile's message instead. */
    val available: Boolean get() = isEnabled

    /**
     * Each subclass takes textRes and stores it as titleRes, so callers must pass it by the name
     * textRes.
     */
    class ConfigStateA(
        message: String,
        iconRes: Int,
        textRes: Int,
        isEnabled: Boolean
    ) : ConfigState(
        message = message,
        iconRes = iconRes,
        titleRes = textRes,
        isEnabled = isEnabled
    )
    class ConfigStateB(
        message: String,
        iconRes: Int,
        textRes: Int,
        isEnabled: Boolean
    ) : ConfigState(
        message = message,
        iconRes = iconRes,
        titleRes = textRes,
        isEnabled = isEnabled
    )
    class ConfigStateC(
        message: String,
        iconRes: Int,
        textRes: Int,
        isEnabled: Boolean
    ) : ConfigState(
        message = message,
        iconRes = iconRes,
        titleRes = textRes,
        isEnabled = isEnabled
    )
    /**
     * Subclass letters follow no order of features: ConfigViewModel builds ConfigStateD for
     * Melririx and ConfigStateE for Cyraro.
     */
    class ConfigStateD(
        message: String,
        iconRes: Int,
        textRes: Int,
        isEnabled: Boolean
    ) : ConfigState(
        message = message,
        iconRes = iconRes,
        titleRes = textRes,
        isEnabled = isEnabled
    )
    class ConfigStateE(
        message: String,
        iconRes: Int,
        textRes: Int,
        isEnabled: Boolean
    ) : ConfigState(
        message = message,
        iconRes = iconRes,
        titleRes = textRes,
        isEnabled = isEnabled
    )
    class ConfigStateF(
        message: String,
        iconRes: Int,
        textRes: Int,
        isEnabled: Boolean
    ) : ConfigState(
        message = message,
        iconRes = iconRes,
        titleRes = textRes,
        isEnabled = isEnabled
    )
}
