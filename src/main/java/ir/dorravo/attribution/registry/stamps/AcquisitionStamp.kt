/*
 * Builds the acquisition stamp: each time its data is collected, it looks up the attribution
 * component and copies the stored attribution fields into a map under fixed keys.
 */
package ir.dorravo.attribution.registry.stamps

import ir.dorravo.attribution.component.AttributionComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals
import ir.dorravo.internal.messaging.stamp.MapStamp

internal object AcquisitionStamp : MapStamp.Dynamic() {
    /**
     * Overwritten on every collection, so it only holds the result of the latest lookup.
     */
    private var attributionComponent: AttributionComponent? = null
    override fun getName() = "acquisition"
    override fun collectStampData(): Map<String, Any?> {
        // Throws instead of returning a map when the component lookup yields null, so collection
        // stops there.
        attributionComponent = MetrixInternals.getComponent(AttributionComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Attribution component in stamp data provider")
        val attribution = attributionComponent!!.attributionStore().attributionData
        return mapOf(
            "source" to attribution.acquisitionSource,
            "campaign" to attribution.acquisitionCampaign,
            "adSet" to attribution.acquisitionAdSet,
            "ad" to attribution.acquisitionAd,
            "subId" to attribution.acquisitionSubId,
            "adNetwork" to attribution.acquisitionAdNetwork,
            "trackerToken" to attribution.trackerToken,
            "installTime" to attribution.installTime,
            "reinstalled" to attribution.reinstalled,
            "installedByImpression" to attribution.installedByImpression
        )
    }
}
