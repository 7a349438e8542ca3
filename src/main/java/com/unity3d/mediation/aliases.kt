package com.unity3d.mediation

typealias r = SdkComponent
typealias y0 = ActivityHolder
typealias m0 = MainThreadDispatcher
typealias d0 = InitializationManager
typealias s = ConfigurationFetcher
typealias h1 = AdShowCoordinator
typealias b1 = DefaultConfigRequester
typealias u = HostnameType
typealias x0 = RequestCounter
