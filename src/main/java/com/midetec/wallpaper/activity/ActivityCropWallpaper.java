/*
 * Loads the wallpaper named in the intent and shows it; Apply crops it to the screen's shape and
 * opens a dialog with home, lock and both buttons. Each button is given its index and the cropped
 * bitmap, and the static handlers turn that choice into WallpaperManager flags for setWallpaper.
 * setWallpaper hands the work to ActivityWallpaperDetail.apply and toasts the result. The Apply
 * button stays hidden while the dialog is open and comes back when the dialog is dismissed.
 */
package com.midetec.wallpaper.activity;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.midetec.wallpaper.R;
import com.midetec.wallpaper.model.Wallpaper;
import com.midetec.wallpaper.util.DataLoader;

/** Crops a wallpaper to the screen's shape, then applies the cropped bitmap to home, lock or both. */
public class ActivityCropWallpaper extends AppCompatActivity {

    public static final String EXTRA_WALLPAPER = "wallpaper";

    Bitmap image;
    View apply;
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_wallpaper_detail);
        image = DataLoader.image(this, ((Wallpaper) getIntent().getSerializableExtra(EXTRA_WALLPAPER)).image);
        ((ImageView) findViewById(R.id.image_crop_detail)).setImageBitmap(image);
        apply = findViewById(R.id.btn_crop_apply);
        // The crop is computed on each tap from the display metrics of that moment.
        apply.setOnClickListener(v -> showChoice(crop(image, getResources().getDisplayMetrics())));
    }

    /** The largest centred part of the image with the screen's aspect ratio. */
    static Bitmap crop(Bitmap image, DisplayMetrics screen) {
        int w = image.getWidth(), h = image.getHeight();
        // For a 2000x1000 image on a 1080x1920 screen: cw = min(2000, 1000*1080/1920 = 562) = 562
        // and ch = min(1000, 2000*1920/1080 = 3555) = 1000, so a 562x1000 strip starting at x =
        // 719, y = 0 is cut out. Integer division truncates each size.
        int cw = Math.min(w, h * screen.widthPixels / screen.heightPixels);
        int ch = Math.min(h, w * screen.heightPixels / screen.widthPixels);
        return Bitmap.createBitmap(image, (w - cw) / 2, (h - ch) / 2, cw, ch);
    }

    void showChoice(Bitmap cropped) {
        View choice = LayoutInflater.from(this).inflate(R.layout.dialog_set_wallpaper_detail, null);
        // Index 0, 1 and 2 go with the home, lock and both buttons, in the same order as the ids
        // chosen on the next line.
        for (int i = 0; i < 3; i++) {
            int id = i == 0 ? R.id.btn_set_home : i == 1 ? R.id.btn_set_lock : R.id.btn_set_both;
            choice.findViewById(id).setOnClickListener(new CropWallpaperClickListener(this, cropped, i));
        }
        // Apply is hidden while the dialog is up so it cannot be tapped again; onDialogDismiss
        // shows it again.
        apply.setVisibility(View.INVISIBLE);
        dialog = new AlertDialog.Builder(this).setTitle(R.string.set_as).setView(choice)
                .setOnDismissListener(new DialogDismissListener(this, 2)).show();
    }

    void setWallpaper(Bitmap bitmap, int flags) {
        // Dismissing first also fires the dismiss listener, which brings Apply back before the
        // wallpaper is applied.
        dialog.dismiss();
        boolean done = ActivityWallpaperDetail.apply(this, bitmap, flags);
        // On success the message comes from ActivityWallpaperDetail.applied for the same flags; on
        // failure it is apply_failed.
        Toast.makeText(this, done ? ActivityWallpaperDetail.applied(flags) : R.string.apply_failed, Toast.LENGTH_SHORT).show();
    }

    static void onSetHomeScreenClick(ActivityCropWallpaper crop, Bitmap bitmap, View view) {
        crop.setWallpaper(bitmap, WallpaperManager.FLAG_SYSTEM);
    }

    static void onSetLockScreenClick(ActivityCropWallpaper crop, Bitmap bitmap, View view) {
        crop.setWallpaper(bitmap, WallpaperManager.FLAG_LOCK);
    }

    static void onSetBothScreensClick(ActivityCropWallpaper crop, Bitmap bitmap, View view) {
        // Both flags OR'd together set the home and lock screens in one call.
        crop.setWallpaper(bitmap, WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);
    }

    static void onDialogDismiss(ActivityCropWallpaper crop, DialogInterface dialog) {
        crop.apply.setVisibility(View.VISIBLE);
    }
}
