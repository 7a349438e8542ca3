/*
 * Transport kinds; Gson writes each under its constant name.
 */
package com.zenvovel.ads.network.models

enum class NetworkType { BLUETOOTH, CELLULAR, ETHERNET, WIFI }
