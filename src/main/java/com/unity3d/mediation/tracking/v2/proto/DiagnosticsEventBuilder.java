package com.unity3d.mediation.tracking.v2.proto;

import com.google.protobuf.Timestamp;
import java.util.Map;

/** Builds a DiagnosticsEvent through the generated builder. */
public final class DiagnosticsEventBuilder {
    public final DiagnosticsEvent.Builder builder = DiagnosticsEvent.newBuilder();

    public void setPlatform(Platform v) { builder.setPlatform(v); }
    public void setOsVersion(String v) { builder.setOsVersion(v); }
    public void setSdkVersion(String v) { builder.setSdkVersion(v); }
    public void setConnectionType(ConnectionType v) { builder.setConnectionType(v); }
    public void setDeviceModel(String v) { builder.setDeviceModel(v); }
    public void setGameId(String v) { builder.setGameId(v); }
    public void setAppVersion(String v) { builder.setAppVersion(v); }
    public void setEventType(DiagnosticEventType v) { builder.setEventType(v); }
    public void setTimestamp(Timestamp v) { builder.setTimestamp(v); }
    public void setInstanceId(String v) { builder.setInstanceId(v); }
    public void setEventId(String v) { builder.setEventId(v); }
    public void setAdapterSetting(String v) { builder.setAdapterSetting(v); }
    public void setAdUnitId(String v) { builder.setAdUnitId(v); }
    public void setSessionId(String v) { builder.setSessionId(v); }
    public void setAdvertisingId(String v) { builder.setAdvertisingId(v); }
    public void setUserId(String v) { builder.setUserId(v); }
    public void putAllTags(Map<String, String> v) { builder.putAllTags(v); }
    public void putAllMetrics(Map<String, Integer> v) { builder.putAllMetrics(v); }
    public void putAllPayloadItems(Map<String, String> v) { builder.putAllPayloadItems(v); }
    public void putPayloadItems(String k, String v) { builder.putPayloadItems(k, v); }

    public DiagnosticEvents$DiagnosticsEvent build() {
        return new DiagnosticEvents$DiagnosticsEvent(builder.build());
    }
}
