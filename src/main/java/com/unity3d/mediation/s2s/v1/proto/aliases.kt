package com.unity3d.mediation.s2s.v1.proto

typealias d = AdNetwork
