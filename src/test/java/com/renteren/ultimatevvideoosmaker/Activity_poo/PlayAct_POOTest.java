/*
 * Robolectric tests of PlayAct_POO, each starting it on a made file through start(), which sets
 * the "path" extra and, optionally, "craetion". They check the player setup, the share buttons and
 * the chooser, the file provider's roots, the rate dialog and where back leads. The rate dialog
 * shows only when "craetion" is absent or false.
 */
package com.renteren.ultimatevvideoosmaker.Activity_poo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.test.core.app.ApplicationProvider;

import com.renteren.ultimatevvideoosmaker.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * NATIVE graphics lets Bitmap.compress write real PNG bytes and lets the thumbnail decode them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayAct_POOTest {
    private Application app;
    private File video;

    /** A made video: its first frame is a still image, which is what Glide shows as thumbnail. */
    @Before
    public void makeVideo() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        // FileProvider caches its roots across tests, and each test has its own storage folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so reflection is the only way to reach it.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // The name holds a space, and the first test expects this exact path, space included, as
        // the player's url.
        video = new File(app.getExternalFilesDir(null), "made video.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // The file is a PNG despite its .mp4 name; an 8 by 8 bitmap keeps it tiny.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Passing null leaves "craetion" out of the intent entirely, which the rate test needs.
     */
    private PlayAct_POO start(Boolean craetion) {
        Intent intent = new Intent(app, PlayAct_POO.class).putExtra("path", video.getAbsolutePath());
        if (craetion != null) {
            intent.putExtra("craetion", craetion);
        }
        // setup() drives create, start, resume and a visible window, so dialogs and views exist on
        // return.
        return Robolectric.buildActivity(PlayAct_POO.class, intent).setup().get();
    }

    @Test
    public void playSetsUpThePlayerOnThePathWithItsThumbnailAndNoAd() throws Exception {
        PlayAct_POO activity = start(true);
        JCVideoPlayerStandard player = activity.findViewById(R.id.video_view_lib);
        assertEquals(video.getAbsolutePath(), player.url);
        // With no ad served, the ad container is expected to be hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.container).getVisibility());
        // The thumbnail loads off the main thread, so this polls up to 100 times, 50 ms apart
        // (about 5 s), idling the main looper so the result is delivered.
        for (int i = 0; i < 100 && player.thumbImageView.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotNull(player.thumbImageView.getDrawable());
    }

    @Test
    public void shareSendsTheVideoToEachAppAndMoreOpensTheChooser() {
        PlayAct_POO activity = start(true);
        String store = "https://play.google.com/store/apps/details?id=";
        // Rows line up with the buttons by index: the package the send intent must target and its
        // exact text. The second row differs from the others in wording and in the appended id.
        String[][] targets = {
                {"com.facebook.katana", "Downlaod App :" + store + app.getPackageName()},
                {"com.whatsapp", "I Created This Amazing Video With PIP Video Maker :" + store + "com.airbnb.lottie"},
                {"com.instagram.android", "Downlaod App :" + store + app.getPackageName()}};
        int[] buttons = {R.id.lv_facebook, R.id.lv_whatsapp, R.id.lv_instagram};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes what it returns, so each pass sees only the intent
            // from its own click.
            Intent sent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals("video/*", sent.getType());
            assertEquals(targets[i][0], sent.getPackage());
            assertEquals(targets[i][1], sent.getStringExtra(Intent.EXTRA_TEXT));
            assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("content", stream.getScheme());
            // The stream must be a content URI under this FileProvider authority rather than a
            // file path.
            assertEquals("com.airbnb.lottie.fileprovider", stream.getAuthority());
        }

        activity.findViewById(R.id.lv_more).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", share.getType());
        assertNull(share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(app.getString(R.string.app_name)));
    }

    @Test
    public void shareToAMissingAppShowsAToast() {
        PlayAct_POO activity = start(true);
        // With checkActivities on, starting an intent that no installed activity resolves throws
        // ActivityNotFoundException, as on a device without the target app.
        shadowOf(app).checkActivities(true);
        activity.findViewById(R.id.lv_whatsapp).performClick();
        assertEquals("Whatsapp Not installed..", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.lv_facebook).performClick();
        assertEquals("This App is not installed ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void providerGivesUrisForTheAppsFilesAndExternalStorage() throws Exception {
        // The app's internal files, its external files and the shared external storage root must
        // each map to a content URI; getUriForFile throws for a file under no configured root.
        File[] places = {app.getFilesDir(), app.getExternalFilesDir(null), Environment.getExternalStorageDirectory()};
        for (File place : places) {
            File file = new File(place, "clip.mp4");
            file.getParentFile().mkdirs();
            file.createNewFile();
            Uri uri = FileProvider.getUriForFile(app, "com.airbnb.lottie.fileprovider", file);
            assertEquals("content", uri.getScheme());
        }
    }

    @Test
    public void rateOpensTheStoreAndTheDialogNeverShowsAgain() {
        // No "craetion" extra, so the rate dialog opens on start.
        PlayAct_POO activity = start(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.bt_rate).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), view.getDataString());
        assertFalse(dialog.isShowing());
        assertFalse(PlayAct_POO.getRateasBoolean(activity));

        // reset clears the latest dialog, so null below means the new activity opened none.
        ShadowDialog.reset();
        start(false);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void laterOnlyDismissesAndCreationSkipsTheDialog() {
        // An explicit false behaves like an absent extra and still shows the dialog.
        PlayAct_POO activity = start(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bt_later).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Later leaves the flag true; the dialog is skipped below only because "craetion" is true.
        assertTrue(PlayAct_POO.getRateasBoolean(activity));

        ShadowDialog.reset();
        start(true);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backGoesHomeUnlessOpenedFromCreation() {
        // Opened without creation, the back arrow starts HomeAct_POO and then finishes.
        PlayAct_POO fromHome = start(false);
        fromHome.findViewById(R.id.ivback).performClick();
        Intent home = shadowOf(fromHome).getNextStartedActivity();
        assertEquals(HomeAct_POO.class.getName(), home.getComponent().getClassName());
        assertTrue(fromHome.isFinishing());

        PlayAct_POO fromCreation = start(true);
        // Opened from creation, back just finishes and starts nothing.
        fromCreation.onBackPressed();
        assertNull(shadowOf(fromCreation).getNextStartedActivity());
        assertTrue(fromCreation.isFinishing());
    }

    @Test
    public void backLeavesFullscreenBeforeLeavingTheScreen() throws Exception {
        PlayAct_POO activity = start(true);
        JCVideoPlayerStandard player = activity.findViewById(R.id.video_view_lib);
        // prepareMediaPlayer makes the player ready enough for the fullscreen button to act.
        player.prepareMediaPlayer();
        player.fullscreenButton.performClick();
        Thread.sleep(350); // the player ignores a back press within 300 ms of a fullscreen change
        activity.onBackPressed();
        // The first back leaves fullscreen instead of finishing the activity.
        assertFalse(activity.isFinishing());
    }
}
