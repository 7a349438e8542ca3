/*
 * Robolectric tests of the wallpaper detail and crop screens, each detail opened through
 * Tools.openWallpaperDetail from a plain host activity, as a tap in the app does. A
 * WallpaperManager shadow records the bitmap handed over for each screen flag, so tests check
 * which screens were set and with which image. The tap helpers click, drain the main looper and
 * return the newest dialog, so a test can chain a dialog button tap onto the tap that opened it.
 * Screens.set is static, so it is emptied before each test.
 */
package com.midetec.wallpaper;

import static android.app.WallpaperManager.FLAG_LOCK;
import static android.app.WallpaperManager.FLAG_SYSTEM;
import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.midetec.wallpaper.activity.*;
import com.midetec.wallpaper.model.Wallpaper;
import com.midetec.wallpaper.util.*;
import com.solodroid.ads.sdk.format.AdNetwork;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

import java.io.ByteArrayOutputStream;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DetailTest.Screens.class)
public class DetailTest extends AppTestBase {
    /** Robolectric 4.18.1's WallpaperManager shadow needs SDK 36 classes: this one keeps what is set. */
    @Implements(WallpaperManager.class)
    public static class Screens {
        static final Map<Integer, Bitmap> set = new HashMap<>();

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect crop, boolean backup, int which) {
            // which may carry both bits; each set bit stores the same bitmap object, so a
            // home-and-lock call leaves one bitmap under both keys.
            for (int flag : new int[]{FLAG_SYSTEM, FLAG_LOCK}) if ((which & flag) != 0) set.put(flag, bitmap);
            // Returns a nonzero id, as a successful set does.
            return 1;
        }
    }

    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The bundled wallpapers in the order the detail pager shows them; the positions used below
     * index into this list.
     */
    final List<Wallpaper> list = DataLoader.wallpapers(app, null, 1);

    @Before
    public void clear() {
        Screens.set.clear();
    }

    /** Opens the detail as a wallpaper tap does. */
    ActivityWallpaperDetail open(int position) {
        // The host only supplies a context to start from; its recorded intent becomes the detail's
        // launch intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Tools.openWallpaperDetail(host, list, position);
        return Robolectric.buildActivity(ActivityWallpaperDetail.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    static AlertDialog tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the latest dialog ever shown, which may be an older one when the tap opens none.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    static AlertDialog tap(Activity activity, int id) {
        return tap(activity.findViewById(id));
    }

    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static int shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** Set wallpaper, then a screen choice; the controls hide while the choice shows. */
    static void apply(ActivityWallpaperDetail detail, int button) {
        // The set button opens a sheet whose own layout holds the home, lock and both buttons.
        AlertDialog sheet = tap(detail, R.id.btn_set_wallpaper);
        assertEquals(View.INVISIBLE, shown(detail, R.id.controls_detail));
        tap(sheet.findViewById(button));
        assertFalse(sheet.isShowing());
        assertEquals(View.VISIBLE, shown(detail, R.id.controls_detail));
    }

    @Test
    public void browsePagesShowsTagsSearchesATagAndLeaves() {
        ActivityWallpaperDetail detail = open(2);
        ViewPager2 pager = detail.findViewById(R.id.pager_detail);
        assertEquals(2, pager.getCurrentItem());
        // Pages without animation, so the idle that follows settles on page 3.
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tags = detail.findViewById(R.id.tags_detail);
        // The tag row follows the current page, so it holds page 3's tags.
        assertEquals(list.get(3).getTags().size(), tags.getAdapter().getItemCount());
        tap(tags.findViewHolderForAdapterPosition(0).itemView);
        Intent search = started(detail);
        assertEquals(ActivitySearch.class.getName(), search.getComponent().getClassName());
        assertEquals(list.get(3).getTags().get(0), search.getStringExtra(Tools.EXTRA_QUERY));
        View page = new View(app);
        // Position -1 is a page one full width to the left; it is drawn at half opacity.
        new WallpaperPageTransformer().transformPage(page, -1f);
        assertEquals(0.5f, page.getAlpha(), 0f);
        tap(detail, R.id.btn_back);
        assertTrue(detail.isFinishing());
        // Close, like back, finishes a freshly opened detail.
        tap(detail = open(0), R.id.btn_close);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void homeLockAndBothSetTheScreensTheyNameAfterTheAdFilledOrNot() {
        // The ad network is set up first with an app id and later with an empty one; setting the
        // screens is expected to work in both cases.
        AdNetwork.init(app, "solodroid-app");
        ActivityWallpaperDetail detail = open(0);
        apply(detail, R.id.btn_set_home);
        // Home sets only the system flag.
        assertEquals(Collections.singleton(FLAG_SYSTEM), Screens.set.keySet());
        assertEquals(app.getString(R.string.applied_home), ShadowToast.getTextOfLatestToast());
        // Emptied so the lock check sees only what the second apply set.
        Screens.set.clear();
        AdNetwork.init(app, "");
        apply(detail, R.id.btn_set_lock);
        assertEquals(Collections.singleton(FLAG_LOCK), Screens.set.keySet());
        apply(open(1), R.id.btn_set_both);
        // Both uses the whole bundled image; sameAs compares it pixel by pixel with what was set.
        assertTrue(DataLoader.image(app, list.get(1).image).sameAs(Screens.set.get(FLAG_SYSTEM)));
        assertSame(Screens.set.get(FLAG_SYSTEM), Screens.set.get(FLAG_LOCK));
        assertEquals(app.getString(R.string.applied_both), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouriteTogglesTheStoreDownloadSavesToTheGalleryShareSendsTheImage() {
        ActivityWallpaperDetail detail = open(4);
        DBHelper db = new DBHelper(app);
        ImageView star = detail.findViewById(R.id.btn_favorite);
        tap(star);
        // The first tap stores the wallpaper as a favourite and switches the star on.
        assertEquals(list.get(4).name, db.getFavorites().get(0).name);
        assertEquals(android.R.drawable.btn_star_big_on, shadowOf(star.getDrawable()).getCreatedFromResId());
        tap(star);
        assertFalse(db.isFavorite(list.get(4).id));
        assertEquals(android.R.drawable.btn_star_big_off, shadowOf(star.getDrawable()).getCreatedFromResId());

        // The save writes to whichever media row the insert returns; ids 1 and 2 both feed one
        // buffer, so the test needn't know which one it gets.
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        for (int id = 1; id <= 2; id++) {
            shadowOf(detail.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(EXTERNAL_CONTENT_URI, id), file);
        }
        tap(detail, R.id.btn_download);
        // The first insert targets external images, and the written bytes land in the buffer.
        assertEquals(EXTERNAL_CONTENT_URI, shadowOf(app.getContentResolver()).getInsertStatements().get(0).getUri());
        assertTrue(file.size() > 0);
        assertEquals("Saved to Pictures/Wallpaper", ShadowToast.getTextOfLatestToast());
        tap(detail, R.id.btn_share);
        // Share starts a chooser; the wrapped SEND must carry the image as its stream.
        Intent send = started(detail).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void infoZoomAndReport() {
        ActivityWallpaperDetail detail = open(0);
        AlertDialog info = tap(detail, R.id.btn_info);
        assertTrue(shadowOf(info).getMessage().toString().contains("18 × 32"));
        tap(info.getButton(BUTTON_POSITIVE));
        // Closing the info dialog brings the controls back.
        assertEquals(View.VISIBLE, shown(detail, R.id.controls_detail));
        tap(detail, R.id.btn_zoom);
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child; zoom scales the
        // shown page to twice its size.
        RecyclerView pages = (RecyclerView) ((ViewPager2) detail.findViewById(R.id.pager_detail)).getChildAt(0);
        assertEquals(2f, pages.getChildAt(0).getScaleX(), 0.01f);
        // Cancelling the report dialog starts nothing.
        tap(tap(detail, R.id.btn_report).getButton(BUTTON_NEGATIVE));
        assertNull(started(detail));
        AlertDialog report = tap(detail, R.id.btn_report);
        shadowOf(report).clickOnItem(1);
        tap(report.getButton(BUTTON_POSITIVE));
        Intent mail = started(detail).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("Copyright", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void cropAppliesTheCroppedImage() {
        ActivityWallpaperDetail detail = open(0);
        tap(detail, R.id.btn_crop);
        // Crop is its own activity, launched from the intent the crop button started.
        ActivityCropWallpaper crop = Robolectric.buildActivity(ActivityCropWallpaper.class, started(detail)).setup().get();
        AlertDialog choice = tap(crop, R.id.btn_crop_apply);
        assertEquals(View.INVISIBLE, shown(crop, R.id.btn_crop_apply));
        tap(choice.findViewById(R.id.btn_set_both));
        Bitmap home = Screens.set.get(FLAG_SYSTEM);
        // The cropped bitmap follows the shape of Robolectric's default 320 × 470 screen, within
        // 0.1.
        assertEquals(320f / 470, (float) home.getWidth() / home.getHeight(), 0.1f);
        assertSame(home, Screens.set.get(FLAG_LOCK));
        // The apply button reappears once the choice is made.
        assertEquals(View.VISIBLE, shown(crop, R.id.btn_crop_apply));
    }
}
