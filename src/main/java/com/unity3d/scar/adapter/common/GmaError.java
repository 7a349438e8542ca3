/*
 * Error type with a fixed domain string, plus static factories that build not-loaded and
 * missing-query-metadata errors from an ad's metadata.
 */
package com.unity3d.scar.adapter.common;

import com.unity3d.scar.adapter.common.scarads.ScarAdMetadata;

public final class GmaError extends ScarError {
    public GmaError(Enum errorCategory, String description, Object... objects) {
        super(errorCategory, description, objects);
    }

    @Override
    public String getDomain() {
        return "GMA";
    }

    /**
     * The arguments are placementId, adUnitId and then the message, so the description also
     * appears as the third argument.
     */
    public static GmaError createNotLoadedError (ScarAdMetadata adInfo) {
        String err = "Cannot show ad that is not loaded for placement " + adInfo.placementId;

        return new GmaError(
                GmaErrorCategory.AD_NOT_LOADED_ERROR,
                err,
                adInfo.placementId,
                adInfo.adUnitId,
                err);
    }

    /**
     * Uses the same argument order as createNotLoadedError, under QUERY_NOT_FOUND_ERROR.
     */
    public static GmaError createQueryNotFoundError(ScarAdMetadata adInfo) {
        String err = "Missing queryInfoMetadata for ad " + adInfo.placementId;

        return new GmaError(
                GmaErrorCategory.QUERY_NOT_FOUND_ERROR,
                err,
                adInfo.placementId,
                adInfo.adUnitId,
                err);
    }
}
