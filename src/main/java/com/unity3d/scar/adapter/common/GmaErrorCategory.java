/*
 * Two error kinds: an ad not loaded, and a query not found.
 */
package com.unity3d.scar.adapter.common;

public enum GmaErrorCategory {
    AD_NOT_LOADED_ERROR,
    QUERY_NOT_FOUND_ERROR
}
