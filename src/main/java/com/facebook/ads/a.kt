/*
 * One class serves as many small adapters. constructorKind, fixed at construction, decides what
 * the single dependency slot holds (a logger, an HTTP client, an ad object, a layout or a map) and
 * which branch the interface methods take. Most methods simply cast dependency to the type they
 * expect. The four constructors differ in how dependency is set: from a default based on the kind,
 * left null, passed in, or built as an ad view from a Context. The companion keeps one lazily made
 * instance whose dependency is a java.util.logging Logger, and each static log helper goes through
 * it.
 */
package com.facebook.ads

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.support.v4.media.i
import android.text.TextUtils
import android.view.View

import androidx.core.util.ObjectsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.facebook.ads.internal.api.AdViewParentApi
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialog.EdgeToEdgeCallback
import com.google.android.material.shape.m
import com.google.android.material.sidesheet.SideSheetBehavior
import com.ironsource.mediationsdk.IronSource
import com.unity3d.ads.UnityAds
import com.unity3d.ads.metadata.MediationMetaData
import com.unity3d.mediation.IReward
import com.unity3d.mediation.anrmonitor.AnrMonitorState
import com.unity3d.mediation.tracking.TrackingCallback
import com.unity3d.mediation.HostnameType

import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Logger

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

// Shared callback and holder: constructorKind selects what dependency holds and which branch each member takes.
class a : AdViewParentApi, MediaViewListener, javax.inject.Provider<Any?>, OnApplyWindowInsetsListener,
    com.google.android.material.button.a, m, com.unity3d.mediation.mediationadapter.ad.rewarded.NetworkReward,
    com.unity3d.mediation.mediationadapter.AdLoader, IReward, Callback, com.unity3d.scar.adapter.common.scarads.IScarLoadListener,
    OnUserEarnedRewardListener {

    /**
     * Set once and never changed. fetchBiddingToken, initialize, getAmount, getType, onAdLoaded
     * and onApplyWindowInsets branch on it, and initialDependencyValue uses it to pick the
     * starting dependency.
     */
    @JvmField
    val constructorKind: Int

    /**
     * Public and mutable, so it can be replaced after construction, as getInstance does. Its real
     * type depends on the kind and is checked only when a method casts it; a method that does not
     * match the kind fails at that cast.
     */
    @JvmField
    var dependency: Any? = null

    /**
     * Fills dependency from initialDependencyValue. A kind with no case there, such as 0, gets a
     * new AtomicReference set to MONITORING.
     */
    constructor(constructorKind: Int) {
        this.constructorKind = constructorKind
        dependency = initialDependencyValue(constructorKind)
    }

    /**
     * Leaves dependency null and skips initialDependencyValue. The Boolean only separates this
     * overload from the single-Int one, and getInstance uses it before setting the logger itself.
     */
    constructor(constructorKind: Int, unused: Boolean) {
        this.constructorKind = constructorKind
    }

    /**
     * Stores a dependency supplied by the caller as it is, for example the TrackingCallback that
     * postEvent wraps with kind 24.
     */
    constructor(dependency: Any?, constructorKind: Int) {
        this.constructorKind = constructorKind
        this.dependency = dependency
    }

    /**
     * Always gives kind 13, with a new ad view built on the given Context.
     */
    constructor(context: Context) {
        constructorKind = 13
        dependency = com.google.android.gms.ads.AdView(context)
    }

    /**
     * Calls exactly one of the callback's two methods: b with the bidding data when it is non-null
     * and non-empty, otherwise a with code 2 and a message. An empty string is treated the same as
     * null.
     */
    private fun collectBiddingToken(context: Context, callback: com.google.android.datatransport.cct.b) {
        val biddingData: String? = IronSource.getISDemandOnlyBiddingData()
        if (biddingData != null && !biddingData.isEmpty()) {
            callback.b(biddingData)
        } else {
            callback.a(2, "ironSource returned a null or empty token.")
        }
    }

    /**
     * Kind 20 gets the token synchronously from ironSource. Every other kind hands the callback,
     * packed with 25 into a new a object, to UnityAds.getToken.
     */
    override fun fetchBiddingToken(context: Context, callback: com.google.android.datatransport.cct.b) {
        when (constructorKind) {
            20 -> collectBiddingToken(context, callback)
            else -> UnityAds.getToken(androidx.constraintlayout.core.state.a(callback, 25))
        }
    }

    override fun initialize(
        context: Context,
        initialization_listener: com.unity3d.mediation.applovinadapter.AdapterInitCallback,
        appLovinEventConfiguration: i
    ) {
        // Kind 20 treats dependency as the IronSourceManager and checks in order: a missing appKey
        // reports error 3, an already initialized manager reports success at once, and otherwise
        // the manager initializes with an IronSourceInitListener built on initialization_listener.
        // Every other kind treats dependency as the UnityAds initializer.
        when (constructorKind) {
            20 -> {
                val activity_context =
                    com.google.android.datatransport.runtime.firebase.transport.a.b(appLovinEventConfiguration)
                val manager = dependency as com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceManager
                // TextUtils.isEmpty counts both a null and an empty appKey as missing.
                if (TextUtils.isEmpty(appLovinEventConfiguration.h("appKey"))) {
                    initialization_listener.onError(
                        3,
                        "a" + "IronSource's initialization not started. Ensure ironSource's applicationKey is populated on the dashboard."
                    )
                } else if (manager.initialized) {
                    initialization_listener.onInitialized()
                } else {
                    (dependency as com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceManager).initialize(
                        context,
                        activity_context,
                        com.unity3d.mediation.ironsourceadapter.IronSourceInitListener(initialization_listener, 0)
                    )
                }
            }

            else -> {
                val initializer = dependency as com.unity3d.mediation.unityadsadapter.unity.UnityAdsInitializer
                // When UnityAds is already initialized, success is reported without writing
                // metadata or applying consent.
                if (UnityAds.isInitialized()) {
                    initialization_listener.onInitialized()
                } else {
                    val metaData = MediationMetaData(context)
                    metaData.setName("UnityOpenMediation")
                    metaData.set("adapter_version", "1.1.0")
                    // Metadata is committed and applyPrivacyConsent is called before the gameId check,
                    // so both happen even when initialization then fails for a missing gameId.
                    metaData.commit()
                    initializer.applyPrivacyConsent(context, appLovinEventConfiguration)
                    val initListener = com.unity3d.mediation.ironsourceadapter.IronSourceInitListener(initialization_listener, 1)
                    // A null or empty gameId goes to initialization_listener as error 3 directly;
                    // initListener is never passed on in that case.
                    val game_id = appLovinEventConfiguration.h("gameId")
                    if (game_id != null && !game_id.isEmpty()) {
                        initializer.initialize(
                            context,
                            game_id,
                            false,
                            initializer.isTestMode(appLovinEventConfiguration),
                            initListener
                        )
                    } else {
                        initialization_listener.onError(3, "a" + ": Failed to initialize due to missing game Id.")
                    }
                }
            }
        }
    }

    /**
     * Runs the request with execute(), so it blocks the calling thread until a response arrives or
     * the timeout expires, and callers need a background thread. An IOException from the call, or
     * an IllegalArgumentException from a malformed url, propagates to the caller. When the url is
     * present, bytes must be non-null because of the !! operator.
     */
    fun postDiagnostics(bytes: ByteArray?, url_endpoint: String?): Response? {
        if (url_endpoint != null && !url_endpoint.isEmpty()) {
            val body = bytes!!.toRequestBody(
                "application/protobuf; charset=utf-8".toMediaType()
            )
            val request = Request.Builder().url(url_endpoint).post(body).build()
            val clientBuilder = (dependency as OkHttpClient).newBuilder()
            // The timeout is set on a builder made from the shared client with newBuilder, so the
            // client held in dependency stays unchanged. 60000 ms bounds the whole call at 60
            // seconds.
            clientBuilder.callTimeout(60000L, TimeUnit.MILLISECONDS)
            return clientBuilder.build().newCall(request).execute()
        }
        // No exception is passed, so logError records only this message, and the caller gets null
        // instead of a Response.
        logError("Diagnostic url is null or missing for sending request.", null)
        return null
    }

    /**
     * The asynchronous counterpart: the request is enqueued, and its outcome reaches
     * tracking_callback through a new kind-24 a, whose onResponse and onFailure forward to it.
     * Each path ends in a call on tracking_callback, including an invalid url (caught below) and
     * an empty url (reported as an IllegalArgumentException).
     */
    fun postEvent(
        bytes: ByteArray,
        url_endpoint: String,
        tracking_callback: TrackingCallback
    ) {
        if (!url_endpoint.isEmpty() && url_endpoint != "") {
            val body = bytes.toRequestBody(
                "application/protobuf; charset=utf-8".toMediaType()
            )
            try {
                // OkHttp's Request.Builder.url throws IllegalArgumentException for a string that
                // is not an http or https URL, which is why the request is built inside the try.
                val request = Request.Builder().url(url_endpoint).post(body).build()
                (dependency as OkHttpClient).newCall(request).enqueue(com.facebook.ads.a(tracking_callback, 24))
            } catch (ill_formatted_url_exception: IllegalArgumentException) {
                tracking_callback.onFailure(ill_formatted_url_exception)
                logInfo("Url is invalid for sending event. $ill_formatted_url_exception")
            }
            return
        }
        logWarning("Url is missing in HttpClient.")
        tracking_callback.onFailure(IllegalArgumentException("Url is missing in HttpClient."))
    }

    fun getAvailableWidth(): Int {
        val sheetBehavior = dependency as SideSheetBehavior<*>
        // Subtracts l and n from m and clamps the result at zero. Example: m=400, l=100, n=50
        // gives 250, while m=100, l=100, n=50 gives 0 instead of -50.
        return Math.max(0, sheetBehavior.m - sheetBehavior.l - sheetBehavior.n)
    }

    /**
     * Returns dependency as it is, which is null for an instance from the Boolean constructor
     * whose slot was never set.
     */
    override fun get(): Any? {
        return dependency
    }

    /**
     * Kind 18 reads a map, and a missing or null "amount" yields "1.0". For example,
     * {"amount":"5"} gives "5" and an empty map gives "1.0". A value that is not a String fails
     * the cast. Other kinds delegate to a wrapped NetworkReward.
     */
    override fun getAmount(): String? {
        when (constructorKind) {
            18 -> {
                val mmdictionary = dependency as Map<*, *>
                return mmdictionary["amount"] as String? ?: "1.0"
            }

            else -> return (dependency as com.unity3d.mediation.mediationadapter.ad.rewarded.NetworkReward).getAmount()
        }
    }

    /**
     * Same pattern with the key "currency", falling back to an empty string when the key is absent
     * or null.
     */
    override fun getType(): String? {
        when (constructorKind) {
            18 -> {
                val mmdictionary = dependency as Map<*, *>
                return mmdictionary["currency"] as String? ?: ""
            }

            else -> return (dependency as com.unity3d.mediation.mediationadapter.ad.rewarded.NetworkReward).getType()
        }
    }

    /**
     * A null dependency throws IllegalStateException before any callback is set. The full-screen
     * callback is installed before show, so events raised while the ad is showing reach callback.
     */
    fun showInterstitial(
        activity: Activity,
        callback: com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdCallback
    ) {
        val ad = dependency as com.google.android.gms.ads.interstitial.InterstitialAd?
            ?: throw IllegalStateException()
        ad.setFullScreenContentCallback(com.google.ads.mediation.d(this, callback, 1))
        (dependency as com.google.android.gms.ads.interstitial.InterstitialAd).show(activity)
    }

    /**
     * Uses the same null guard. The reward listener passed to show is a separate object built from
     * callback, so this instance's onUserEarnedReward is not involved here.
     */
    fun showRewarded(activity: Activity, callback: com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdShowCallback) {
        val ad = dependency as RewardedAd? ?: throw IllegalStateException()
        ad.setFullScreenContentCallback(com.google.ads.mediation.d(this, callback, 2))
        (dependency as RewardedAd).show(activity, androidx.constraintlayout.core.state.a(callback, 22))
    }

    override fun onAdLoaded() {
        when (constructorKind) {
            // Both branches do the same put: every kind stores the ad under its placement id.
            27 -> {
                val adaptorComponent = dependency as com.unity3d.scar.adapter.v2000.ScarAdLoad
                adaptorComponent.store.ads.put(
                    adaptorComponent.metadata.placementId,
                    adaptorComponent.ad
                )
            }

            else -> {
                val adaptorComponent = dependency as com.unity3d.scar.adapter.v2000.ScarAdLoad
                adaptorComponent.store.ads.put(
                    adaptorComponent.metadata.placementId,
                    adaptorComponent.ad
                )
            }
        }
    }

    /**
     * Each branch returns the incoming insets unchanged, so this listener never consumes them;
     * only the side effects differ by kind.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return (when (constructorKind) {
            4 -> {
                // Keeps the insets only when the layout fits system windows, and null otherwise.
                val appBarLayout = dependency as AppBarLayout
                val newInsets =
                    if (ViewCompat.getFitsSystemWindows(appBarLayout)) insets else null
                // Updates and lays out again only when the kept value actually changes, so
                // repeated identical insets cause no extra layout pass. Drawing is enabled only
                // when w is set and topInset is positive.
                if (!ObjectsCompat.equals(appBarLayout.i, newInsets)) {
                    appBarLayout.i = newInsets
                    appBarLayout.setWillNotDraw(
                        !(appBarLayout.w != null
                                && appBarLayout.topInset > 0)
                    )
                    appBarLayout.requestLayout()
                }
                insets
            }

            5 -> {
                // The previous callback is removed from behavior.W before a new one is made, so
                // each inset change replaces this dialog's callback instead of adding another.
                val dialog = dependency as BottomSheetDialog
                val previousCallback = dialog.j
                if (previousCallback != null) {
                    dialog.behavior.W.remove(previousCallback)
                }
                if (insets != null) {
                    val edgeToEdgeCallback = EdgeToEdgeCallback(dialog.f, insets)
                    dialog.j = edgeToEdgeCallback
                    edgeToEdgeCallback.setWindow(dialog.window)
                    val behavior: BottomSheetBehavior<*> = dialog.behavior
                    val currentCallback = dialog.j
                    val callbacks = behavior.W
                    // The contains check keeps the same callback from being registered twice.
                    if (!callbacks.contains(currentCallback)) {
                        callbacks.add(currentCallback)
                    }
                }
                insets
            }

            else -> {
                // Copies the bottom, left and right system-window insets into m, n_2 and o, then
                // calls e(). The top inset is not copied.
                val bottom: Int = insets.systemWindowInsetBottom
                val snackbarLayout = dependency as com.google.android.material.snackbar.i
                snackbarLayout.m = bottom
                snackbarLayout.n_2 = insets.systemWindowInsetLeft
                snackbarLayout.o = insets.systemWindowInsetRight
                snackbarLayout.e()
                insets
            }
        })
    }

    /**
     * Forwards only video completion, and only when the native callback d is set. The other
     * MediaViewListener methods below have empty bodies, so those events are ignored.
     */
    override fun onComplete(mediaView: MediaView) {
        val mediationNativeAdCallback: MediationNativeAdCallback? =
            (dependency as com.google.ads.mediation.facebook.rtb.e).d
        if (mediationNativeAdCallback != null) {
            mediationNativeAdCallback.onVideoComplete()
        }
    }

    /**
     * Requires dependency to be an AdView; the new configuration is handed on together with it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        AdView.`access$001`(dependency as AdView, newConfig)
    }

    override fun onEnterFullscreen(mediaView: MediaView) {
    }

    override fun onExitFullscreen(mediaView: MediaView) {
    }

    /**
     * Reached on the kind-24 instance that postEvent enqueues: the IOException goes to the
     * tracking callback unchanged.
     */
    override fun onFailure(call: Call, iOError: IOException) {
        val tracking_callback = dependency as TrackingCallback
        tracking_callback.onFailure(iOError)
    }

    override fun onFullscreenBackground(mediaView: MediaView) {
    }

    override fun onFullscreenForeground(mediaView: MediaView) {
    }

    override fun onPause(mediaView: MediaView) {
    }

    override fun onPlay(mediaView: MediaView) {
    }

    /**
     * The response is passed on without being read or closed here, which leaves closing it to the
     * tracking callback.
     */
    override fun onResponse(call: Call, response: Response) {
        (dependency as TrackingCallback).onResponse(response)
    }

    /**
     * Ignores the RewardItem and only signals the listener of the ScarRewardedAd, so amount and
     * type are not passed on.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        (dependency as com.unity3d.scar.adapter.v2000.scarads.ScarRewardedAd)
            .listener
            .onUserEarnedReward()
    }

    override fun onVolumeChange(mediaView: MediaView, volume: Float) {
    }

    companion object {
        const val DEFAULT_TYPE = 0

        /**
         * Created on the first getInstance call. It is public and mutable, so other code can
         * replace it.
         */
        @JvmField
        var instance: a? = null

        const val DEFAULT_FLAG = 0

        /**
         * Builds the instance with the Boolean constructor, so no default dependency is made, and
         * sets the named Logger before storing it. Later calls return the same object, and
         * Logger.getLogger returns the same logger for the same name.
         */
        @JvmStatic
        fun getInstance(): a {
            if (instance == null) {
                val loggerHolder = com.facebook.ads.a(21, false)
                loggerHolder.dependency = Logger.getLogger("com.unity3d.mediation.logger")
                instance = loggerHolder
            }
            return instance!!
        }

        /**
         * c, f, i, j and m are short aliases: c returns getInstance(), and the others call the
         * matching log method below.
         */
        @JvmStatic fun c() = getInstance()
        @JvmStatic fun f(message: String?) = logFine(message)
        @JvmStatic fun i(message: String?) = logInfo(message)
        @JvmStatic fun j(message: String?, error: Exception?) = logError(message, error)
        @JvmStatic fun m(message: String?) = logWarning(message)

        @JvmStatic
        fun logFine(message: String?) {
            (getInstance().dependency as Logger).fine(message)
        }

        @JvmStatic
        fun logInfo(message: String?) {
            (getInstance().dependency as Logger).info(message)
        }

        /**
         * A null message is treated as empty. Each method here casts the shared instance's
         * dependency to Logger, so replacing it with another type breaks all logging.
         */
        @JvmStatic
        fun logError(message: String?, errorMessage: Exception?) {
            var message = message
            if (message == null) {
                message = ""
            }
            // When an exception is given, its full stack trace is printed into a StringWriter and
            // appended to the builder obtained from e.s(message), and that combined text is logged
            // as severe.
            if (errorMessage != null) {
                val builder = android.support.v4.media.e.s(message)
                val writer = StringWriter()
                val printWriter = PrintWriter(writer)
                errorMessage.printStackTrace(printWriter)
                printWriter.flush()
                message = builder.append(writer.toString()).toString()
            }
            (getInstance().dependency as Logger).severe(message)
        }

        @JvmStatic
        fun logWarning(message: String?) {
            (getInstance().dependency as Logger).warning(message)
        }

        /**
         * Starting dependency per kind: 17 a Handler, 20 and 26 the INSTANCE singletons, 23 a host
         * map and 25 an HTTP client. Any other value, including 13 and 24, falls through to the
         * line at the end.
         */
        private fun initialDependencyValue(value: Int): Any? {
            when (value) {
                // Built on the main looper, so work posted to it runs on the UI thread.
                17 -> return Handler(Looper.getMainLooper())
                20 -> return com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceManager.INSTANCE
                23 -> {
                    // Kind 23 maps each HostnameType key to a string. TRACKING and DIAGNOSTICS share the same
                    // value.
                    val testData: MutableMap<HostnameType, String> = LinkedHashMap()
                    // A LinkedHashMap keeps insertion order, so iteration follows INSTANTIATION,
                    // TRACKING, DIAGNOSTICS, S2S.
                    testData.put(HostnameType.INSTANTIATION, "https://mediation-instantiation.unityads.unity3d.com")
                    testData.put(HostnameType.TRACKING, "https://mediation-tracking.unityads.unity3d.com")
                    testData.put(HostnameType.DIAGNOSTICS, "https://mediation-tracking.unityads.unity3d.com")
                    testData.put(HostnameType.S2S, "")
                    return testData
                }
                25 -> {
                    // Kind 25 builds a client with retryOnConnectionFailure set to true. postDiagnostics and e
                    // cast dependency to this client type.
                    val httpBuilder = OkHttpClient.Builder()
                    httpBuilder.retryOnConnectionFailure(true)
                    return httpBuilder.build()
                }
                26 -> return com.unity3d.mediation.unityadsadapter.unity.UnityAdsInitializer.INSTANCE
            }
            // With no else branch, each unmatched kind reaches this line and gets its own new
            // AtomicReference starting at MONITORING.
            return AtomicReference(AnrMonitorState.MONITORING)
        }
    }
}
