package com.unity3d.mediation.retrymanager

typealias d = RetryManager
