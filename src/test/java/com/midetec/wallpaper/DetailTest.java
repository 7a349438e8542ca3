package com.midetec.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.midetec.wallpaper.activity.ActivityCropWallpaper;
import com.midetec.wallpaper.activity.ActivitySearch;
import com.midetec.wallpaper.activity.ActivityWallpaperDetail;
import com.midetec.wallpaper.activity.WallpaperPageTransformer;
import com.midetec.wallpaper.model.Wallpaper;
import com.midetec.wallpaper.util.DBHelper;
import com.midetec.wallpaper.util.DataLoader;
import com.midetec.wallpaper.util.Tools;
import com.solodroid.ads.sdk.format.AdNetwork;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DetailTest.ShadowWallpapers.class)
public class DetailTest {
    /** Robolectric 4.18.1's own WallpaperManager shadow needs SDK 36 classes: this one records the screens set. */
    @Implements(WallpaperManager.class)
    public static class ShadowWallpapers {
        static final Map<Integer, Bitmap> screens = new HashMap<>();

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect crop, boolean backup, int which) {
            for (int flag : new int[]{WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK}) {
                if ((which & flag) != 0) screens.put(flag, bitmap);
            }
            return 1;
        }
    }

    final Application app = RuntimeEnvironment.getApplication();
    final List<Wallpaper> list = DataLoader.wallpapers(app, null, 1);

    /** Opens the detail the way a wallpaper tap does, on the item at position. */
    ActivityWallpaperDetail open(int position) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Tools.openWallpaperDetail(host, list, position);
        ActivityWallpaperDetail detail = Robolectric.buildActivity(ActivityWallpaperDetail.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        idle();
        return detail;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(ActivityWallpaperDetail detail, int id) {
        detail.findViewById(id).performClick();
        idle();
    }

    @Before
    public void clear() {
        ShadowWallpapers.screens.clear();
    }

    static Bitmap wallpaper(int which) {
        return ShadowWallpapers.screens.get(which);
    }

    @Test
    public void browsePagesShowsTagsSearchesATagAndLeaves() {
        ActivityWallpaperDetail detail = open(2);
        ViewPager2 pager = detail.findViewById(R.id.pager_detail);
        RecyclerView tags = detail.findViewById(R.id.tags_detail);
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(3, false);
        idle();
        assertEquals(list.get(3).getTags().size(), tags.getAdapter().getItemCount());
        tags.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent search = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActivitySearch.class.getName(), search.getComponent().getClassName());
        assertEquals(list.get(3).getTags().get(0), search.getStringExtra(Tools.EXTRA_QUERY));

        View page = new View(app);
        new WallpaperPageTransformer().transformPage(page, -1f);
        assertEquals(0.5f, page.getAlpha(), 0.01f);
        new WallpaperPageTransformer().transformPage(page, 0f);
        assertEquals(1f, page.getAlpha(), 0.01f);

        click(detail, R.id.btn_back);
        assertTrue(detail.isFinishing());
        ActivityWallpaperDetail other = open(0);
        click(other, R.id.btn_close);
        assertTrue(other.isFinishing());
    }

    /** Opens the set-wallpaper choice and taps one of its buttons, then lets the ad finish. */
    void apply(ActivityWallpaperDetail detail, int button) {
        click(detail, R.id.btn_set_wallpaper);
        AlertDialog sheet = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.controls_detail).getVisibility());
        sheet.findViewById(button).performClick();
        idle();
        assertFalse(sheet.isShowing());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.controls_detail).getVisibility());
    }

    @Test
    public void applyHomeLockAndBothSetTheScreensTheyName() {
        ActivityWallpaperDetail detail = open(0);
        apply(detail, R.id.btn_set_home);
        assertNotNull(wallpaper(WallpaperManager.FLAG_SYSTEM));
        assertNull(wallpaper(WallpaperManager.FLAG_LOCK));
        assertEquals(app.getString(R.string.applied_home), ShadowToast.getTextOfLatestToast());
        apply(detail, R.id.btn_set_lock);
        assertNotNull(wallpaper(WallpaperManager.FLAG_LOCK));
        assertEquals(app.getString(R.string.applied_lock), ShadowToast.getTextOfLatestToast());

        ActivityWallpaperDetail both = open(1);
        apply(both, R.id.btn_set_both);
        Bitmap image = DataLoader.image(app, list.get(1).image);
        assertTrue(image.sameAs(wallpaper(WallpaperManager.FLAG_SYSTEM)));
        assertTrue(image.sameAs(wallpaper(WallpaperManager.FLAG_LOCK)));
        assertEquals(app.getString(R.string.applied_both), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardedAdFilledOrNotLetsThePendingActionGoOn() {
        AdNetwork.init(app, "solodroid-app");
        apply(open(0), R.id.btn_set_lock);
        assertNotNull(wallpaper(WallpaperManager.FLAG_LOCK));
        AdNetwork.init(app, "");
        apply(open(1), R.id.btn_set_home);
        assertNotNull(wallpaper(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void favouriteTogglesTheStoreAndTheButton() {
        ActivityWallpaperDetail detail = open(4);
        DBHelper db = new DBHelper(app);
        ImageView button = detail.findViewById(R.id.btn_favorite);
        click(detail, R.id.btn_favorite);
        assertTrue(db.isFavorite(list.get(4).id));
        assertEquals(android.R.drawable.btn_star_big_on, shadowOf(button.getDrawable()).getCreatedFromResId());
        assertEquals(list.get(4).name, db.getFavorites().get(0).name);
        click(detail, R.id.btn_favorite);
        assertFalse(db.isFavorite(list.get(4).id));
        assertEquals(android.R.drawable.btn_star_big_off, shadowOf(button.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void downloadSavesToTheGalleryAndShareSendsTheImage() {
        ActivityWallpaperDetail detail = open(0);
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        shadowOf(detail.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), file);
        click(detail, R.id.btn_download);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(app.getContentResolver()).getInsertStatements().get(0).getUri());
        assertTrue(file.size() > 0);
        assertEquals(app.getString(R.string.saved_to, "Pictures/Wallpaper"), ShadowToast.getTextOfLatestToast());
        shadowOf(detail.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2), file);
        click(detail, R.id.btn_share);
        Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void infoZoomAndReport() {
        ActivityWallpaperDetail detail = open(0);
        click(detail, R.id.btn_info);
        AlertDialog info = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(shadowOf(info).getMessage().toString().contains("18 × 32"));
        info.dismiss();
        idle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.controls_detail).getVisibility());

        click(detail, R.id.btn_zoom);
        View page = ((RecyclerView) ((ViewPager2) detail.findViewById(R.id.pager_detail)).getChildAt(0)).getChildAt(0);
        assertEquals(2f, page.getScaleX(), 0.01f);

        click(detail, R.id.btn_report);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(shadowOf(detail).getNextStartedActivity());
        click(detail, R.id.btn_report);
        AlertDialog report = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        shadowOf(report).clickOnItem(1);
        report.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent mail = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("Copyright", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void cropAppliesTheCroppedImage() {
        ActivityWallpaperDetail detail = open(0);
        click(detail, R.id.btn_crop);
        ActivityCropWallpaper crop = Robolectric.buildActivity(ActivityCropWallpaper.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        View apply = crop.findViewById(R.id.btn_crop_apply);
        apply.performClick();
        AlertDialog choice = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(View.INVISIBLE, apply.getVisibility());
        choice.findViewById(R.id.btn_set_both).performClick();
        idle();
        Bitmap home = wallpaper(WallpaperManager.FLAG_SYSTEM);
        float screen = (float) app.getResources().getDisplayMetrics().widthPixels / app.getResources().getDisplayMetrics().heightPixels;
        assertEquals(screen, (float) home.getWidth() / home.getHeight(), 0.1f);
        assertNotNull(wallpaper(WallpaperManager.FLAG_LOCK));
        assertEquals(View.VISIBLE, apply.getVisibility());
    }
}
