package com.unity3d.mediation.deviceinfo

typealias a = DeviceInfoService
