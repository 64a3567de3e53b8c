/*
 * Declares where legal requirements come from: they are fetched per brand, or per brand and short
 * code, and delivered through a LoadLegalRequirementsCallback instead of a return value. Accepted
 * ids are stored and read back as two separate sets, one for the app and one for the event, and
 * only the event set can be cleared.
 */
package com.prirero.android.legalrequirements

import com.prirero.android.legalrequirements.data.LegalRequirement
import java.util.ArrayList

/** Loads a brand's (or an event's) legal requirements and keeps the ids the user accepted. */
interface LegalRequirementsManager {
    fun getLegalRequirementsForBrand(brand: String, callback: LoadLegalRequirementsCallback, callerClassName: String)

    fun getLegalRequirementsForBrandAndShortCode(brand: String, shortCode: String, callback: LoadLegalRequirementsCallback,
                                                 callerClassName: String)

    fun storeAppLegalRequirementsAcceptedIds(legalRequirementIds: Set<String>)

    fun getAppLegalRequirementsAcceptedIds(): Set<String>

    fun storeEventLegalRequirementsAcceptedIds(legalRequirementIds: Set<String>)

    fun getEventLegalRequirementsAcceptedIds(): Set<String>

    fun clearEventLegalRequirementsAcceptedIds()

    /**
     * Three outcomes: a list of requirements, a Throwable, or onDownloadMissing, which carries no
     * data.
     */
    interface LoadLegalRequirementsCallback {
        fun onDownloadSuccess(legalRequirements: ArrayList<LegalRequirement>)

        fun onDownloadFailed(error: Throwable)

        fun onDownloadMissing()
    }
}
