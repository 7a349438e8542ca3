// Stand-in for Play Core's app-update info, obfuscated `appupdate.a` (a store service, served by
// Google's repository only): what the store says about a newer version of the app.
package com.google.android.play.core.appupdate;

public class a {
    private final int availability;
    private final int availableVersionCode;

    public a(int availability, int availableVersionCode) {
        this.availability = availability;
        this.availableVersionCode = availableVersionCode;
    }

    public int updateAvailability() {
        return availability;
    }

    public int availableVersionCode() {
        return availableVersionCode;
    }
}
