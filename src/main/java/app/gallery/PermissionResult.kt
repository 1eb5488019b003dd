/*
 * Models a denied permission and a Compose listSaver that stores it as a type tag plus its flag
 * for saved state; restoring an unknown tag throws IllegalArgumentException.
 */
package app.gallery

import androidx.compose.runtime.saveable.listSaver

sealed interface PermissionResult {
	data class PermissionDenied(val permanently: Boolean) : PermissionResult

	companion object {
		val serializer = listSaver<PermissionResult, Any>(
			save = {
				when (it) {
					is PermissionDenied -> listOf("PermissionDenied", it.permanently)
				}
			},
			restore = { list ->
				when (val type = list[0] as String) {
					"PermissionDenied" -> PermissionDenied(list[1] as Boolean)
					else -> throw IllegalArgumentException("unsupportedType: $type")
				}
			}
		)
	}
}
