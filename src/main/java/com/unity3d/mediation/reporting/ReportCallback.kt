package com.unity3d.mediation.reporting

import com.facebook.ads.a
import com.unity3d.mediation.tracking.TrackingCallback
import okhttp3.Response

/**
 * kind picks the log line; ANR and CRASH are matched explicitly, and any
 * other value is treated as an s2s callback event.
 */
internal class ReportCallback(val kind: Int) : TrackingCallback {
  override fun onFailure(e: Exception) {
    when(kind){
      ANR -> {
        a.f("Exception while sending ANR event: ${e.message}")
      }

      CRASH -> {
        a.f("Failed to send Unity mediation crash report")
      }

      else -> {
        a.f("Failed to send an s2s callback event")
      }
    }
  }

  override fun onResponse(response: Response) {
    when (kind) {
      ANR -> {
        a.f("Unity Mediation ANR event sent.")
        // Make sure we close the response
        response.close()
      }
      CRASH -> {
        a.f("Unity Mediation crash report sent.")
        // Make sure we close the response
        response.close()
      }
      else -> {
        a.f("Successfully sent s2s callback event")
        response.close()
      }
    }
  }

  companion object {
    const val ANR = 0
    const val CRASH = 1
  }
}
