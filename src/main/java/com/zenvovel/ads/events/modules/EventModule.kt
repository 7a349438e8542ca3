package com.zenvovel.ads.events.modules

import android.content.Context
import android.os.Bundle
import com.zenvovel.ads.AdResponse

/**
 * The base of an ad's pluggable event modules. createModule builds each through this public constructor.
 */
abstract class EventModule(protected val context: Context, protected val adResponse: AdResponse, protected val bundle: Bundle?)
