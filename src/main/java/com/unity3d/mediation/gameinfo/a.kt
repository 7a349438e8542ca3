package com.unity3d.mediation.gameinfo

typealias a = DefaultGameInfo
