/*
 * Bundles many unrelated callbacks into one class: each instance stores an integer kind and two
 * captured values, owner and payload, and each interface method casts them and forwards to a
 * target method. Methods that serve several callbacks switch on kind, and their default branch
 * takes every code not listed, so a kind must match the interface through which the instance is
 * called. The longest paths do event-store work on a SQLiteDatabase: deleting events that reached
 * the retry limit after recording how many were dropped, and loading a batch of pending events
 * with their metadata attached. The other methods relay ad loading, analytics listener calls,
 * track selection and file-filter checks.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Size;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.applovin.impl.sdk.ad.AppLovinAdImpl;
import com.applovin.impl.wl;
import com.midetec.wallpaper.activity.ActivitySearch;
import com.midetec.wallpaper.activity.ActivityWallpaperDetail;
import com.midetec.wallpaper.activity.MainActivity;
import com.midetec.wallpaper.adapter.AdapterWallpaper;
import com.midetec.wallpaper.fragment.FragmentFavorite;
import com.midetec.wallpaper.model.Wallpaper;
import com.midetec.wallpaper.util.OnCompleteListener;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.h;
import com.google.android.datatransport.runtime.scheduling.persistence.i;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.TracksInfo;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.tasks.Task;
import com.solodroid.ads.sdk.util.b;
import com.unity3d.mediation.BannerAdViewSize;
import com.unity3d.mediation.DataPrivacy;
import com.unity3d.mediation.RewardedLoadCallback;
import com.unity3d.mediation.InterstitialErrorForwarder;
import com.unity3d.mediation.BundledAdapterProvider;
import com.unity3d.mediation.mediationadapter.ad.banner.BannerAd;
import com.unity3d.mediation.mediationadapter.ad.banner.BannerAdFactory;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdFactory;
import com.unity3d.mediation.mediationadapter.ad.interstitial.NetworkInterstitialAd;
import com.unity3d.mediation.mediationadapter.ad.rewarded.NetworkRewardedAd;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdFactory;
import com.unity3d.mediation.mediationadapter.privacy.ConsentStatus;
import com.unity3d.mediation.mediationadapter.privacy.PrivacyLaw;
import com.unity3d.mediation.waterfallservice.AdapterLoadCallback;

import java.io.File;
import java.nio.file.Path;
import java.time.chrono.ChronoZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.Deferred;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.AgeFileFilter;
import org.apache.commons.io.filefilter.EmptyFileFilter;
import org.apache.commons.io.filefilter.HiddenFileFilter;
import org.apache.commons.io.filefilter.SizeFileFilter;
import org.apache.commons.io.function.IOSupplier;

/**
 * The types that owner and payload must hold depend on kind and on the method called. A mismatched
 * value throws ClassCastException only when the callback runs, not at construction.
 */
public final class a implements CallbackToFutureAdapter.Resolver, Function, OnCompleteListener, b, com.google.android.gms.tasks.OnCompleteListener, AdapterWallpaper.OnItemClickListener, SynchronizationGuard.CriticalSection, h, ListenerSet.Event, ListenerSet.IterationFinishedEvent, DefaultTrackSelector.TrackInfo.Factory, IOSupplier {
    /**
     * Selects the branch in the methods that switch on it. Methods with no switch ignore it.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;


    /**
     * Nothing is checked here, and the final fields mean an instance never changes after it is
     * built.
     */
    public a(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override // com.solodroid.ads.sdk.util.b
    public void a() {
        ActivityWallpaperDetail.onAdCallback((ActivityWallpaperDetail) this.owner, (String) this.payload);
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        // Kind 1 relays to AppLovinAdImpl, kind 8 removes events past the retry limit, and every
        // other kind loads a batch of events.
        switch (this.kind) {
            case 1:
                return AppLovinAdImpl.b((String) this.owner, (String) this.payload, (wl) obj);
            case 8: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                SQLiteEventStore store = (SQLiteEventStore) this.owner;
                // Payload is SQL text that is compiled and run before the count query, so its
                // effects are visible to the count and the delete below.
                database.compileStatement((String) this.payload).execute();
                // Counting has to happen before the delete; if the rows were removed first, this
                // query would return nothing and the drops would go unrecorded. Example: three
                // rows for transport X with num_attempts 16, 17 and 20 give one call,
                // recordLogEventDropped(3, MAX_RETRIES_REACHED, X).
                Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name",
                        null);
                try {
                    while (cursor.moveToNext()) {
                        int count = cursor.getInt(0);
                        String transportName = cursor.getString(1);
                        store.recordLogEventDropped(count, LogEventDropped.Reason.MAX_RETRIES_REACHED, transportName);
                    }
                } finally {
                    // The finally block closes the cursor even if recording a drop throws.
                    cursor.close();
                }
                // The threshold matches the count query, so exactly the counted rows are deleted.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                return null;
            }
            default: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                SQLiteEventStore store = (SQLiteEventStore) this.owner;
                EventStoreConfig config = store.f;
                // The first query fills the batch with events of the context's own priority, up to
                // the configured batch size.
                int limit = config.getLoadBatchSize();
                TransportContext context = (TransportContext) this.payload;
                ArrayList list = store.i(database, context, limit);
                // Fill the remaining capacity with events of the other priorities
                for (Priority priority : Priority.values()) {
                    // The context's own priority is skipped because its events were already loaded
                    // above.
                    if (priority != context.getPriority()) {
                        // Example: batch size 200 with 150 events loaded asks the next priority
                        // for at most 50. Once the list reaches 200 the loop breaks, so priorities
                        // later in enum order get no share.
                        int remaining = config.getLoadBatchSize() - list.size();
                        if (remaining <= 0) {
                            break;
                        }
                        list.addAll(store.i(database, context.withPriority(priority), remaining));
                    }
                }
                HashMap metadataByEvent = new HashMap<>();
                // Builds a filter such as event_id IN (5,9) from the loaded ids, keeping the
                // metadata query to this batch.
                StringBuilder builder = new StringBuilder("event_id IN (");
                for (int index = 0; index < list.size(); index++) {
                    builder.append(((PersistedEvent) list.get(index)).getId());
                    // A comma goes only between ids, never after the last one.
                    if (index < list.size() - 1) {
                        builder.append(',');
                    }
                }
                builder.append(')');
                // Columns are requested in the order event_id, name, value, which matches the
                // indexes 0, 1 and 2 read below.
                Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"},
                        builder.toString(), null, null, null, null);
                try {
                    while (cursor.moveToNext()) {
                        long eventId = cursor.getLong(0);
                        // Rows are grouped per event id, and a set is created the first time each
                        // id appears.
                        Set metadata = (Set) metadataByEvent.get(eventId);
                        if (metadata == null) {
                            metadata = new HashSet<>();
                            metadataByEvent.put(eventId, metadata);
                        }
                        metadata.add(new i(cursor.getString(1), cursor.getString(2)));
                    }
                } finally {
                    cursor.close();
                }
                // Attach the loaded metadata to each event
                ListIterator iterator = list.listIterator();
                while (iterator.hasNext()) {
                    PersistedEvent event = (PersistedEvent) iterator.next();
                    // Events without metadata rows stay in the list exactly as loaded.
                    if (!metadataByEvent.containsKey(event.getId())) {
                        continue;
                    }
                    // The stored event is rebuilt through its builder so that each name and value
                    // pair is added to the event's metadata.
                    EventInternal.Builder eventBuilder = event.getEvent().toBuilder();
                    long eventId = event.getId();
                    for (i entry : (Set<i>) metadataByEvent.get(eventId)) {
                        eventBuilder.addMetadata(entry.a, entry.b);
                    }
                    EventInternal updated = eventBuilder.build();
                    // ListIterator.set replaces the element in place during iteration, so the list
                    // keeps its order and its size.
                    iterator.set(new PersistedEvent(eventId, event.getTransportContext(),
                            updated));
                }
                // The returned list holds at most the configured batch size.
                return list;
            }
        }
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return CoroutineAdapterKt.a((Deferred) this.owner, this.payload, completer);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        // Kind 6 deletes the given events from the uploader's store, and every other kind records
        // dropped-event counts.
        switch (this.kind) {
            case 6: {
                SQLiteEventStore store = ((Uploader) this.owner).c;
                Iterable events = (Iterable) this.payload;
                // An empty input issues no statement. The Iterable is walked again by SQLiteEventStore.w, so it
                // must support more than one iteration.
                if (events.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in " + SQLiteEventStore.w(events);
                    store.a().compileStatement(sql).execute();
                }
                return null;
            }
            default: {
                Uploader uploader = (Uploader) this.owner;
                // Payload maps a transport name to an Integer count. Example: an entry X to 4
                // records recordLogEventDropped(4, INVALID_PAYLOD, X). A value that is not an
                // Integer throws ClassCastException, and a null value throws NullPointerException
                // on unboxing.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.payload).entrySet()) {
                    long count = ((Integer) entry.getValue()).intValue();
                    LogEventDropped.Reason reason = LogEventDropped.Reason.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    uploader.i.recordLogEventDropped(count, reason, key);
                }
                return null;
            }
        }
    }

    @Override // com.google.android.exoplayer2.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public List create(int i2, TrackGroup trackGroup, int[] iArr) {
        // Kind 20 expects an int array as payload, and every other kind expects a String. Owner is
        // the selector parameters in both cases.
        switch (this.kind) {
            case 20:
                return DefaultTrackSelector.a((DefaultTrackSelector.Parameters) this.owner, (int[]) this.payload, i2, trackGroup, iArr);
            default:
                return DefaultTrackSelector.d((DefaultTrackSelector.Parameters) this.owner, (String) this.payload, i2, trackGroup, iArr);
        }
    }

    @Override // org.apache.commons.io.function.IOSupplier
    public Object get() {
        // Kind 25 compares the file in owner against the time in payload. Kinds 26 to 28 and the
        // default apply the filter in owner to the Path in payload, passing null for the file
        // attributes.
        switch (this.kind) {
            case 25:
                return FileUtils.isFileNewer((File) this.owner, (ChronoZonedDateTime) this.payload);
            case 26:
                return ((AgeFileFilter) this.owner).accept((Path) this.payload, null);
            case 27:
                return ((EmptyFileFilter) this.owner).accept((Path) this.payload, null);
            case 28:
                return ((HiddenFileFilter) this.owner).accept((Path) this.payload, null);
            default:
                return ((SizeFileFilter) this.owner).accept((Path) this.payload, null);
        }
    }

    @Override // com.midetec.wallpaper.util.OnCompleteListener
    public void onComplete() {
        ActivitySearch.onSearchComplete((ActivitySearch) this.owner, (String) this.payload);
    }

    /**
     * Kind 22 loads an interstitial, kind 23 a banner, and every other kind a rewarded ad. Each
     * branch copies the given map, so later changes by the caller do not reach the request, and
     * reads the consent settings for the activity at the moment of the call.
     */
    public void b(AdapterLoadCallback adapterLoadCallback, HashMap hashMap) {
        switch (this.kind) {
            case 22: {
                BundledAdapterProvider loader = (BundledAdapterProvider) this.owner;
                HashMap parameters = new HashMap<>(hashMap);
                Activity activity = loader.activity;
                Map<PrivacyLaw, ConsentStatus> privacySettings = DataPrivacy.getConsents(activity);
                android.support.v4.media.i adRequest = new android.support.v4.media.i(20, parameters, privacySettings);
                NetworkInterstitialAd interstitialAd = (NetworkInterstitialAd) ((InterstitialAdFactory) this.payload)
                        .createAd(activity, adRequest);
                interstitialAd.load(new InterstitialErrorForwarder(adapterLoadCallback, interstitialAd));
                return;
            }
            case 23: {
                com.google.android.datatransport.cct.b bannerLoader = (com.google.android.datatransport.cct.b) this.owner;
                HashMap parameters = new HashMap<>(hashMap);
                // For banners, the activity and the requested size come from the owner's fields c
                // and d, as cast here.
                Activity activity = (Activity) bannerLoader.c;
                Map<PrivacyLaw, ConsentStatus> privacySettings = DataPrivacy.getConsents(activity);
                android.support.v4.media.i adRequest = new android.support.v4.media.i(20, parameters, privacySettings);
                BannerAdViewSize bannerSize = (BannerAdViewSize) bannerLoader.d;
                // Converts the mediation banner size into an android.util.Size with the same width
                // and height for the factory.
                Size size = new Size(bannerSize.getWidth(), bannerSize.getHeight());
                BannerAd bannerAd = ((BannerAdFactory) this.payload)
                        .createAd(activity, size, adRequest);
                bannerAd.load(new com.google.android.datatransport.cct.b(bannerLoader, adapterLoadCallback, bannerAd));
                return;
            }
            default: {
                BundledAdapterProvider loader = (BundledAdapterProvider) this.owner;
                HashMap parameters = new HashMap<>(hashMap);
                Activity activity = loader.activity;
                Map<PrivacyLaw, ConsentStatus> privacySettings = DataPrivacy.getConsents(activity);
                android.support.v4.media.i adRequest = new android.support.v4.media.i(20, parameters, privacySettings);
                NetworkRewardedAd rewardedAd = (NetworkRewardedAd) ((RewardedAdFactory) this.payload)
                        .createAd(activity, adRequest);
                rewardedAd.load(new RewardedLoadCallback(adapterLoadCallback, rewardedAd));
                return;
            }
        }
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object obj) {
        // Each listed kind expects a different payload type, named in its cast. Any other code,
        // including those not listed, falls through to the default, which casts payload to
        // VideoSize.
        switch (this.kind) {
            case 10:
                DefaultAnalyticsCollector.B((AnalyticsListener.EventTime) this.owner, (AudioAttributes) this.payload, (AnalyticsListener) obj);
                return;
            case 11:
                DefaultAnalyticsCollector.q0((AnalyticsListener.EventTime) this.owner, (PlaybackParameters) this.payload, (AnalyticsListener) obj);
                return;
            case 13:
                DefaultAnalyticsCollector.i0((AnalyticsListener.EventTime) this.owner, (TracksInfo) this.payload, (AnalyticsListener) obj);
                return;
            case 14:
                DefaultAnalyticsCollector.S((AnalyticsListener.EventTime) this.owner, (Player.Commands) this.payload, (AnalyticsListener) obj);
                return;
            case 15:
                DefaultAnalyticsCollector.n((AnalyticsListener.EventTime) this.owner, (TrackSelectionParameters) this.payload, (AnalyticsListener) obj);
                return;
            case 16:
                DefaultAnalyticsCollector.t((AnalyticsListener.EventTime) this.owner, (List) this.payload, (AnalyticsListener) obj);
                return;
            case 17:
                DefaultAnalyticsCollector.G((AnalyticsListener.EventTime) this.owner, (DeviceInfo) this.payload, (AnalyticsListener) obj);
                return;
            case 18:
                DefaultAnalyticsCollector.d0((AnalyticsListener.EventTime) this.owner, (Metadata) this.payload, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.N((AnalyticsListener.EventTime) this.owner, (VideoSize) this.payload, (AnalyticsListener) obj);
                return;
        }
    }

    @Override // com.midetec.wallpaper.adapter.AdapterWallpaper.OnItemClickListener
    public void onItemClick(View view, Wallpaper wallpaper, int i2) {
        FragmentFavorite.onFavoriteItemClick((FragmentFavorite) this.owner, (List) this.payload, view, wallpaper, i2);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent
    public void invoke(Object obj, FlagSet flagSet) {
        // Runs after a listener iteration with the collector in owner and the player in payload.
        // kind is not checked.
        DefaultAnalyticsCollector.T((DefaultAnalyticsCollector) this.owner, (Player) this.payload, (AnalyticsListener) obj, flagSet);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // Passes the activity in owner, the value in payload and the completed task on to
        // MainActivity.
        MainActivity.onReviewComplete((MainActivity) this.owner, (android.support.v4.media.i) (com.google.android.play.core.review.ReviewInfo) this.payload, task);
    }
}
