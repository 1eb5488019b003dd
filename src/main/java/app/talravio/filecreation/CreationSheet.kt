/*
 * Sealed set of three sheet states that FileCreationContent switches on; each object's toString
 * returns its bare name.
 */
package app.talravio.filecreation

sealed interface CreationSheet {
    data object ChooseFile : CreationSheet {
        override fun toString(): String = "ChooseFile"
    }
    data object OpenForChooseSpeaker : CreationSheet {
        override fun toString(): String = "OpenForChooseSpeaker"
    }
    data object FileAccessPermissionDenied : CreationSheet {
        override fun toString(): String = "FileAccessPermissionDenied"
    }
}
