package com.unity3d.mediation.reporting

/** Reports a throwable of the SDK's own work (ReportingThreadPoolExecutor's view). */
interface ErrorReporter {
    fun reportThrowable(throwable: Throwable)
}

/** The reporter an ad unit and the initialization hold. */
interface Reporter : ErrorReporter

/** The reporter the SDK object graph hands out. */
interface DefaultReporter : Reporter

/** What CrashReporter is: every one of the reporter roles. */
interface ThrowableReporter : DefaultReporter
