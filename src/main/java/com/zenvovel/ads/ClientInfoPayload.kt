/*
 * Gathers a snapshot of the app, device, battery, cellular, location, network and user into one
 * Gson payload, with each section under its own JSON key. The context constructor fills every
 * section from its factory in a single pass. After that, sections can be read from outside but
 * only set from inside the class. The app and device sections are fully private and show up only
 * in serialized output.
 */
package com.zenvovel.ads

import android.content.Context
import android.location.Location

import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.api.submodels.UserLocation

@Suppress("unused")
open class ClientInfoPayload {

    /**
     * Leaves every section null, giving an empty payload.
     */
    constructor()

    constructor(context: Context, location: Location? = null, includeApps: Boolean = true) {
        app = AppInfoFactory.create(context)
        battery = BatteryDataFactory.get(context)
        cellular = CellularDataFactory.get(context)
        device = DeviceDataFactory.get(context)
        this.location = UserLocationMapper.get(context, location, true)
        network = NetworkDataFactory.get(context)
        user = UserDataFactory.get(context)
        // Passing includeApps as false skips collecting the installed-app list, and apps stays
        // null.
        apps = if (includeApps) AppListFactory.get(context) else null
    }

    @SerializedName("app") private var app: AppData? = null
    @SerializedName("apps") var apps: List<AppItem>? = null
        private set
    @SerializedName("battery") var battery: BatteryData? = null
        private set
    @SerializedName("cellular") var cellular: CellularData? = null
        private set
    @SerializedName("device") private var device: DeviceData? = null
    @SerializedName("location") var location: UserLocation? = null
        private set
    @SerializedName("network") var network: NetworkData? = null
        private set
    @SerializedName("user") var user: UserData? = null
        private set

}
