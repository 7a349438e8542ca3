package com.unity3d.mediation.executorservice

typealias a = ReportingThreadPoolExecutor
