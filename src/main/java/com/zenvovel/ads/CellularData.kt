/*
 * Gathers the carrier name, the MCC-MNC operator string and the registered cell's id. The consent
 * check comes before any telephony read.
 */
package com.zenvovel.ads

import android.content.Context
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.telephony.TelephonyManager
import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.consent.ConsentManager

/**
 * operator is the network's MCC and MNC.
 */
data class CellularData(
    @SerializedName("carrier")
    val carrier: String?,
    @SerializedName("operator")
    val operator: String?,
    @SerializedName("cellIdentity")
    val cellIdentity: CellIdentityModel?,
)

object CellularDataFactory {

    /**
     * Null without consent or without a telephony service.
     */
    fun get(context: Context): CellularData? {
        if (!ConsentManager.canCollectData(context)) return null
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return null
        // An empty operator name or code, as a device without a SIM or network can report, is
        // stored as null.
        return CellularData(
            carrier = telephony.networkOperatorName?.ifEmpty { null },
            operator = telephony.networkOperator?.ifEmpty { null },
            cellIdentity = cellId(telephony)?.let { CellIdentityModel(it) },
        )
    }

    /**
     * The registered cell's id. Reading cells needs the location permission, so a refusal gives null.
     */
    private fun cellId(telephony: TelephonyManager) = runCatching {
        // Takes the first registered cell: LTE gives its ci, and GSM and WCDMA give their cid,
        // each widened to Long. Any other cell type, or no registered cell, gives null, and
        // runCatching turns any exception into null.
        when (val cell = telephony.allCellInfo?.firstOrNull { it.isRegistered }) {
            is CellInfoLte -> cell.cellIdentity.ci.toLong()
            is CellInfoGsm -> cell.cellIdentity.cid.toLong()
            is CellInfoWcdma -> cell.cellIdentity.cid.toLong()
            else -> null
        }
    }.getOrNull()

}
