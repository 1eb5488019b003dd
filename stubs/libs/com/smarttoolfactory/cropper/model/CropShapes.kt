// Stand-in for the Compose cropper library's shape model (com.smarttoolfactory.cropper.model), which no
// reachable registry serves. Only what the app's code names: a rectangle outline.
package com.smarttoolfactory.cropper.model

enum class OutlineType { Rect }

data class RectCropShape(val id: Int, val title: String)
