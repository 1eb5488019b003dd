/*
 * Carries what a notification needs to open a deep link: a type, a title, body text, and an
 * optional sent time and campaign name. It is Parcelable, so it can be stored in an Intent or
 * Bundle. The type is a sealed hierarchy of one data class holding a flag and eight data objects,
 * and Parcelize generates the parceling code for the holder and for every variant.
 */
package app.notification2

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationDeepLinkInfo(
    val type: NotificationType,
    val title: String,
    val messageBody: String,
    val sentTime: Long?,
    val campaignName: String?,
) : Parcelable {
    /**
     * Extends Parcelable because the type field is written into the parcel along with the outer
     * object; being sealed, a when over it must cover all nine variants.
     */
    sealed interface NotificationType : Parcelable {
        @Parcelize
        data class CyraroNew(val focusCustomImage: Boolean) :
            NotificationType

        @Parcelize
        data object AvaneagrArchive : NotificationType {
            /**
             * Each object returns its own name as a fixed string.
             */
            override fun toString(): String {
                return "AvaneagrArchive"
            }
        }

        @Parcelize
        data object MeltevexNew : NotificationType {
            override fun toString(): String {
                return "MeltevexNew"
            }
        }

        @Parcelize
        data object MelririxNew : NotificationType {
            override fun toString(): String {
                return "MelririxNew"
            }
        }

        @Parcelize
        data object PaletteHomeStylization : NotificationType {
            override fun toString(): String {
                return "PaletteHomeStylization"
            }
        }

        @Parcelize
        data object PaletteHomeBackgroundReplacer : NotificationType {
            override fun toString(): String {
                return "PaletteHomeBackgroundReplacer"
            }
        }

        @Parcelize
        data object PaletteHomeObjectRemoval : NotificationType {
            override fun toString(): String {
                return "PaletteHomeObjectRemoval"
            }
        }

        @Parcelize
        data object TalravioNew : NotificationType {
            override fun toString(): String {
                return "TalravioNew"
            }
        }

        @Parcelize
        data object PaletteHomeEnhancement : NotificationType {
            override fun toString(): String {
                return "PaletteHomeEnhancement"
            }
        }
    }
}
