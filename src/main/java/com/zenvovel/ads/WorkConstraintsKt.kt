/*
 * Shorthand that makes WorkManager work wait for a connected network.
 */
package com.zenvovel.ads

import androidx.work.Constraints
import androidx.work.NetworkType

fun Constraints.Builder.requireConnectedNetwork() = setRequiredNetworkType(NetworkType.CONNECTED)
