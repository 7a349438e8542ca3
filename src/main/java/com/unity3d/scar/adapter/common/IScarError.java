package com.unity3d.scar.adapter.common;

/**
 * An error of the SCAR (Google Mobile Ads through Unity Ads) adapter.
 */
public interface IScarError {
    String getDescription();

    Object[] getErrorArguments();

    Enum<?> getErrorCategory();

    int getCode();

    String getDomain();
}
