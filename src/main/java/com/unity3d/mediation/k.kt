package com.unity3d.mediation

typealias k = AdData

var k.d: String?
    get() = impressionId
    set(value) { impressionId = value }

var k.q: String?
    get() = timestamp
    set(value) { timestamp = value }
