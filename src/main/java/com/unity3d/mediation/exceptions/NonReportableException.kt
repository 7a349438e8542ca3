package com.unity3d.mediation.exceptions

/** A failure the SDK expects, which CrashReporter does not send. */
class NonReportableException(message: String?) : RuntimeException(message)
