package merged;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.privacysandbox.ads.adservices.java.internal.a;

import com.google.android.datatransport.d;
import com.google.android.datatransport.runtime.k;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.g;
import com.google.android.datatransport.runtime.scheduling.persistence.b;
import com.google.android.datatransport.runtime.scheduling.persistence.j;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    private final j store = new j(RuntimeEnvironment.getApplication(), new com.google.android.datatransport.runtime.scheduling.persistence.a(3));
    private final k own = new k("cct", d.DEFAULT);

    private long put(k context, String transport, int attempts, Map<String, String> metadata) {
        long id = store.persist(context, new com.google.android.datatransport.runtime.j(transport, new byte[]{1}, 5L, metadata)).a;
        store.a().execSQL("UPDATE events SET num_attempts = ? WHERE _id = ?", new Object[]{attempts, id});
        return id;
    }

    private String rows(String sql) {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = store.a().rawQuery(sql, null)) {
            while (cursor.moveToNext()) rows.add(cursor.getString(0) + ":" + cursor.getString(1));
        }
        return String.join(" ", rows);
    }

    @Test
    public void loadsOwnPriorityFirstUpToTheLimitWithMetadata() {
        put(new k("cct", d.HIGHEST), "t", 0, Map.of());
        long first = put(own, "t", 0, Map.of("net", "wifi"));
        long second = put(own, "t", 0, Map.of());
        long low = put(new k("cct", d.VERY_LOW), "t", 0, Map.of());
        List<b> events = (List<b>) new a(0, store, own).apply(store.a());
        assertEquals(List.of(first, second, low), events.stream().map(event -> event.a).toList());
        assertEquals(Map.of("net", "wifi"), events.get(0).c.metadata);
        assertEquals(d.VERY_LOW, events.get(2).b.c);
    }

    @Test
    public void dropsAndDeletesEventsByRetriesIdAndPayload() {
        put(own, "t1", 16, Map.of());
        put(own, "t1", 20, Map.of());
        put(own, "t2", 16, Map.of());
        put(own, "old", 30, Map.of());
        long kept = put(own, "t1", 15, Map.of());
        long gone = put(own, "t3", 0, Map.of());
        new a(8, store, "DELETE FROM events WHERE transport_name = 'old'").apply(store.a());
        assertEquals("t1:2 t2:1", rows("SELECT log_source, events_dropped_count FROM log_event_dropped WHERE reason = 4 ORDER BY log_source"));

        g uploader = new g(store, store);
        List<b> ids = new ArrayList<>();
        ids.add(new b(gone, own, null));
        new a(6, uploader, ids).execute();
        new a(6, uploader, List.of()).execute();
        assertEquals(kept + ":t1", rows("SELECT _id, transport_name FROM events"));

        new a(0, uploader, Map.of("t4", 3)).execute();
        assertEquals("t4:3", rows("SELECT log_source, events_dropped_count FROM log_event_dropped WHERE reason = 5"));
    }
}
