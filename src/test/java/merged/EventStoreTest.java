/*
 * These Robolectric tests use a real SQLiteEventStore and go straight to its tables through raw
 * SQL. put persists an event and then overwrites its attempt count, and rows flattens a query into
 * text that is easy to compare. The first test loads events for one transport context and checks
 * their order and metadata. The second test checks the dropped-event counts by log source, then
 * deletes events by id and finally records a count it is given.
 */
package merged;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.privacysandbox.ads.adservices.java.internal.a;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    /**
     * Each test instance gets its own store on the Robolectric application.
     */
    private final SQLiteEventStore store = new SQLiteEventStore(RuntimeEnvironment.getApplication(), new EventStoreConfig(3));
    private final TransportContext own = new TransportContext("cct", Priority.DEFAULT);

    /**
     * persist takes no attempt count, so num_attempts is set afterwards with a direct UPDATE on
     * the new row's id.
     */
    private long put(TransportContext context, String transport, int attempts, Map<String, String> metadata) {
        long id = store.persist(context, new EventInternal(transport, new byte[]{1}, 5L, metadata)).getId();
        store.a().execSQL("UPDATE events SET num_attempts = ? WHERE _id = ?", new Object[]{attempts, id});
        return id;
    }

    /**
     * rows joins the first two columns of each row as "c0:c1" and separates rows with spaces. For
     * example, rows ("t1","2") and ("t2","1") give "t1:2 t2:1", and no rows give "".
     */
    private String rows(String sql) {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = store.a().rawQuery(sql, null)) {
            while (cursor.moveToNext()) rows.add(cursor.getString(0) + ":" + cursor.getString(1));
        }
        return String.join(" ", rows);
    }

    @Test
    public void loadsOwnPriorityFirstUpToTheLimitWithMetadata() {
        put(new TransportContext("cct", Priority.HIGHEST), "t", 0, Map.of());
        long first = put(own, "t", 0, Map.of("net", "wifi"));
        long second = put(own, "t", 0, Map.of());
        long low = put(new TransportContext("cct", Priority.VERY_LOW), "t", 0, Map.of());
        // The expected list leaves out the HIGHEST event, keeps the two DEFAULT events in insert
        // order and ends with the VERY_LOW one.
        List<PersistedEvent> events = (List<PersistedEvent>) new a(0, store, own).apply(store.a());
        assertEquals(List.of(first, second, low), events.stream().map(PersistedEvent::getId).toList());
        // The metadata map written with the first event must come back on load.
        assertEquals(Map.of("net", "wifi"), events.get(0).getEvent().metadata);
        assertEquals(Priority.VERY_LOW, events.get(2).getTransportContext().getPriority());
    }

    @Test
    public void dropsAndDeletesEventsByRetriesIdAndPayload() {
        put(own, "t1", 16, Map.of());
        put(own, "t1", 20, Map.of());
        put(own, "t2", 16, Map.of());
        put(own, "old", 30, Map.of());
        long kept = put(own, "t1", 15, Map.of());
        long gone = put(own, "t3", 0, Map.of());
        // Among the rows that are not deleted, the ones with 16 or 20 attempts make up the
        // expected counts (t1 twice, t2 once). The 15-attempt row and the 0-attempt row are not
        // counted. The "old" row, with 30 attempts, is removed by the statement and does not
        // appear among the counts.
        new a(8, store, "DELETE FROM events WHERE transport_name = 'old'").apply(store.a());
        assertEquals("t1:2 t2:1", rows("SELECT log_source, events_dropped_count FROM log_event_dropped WHERE reason = 4 ORDER BY log_source"));

        // The store is passed as both constructor arguments of the Uploader.
        Uploader uploader = new Uploader(store, store);
        List<PersistedEvent> ids = new ArrayList<>();
        ids.add(new PersistedEvent(gone, own, null));
        new a(6, uploader, ids).execute();
        // Running with an empty list is expected to leave the table as it is.
        new a(6, uploader, List.of()).execute();
        // After both runs, only the 15-attempt t1 row is left in events.
        assertEquals(kept + ":t1", rows("SELECT _id, transport_name FROM events"));

        // The map gives log source "t4" with a count of 3, which must show up under reason 5.
        new a(0, uploader, Map.of("t4", 3)).execute();
        assertEquals("t4:3", rows("SELECT log_source, events_dropped_count FROM log_event_dropped WHERE reason = 5"));
    }
}
