package com.unity3d.mediation.instantiationservice

typealias c = DefaultConfigurationService
