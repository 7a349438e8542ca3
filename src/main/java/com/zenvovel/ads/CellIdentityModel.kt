/*
 * Gson model carrying one nullable cell ID, serialized under "cid".
 */
package com.zenvovel.ads

import com.google.gson.annotations.SerializedName

data class CellIdentityModel(
    @SerializedName("cid") private val cellId: Long?
) {
    override fun toString() = "CellIdentity(cid=$cellId)"
}
