package com.unity3d.mediation.reporting

/** The short name w0 gives [ReportCallback]. */
internal typealias a = ReportCallback
