/*
 * Packs one call into a Runnable so it can be handed to an executor, handler or thread and made
 * later. The primary constructor stores a kind number and three untyped slots. run() switches on
 * the kind, casts the slots to the types that case needs, and passes them to one static helper or
 * listener method. Kinds 0 through 22 each have their own case, and every other value falls to the
 * web-view case. Because the slots are Any?, a mismatch between kind and slot types shows up only
 * when run() executes.
 */
package androidx.room

import android.webkit.ValueCallback

import androidx.work.WorkRequest
import androidx.work.impl.Processor
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.utils.futures.SettableFuture

import com.applovin.sdk.AppLovinPostbackListener
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.internal.common.Utils
import com.ironsource.ma
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.onesignal.core.activities.PermissionsActivity
import com.onesignal.core.internal.application.impl.ApplicationService
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.mediation.BannerAdView
import com.unity3d.mediation.IBannerAdViewListener
import com.unity3d.mediation.IInitializationListener
import com.unity3d.mediation.InterstitialAd
import com.unity3d.mediation.RewardedAd
import com.unity3d.mediation.AdUnit
import com.unity3d.mediation.errors.LoadError
import com.unity3d.mediation.errors.SdkInitializationError
import com.unity3d.mediation.errors.ShowError
import com.unity3d.mediation.InterstitialAdWrapper
import com.unity3d.mediation.RewardedShowHandler
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties
import com.unity3d.services.core.webview.WebView

import java.io.IOException
import java.io.Serializable
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor

// Deferred call: dispatchKind selects which call run() makes with target, firstArg and secondArg.
class e(
    @JvmField val dispatchKind: Int,
    @JvmField val target: Any?,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?
) : Runnable {

    /**
     * Fixes the kind at 17 and puts the fixed message in firstArg. Case 17 later passes that
     * message to onLoadFailed as the failure text, after the LoadError held in secondArg.
     */
    constructor(target: com.unity3d.mediation.ad.AdLoadListener?, secondArg: LoadError?) : this(
        17,
        target,
        "No line item filled!",
        secondArg
    )

    /**
     * Takes the same four values as the primary constructor, but in the order target, secondArg,
     * firstArg, kind, so callers must follow this order. Swapping the two middle values would make
     * run() cast the wrong slot. This overload accepts only a Serializable second value.
     */
    constructor(target: Any?, secondArg: Serializable?, firstArg: String?, dispatchKind: Int) : this(
        dispatchKind,
        target,
        firstArg,
        secondArg
    )

    /**
     * Each case returns right after its single call, so one run() makes exactly one call. Nothing
     * is caught here, so an exception from a cast or from the called method propagates to whoever
     * executes the Runnable.
     */
    override fun run() {
        when (dispatchKind) {
            // Kinds 0 and 1 go to the same interceptor database and differ in argument shape: case
            // 0 passes an Array as the last argument and case 1 passes a List.
            0 -> {
                QueryInterceptorDatabase.w(
                    target as QueryInterceptorDatabase?, firstArg as String?, secondArg as Array<*>?
                )
                return
            }

            1 -> {
                val database = target as QueryInterceptorDatabase?
                QueryInterceptorDatabase.i(
                    database,
                    firstArg as String?,
                    secondArg as List<Any?>?
                )
                return
            }

            2 -> {
                // Kinds 2 and 3 hand work-manager objects to static helpers. Every cast here is to
                // a nullable type, so empty slots arrive at the helper as null rather than
                // failing.
                Processor.c(
                    target as Processor?,
                    firstArg as ListenableFuture<*>?, secondArg as WorkerWrapper?
                )
                return
            }

            3 -> {
                WorkerUpdater.b(
                    target as SettableFuture<*>?,
                    firstArg as WorkManagerImpl?, secondArg as WorkRequest?
                )
                return
            }

            4 -> {
                // The postback listener in secondArg may be null; the nullable cast lets it
                // through unchanged.
                com.applovin.impl.sdk.network.b.f(
                    target as com.applovin.impl.sdk.network.b?,
                    firstArg as com.applovin.impl.sdk.network.d?,
                    secondArg as AppLovinPostbackListener?
                )
                return
            }

            5 -> {
                // Kinds 5 and 8 carry the same pair (Format, DecoderReuseEvaluation), and only the
                // kind number decides whether the audio or the video dispatcher receives it.
                AudioRendererEventListener.EventDispatcher.d(
                    target as AudioRendererEventListener.EventDispatcher?,
                    firstArg as Format?,
                    secondArg as DecoderReuseEvaluation?
                )
                return
            }

            6 -> {
                // Kind 6 sends an Exception with its DRM listener, while kind 7 below sends
                // MediaLoadData with a media-source listener; both use a dispatcher held in
                // target.
                DrmSessionEventListener.EventDispatcher.e(
                    target as DrmSessionEventListener.EventDispatcher?,
                    firstArg as DrmSessionEventListener?,
                    secondArg as Exception?
                )
                return
            }

            7 -> {
                MediaSourceEventListener.EventDispatcher.e(
                    target as MediaSourceEventListener.EventDispatcher?,
                    firstArg as MediaSourceEventListener?,
                    secondArg as MediaLoadData?
                )
                return
            }

            8 -> {
                VideoRendererEventListener.EventDispatcher.i(
                    target as VideoRendererEventListener.EventDispatcher?,
                    firstArg as Format?,
                    secondArg as DecoderReuseEvaluation?
                )
                return
            }

            9 -> {
                // For kind 9 the slot order matches the helper's parameter order: Callable, then
                // Executor, then TaskCompletionSource.
                Utils.e(
                    target as Callable<*>?,
                    firstArg as Executor?,
                    secondArg as TaskCompletionSource<*>?
                )
                return
            }

            // Unlike most cases, these casts are non-null, so a null target, data or binder fails
            // at the cast before G is reached.
            10 -> {
                (target as ma).G(
                    firstArg as AdapterNativeAdData,
                    secondArg as AdapterNativeAdViewBinder
                )
                return
            }

            11 -> {
                // The permission-name array and the int array are passed on as they were stored,
                // with the activity from target.
                PermissionsActivity.a(
                    target as PermissionsActivity?,
                    firstArg as Array<String>?,
                    secondArg as IntArray?,
                )
                return
            }

            12 -> {
                // Both target and secondArg are cast to ApplicationService, and the Runnable in
                // firstArg goes between them.
                ApplicationService.a(
                    target as ApplicationService?,
                    firstArg as Runnable?,
                    secondArg as ApplicationService?
                )
                return
            }

            13 -> {
                // The listener is read from the banner view when run() executes, not when the
                // Runnable is built, so it is whichever listener is set at that moment.
                val bannerAdView = target as BannerAdView
                val listener: IBannerAdViewListener = bannerAdView.loadListener
                // secondArg is cast non-null, so it must hold a Throwable. Only its message is
                // forwarded, and a Throwable without a message passes null to the listener.
                val message = (secondArg as Throwable).message
                listener.onBannerAdViewFailedLoad(
                    bannerAdView,
                    firstArg as LoadError?,
                    message
                )
                return
            }

            14 -> {
                // The callback is cast non-null and reaches the banner view through its
                // bannerAdView field. A null firstArg is handed to setCurrentAd as null.
                val bannerWaterfallCallback = target as com.unity3d.mediation.BannerWaterfallCallback
                val bannerAdViewConstant = BannerAdView.initToken
                // The latch is counted down only after setCurrentAd returns, so a thread waiting on it
                // resumes after the result is delivered. If it throws, countDown is never reached
                // and the waiter keeps blocking.
                bannerWaterfallCallback.bannerAdView.setCurrentAd(
                    firstArg as com.unity3d.mediation.mediationadapter.ad.banner.BannerAd?
                )
                (secondArg as CountDownLatch).countDown()
                return
            }

            15 -> {
                // The listener wrapping secondArg is attached before loadAd, so it is already in
                // place when the load starts.
                val bannerAd = target as com.unity3d.mediation.admobadapter.AdMobBannerAd
                val adListener = com.unity3d.mediation.admobadapter.AdMobBannerListener(
                    secondArg as com.google.android.datatransport.cct.b?
                )
                // firstArg must be an a holder whose dependency is an AdView; both uses below cast
                // that same dependency.
                val bridge = firstArg as com.facebook.ads.a
                (bridge.dependency as AdView).setAdListener(adListener)
                // Each load uses a request built with default builder settings.
                val request = AdRequest.Builder().build()
                (bridge.dependency as AdView).loadAd(request)
                return
            }

            16 -> {
                // Listener, error and throwable are forwarded in slot order, and each may be null.
                AdUnit.notifyLoadError(
                    target as com.unity3d.mediation.ad.AdLoadListener?,
                    firstArg as LoadError?,
                    secondArg as Throwable?
                )
                return
            }

            // The slots are flipped on the way out: the LoadError from secondArg comes first and
            // the message from firstArg second, matching how the kind-17 constructor fills them.
            17 -> {
                (target as com.unity3d.mediation.ad.AdLoadListener).onLoadFailed(
                    secondArg as LoadError?,
                    firstArg as String?
                )
                return
            }

            18 -> {
                // Only an IOException becomes NETWORK_ERROR. Any other Throwable, and a null
                // secondArg (null is never an instance), become UNKNOWN. For example, a
                // SocketTimeoutException, which extends IOException, yields NETWORK_ERROR.
                val error = if ((secondArg as Throwable?) is IOException) {
                    SdkInitializationError.NETWORK_ERROR
                } else {
                    SdkInitializationError.UNKNOWN
                }
                (target as IInitializationListener).onInitializationFailed(
                    error,
                    firstArg as String?,
                )
                return
            }

            19 -> {
                // Kinds 19 and 20 run in parallel: the adapter error is converted with
                // ShowError.asShowError, and the ad comes from the same wrapper whose showListener
                // is notified.
                val interstitialAdWrapper = target as InterstitialAdWrapper
                val interstitialAd: InterstitialAd = interstitialAdWrapper.interstitialAd
                val showError = ShowError.asShowError(
                    secondArg as com.unity3d.mediation.mediationadapter.errors.AdapterError?
                )
                // The message from firstArg is passed last, after the converted error.
                interstitialAdWrapper.showListener.onInterstitialFailedShow(
                    interstitialAd,
                    showError,
                    firstArg as String?,
                )
                return
            }

            20 -> {
                val rewardedAdPresenter = target as RewardedShowHandler
                val rewardedAd: RewardedAd = rewardedAdPresenter.rewardedAd
                val showError = ShowError.asShowError(
                    secondArg as com.unity3d.mediation.mediationadapter.errors.AdapterError?
                )
                rewardedAdPresenter.showListener.onRewardedFailedShow(
                    rewardedAd,
                    showError,
                    firstArg as String?,
                )
                return
            }

            21 -> {
                // Kinds 21 and 22 also swap the slots: the error from secondArg precedes the
                // message from firstArg.
                LoadOperationState.b(
                    target as LoadOperationState?,
                    secondArg as UnityAds.UnityAdsLoadError?,
                    firstArg as String?
                )
                return
            }

            22 -> {
                SdkProperties.a(
                    target as IUnityAdsInitializationListener?,
                    secondArg as UnityAds.UnityAdsInitializationError?,
                    firstArg as String?,
                )
                return
            }

            else -> {
                // Every kind outside 0–22, including negative values, reaches this call. Its casts
                // then decide whether the slots fit.
                WebView.a(
                    target as WebView?,
                    firstArg as String?,
                    secondArg as ValueCallback<String?>?,
                )
                return
            }
        }
    }
}
