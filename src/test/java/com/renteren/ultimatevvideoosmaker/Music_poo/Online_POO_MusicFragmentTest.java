/*
 * Drives MusicAct_POO in Robolectric against a local HTTP backend, which serves generated WAV
 * files from a temporary folder; the stored music response and the network type are set before
 * each launch. The tests read the grid through StandInSupport.laidOut and rows. They cover when
 * the list is fetched, stored or reused, the no-internet state, downloading a track through the
 * two dialogs, cancelling a download, and previewing or choosing a track already on disk. Every
 * MediaPlayer the app creates is collected in players, and tearDown stops the backend and clears
 * the proxy properties.
 */
package com.renteren.ultimatevvideoosmaker.Music_poo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.renteren.ultimatevvideoosmaker.StandInSupport.laidOut;
import static com.renteren.ultimatevvideoosmaker.StandInSupport.rows;
import static com.renteren.ultimatevvideoosmaker.StandInSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.renteren.ultimatevvideoosmaker.Activity_poo.MusicAct_POO;
import com.renteren.ultimatevvideoosmaker.R;
import com.renteren.ultimatevvideoosmaker.StandInSupport;
import com.renteren.ultimatevvideoosmaker.Util_poo.Glob_POO;
import com.renteren.ultimatevvideoosmaker.Util_poo.Utils_POO;

import backend.StandInBackend;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

/** MusicAct_POO and its fragment against the backend stand-in, on audio files the test makes. */
@RunWith(RobolectricTestRunner.class)
public class Online_POO_MusicFragmentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;
    /**
     * Stays null in tests that serve nothing; StandInSupport.stop skips a null backend but still
     * clears the proxy properties.
     */
    private StandInBackend backend;
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // Supplies the same media info for every data source, so previews of the small files the
        // tests write need no per-file registration.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Collects each MediaPlayer as it is created, so tests can check how many the app made and
        // what each one plays.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @After
    public void tearDown() {
        StandInSupport.stop(backend);
    }

    /** Serves music/<name>.wav, one second of tone per entry of seconds. */
    private void serve(String[] names, int[] seconds) throws Exception {
        File music = folder.newFolder("music");
        for (int i = 0; i < names.length; i++) {
            // 8000 Hz, 8-bit, mono, signed, little-endian: one byte per sample and 8000 bytes per
            // second. So seconds[i] = 61 gives 488000 samples, which the first test expects to see
            // shown as "( 1:01 )".
            AudioFormat format = new AudioFormat(8000, 8, 1, true, false);
            byte[] samples = new byte[8000 * seconds[i]];
            for (int s = 0; s < samples.length; s++) {
                // A sine at amplitude 60 fits in signed bytes, and the step grows with i, so each
                // file holds a different tone and different bytes.
                samples[s] = (byte) (60 * Math.sin(s * (i + 1) / 10.0));
            }
            AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(samples), format, samples.length),
                    AudioFileFormat.Type.WAVE, new File(music, names[i] + ".wav"));
        }
        // The backend starts only after the files are written; serve routes the app's HTTP traffic
        // to it through the proxy properties.
        backend = StandInSupport.serve(folder.getRoot());
    }

    private void setWifi(boolean on) {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Off Wi-Fi still means a connected network, just of mobile type, so the tests separate
        // Wi-Fi from mobile rather than online from offline.
        int type = on ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE;
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static RecyclerView list(Activity activity) throws InterruptedException {
        // Waits until the adapter is set, then lays out a 480 by 4000 grid so every row gets a
        // view holder.
        return laidOut(activity.findViewById(R.id.gridview));
    }

    private static String storedList(String... titles) {
        StringBuilder data = new StringBuilder();
        for (String title : titles) {
            // Each title becomes an entry with the same id and an asset URL ending in <title>.wav;
            // entries are comma-joined, so storedList("x", "y") gives two entries.
            data.append(data.length() == 0 ? "" : ",").append("{\"id\":1,\"title\":\"").append(title)
                    .append("\",\"assets\":\"http://music-api.example/music/").append(title)
                    .append(".wav\",\"assets_size\":8044,\"duration\":\"0:01\"}");
        }
        return "{\"flag\":\"true\",\"message\":\"stored\",\"data\":[" + data + "]}";
    }

    @Test
    public void onWifiTheListIsFetchedStoredAndShownWithAdRows() throws Exception {
        // The fifth track lasts 61 seconds, to check both minutes and seconds in the duration
        // text.
        serve(new String[]{"a1", "a2", "a3", "a4", "a5"}, new int[]{1, 1, 1, 1, 61});
        setWifi(true);
        MusicAct_POO activity = Robolectric.buildActivity(MusicAct_POO.class).setup().get();
        RecyclerView list = list(activity);
        // Rows show titles with .mp3 appended, and an ad row is expected after the fourth track,
        // so a5 sits at position 5.
        assertArrayEquals(new String[]{"a1.mp3", "a2.mp3", "a3.mp3", "a4.mp3", "ad", "a5.mp3"}, rows(list, R.id.tv_musicname));
        TextView duration = list.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.tv_musicduaration);
        assertEquals("( 1:01 )", duration.getText().toString());
        // The fetched response must be stored, and its date set so that no further call is due.
        assertTrue(Utils_POO.getMusicResponse(activity).contains("\"title\":\"a5\""));
        assertFalse(Utils_POO.checkIsCallAPI(Utils_POO.getMusicResDate(activity)));
    }

    @Test
    public void offWifiOrFetchedTodayTheStoredListShows() throws Exception {
        Utils_POO.setMusicResponse(app, storedList("kept"));
        setWifi(false);
        MusicAct_POO offWifi = Robolectric.buildActivity(MusicAct_POO.class).setup().get();
        // Off Wi-Fi, the stored list shows with an ad row after its single track.
        assertArrayEquals(new String[]{"kept.mp3", "ad"}, rows(list(offWifi), R.id.tv_musicname));

        serve(new String[]{"fresh"}, new int[]{1});
        setWifi(true);
        // Marks the response as fetched today. So although Wi-Fi is on and the server holds
        // "fresh", the stored list is still expected.
        Utils_POO.setMusicResDate(app);
        MusicAct_POO fetchedToday = Robolectric.buildActivity(MusicAct_POO.class).setup().get();
        assertArrayEquals(new String[]{"kept.mp3", "ad"}, rows(list(fetchedToday), R.id.tv_musicname));
    }

    @Test
    public void withNothingStoredAndNoFetchTheNoInternetTextShows() {
        setWifi(false);
        MusicAct_POO activity = Robolectric.buildActivity(MusicAct_POO.class).setup().get();
        // With no stored response and no Wi-Fi, only the no-internet text is visible; the grid and
        // the progress bar are hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noInternet).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.gridview).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.onlinProgressbar).getVisibility());
    }

    @Test
    public void aFlagOtherThanTrueOrAnErrorFallsBackToTheStoredList() throws Exception {
        Utils_POO.setMusicResponse(app, storedList("kept"));
        setWifi(true);
        folder.newFolder("music");
        backend = StandInSupport.serve(folder.getRoot()); // an empty music folder: flag "false"
        MusicAct_POO emptyServer = Robolectric.buildActivity(MusicAct_POO.class).setup().get();
        assertArrayEquals(new String[]{"kept.mp3", "ad"}, rows(list(emptyServer), R.id.tv_musicname));
        assertEquals(storedList("kept"), Utils_POO.getMusicResponse(app));

        // The backend keeps running on the same root, so the next launch gets an error answer from
        // it.
        new File(folder.getRoot(), "music").delete(); // no music folder: an error answer
        MusicAct_POO failingServer = Robolectric.buildActivity(MusicAct_POO.class).setup().get();
        assertArrayEquals(new String[]{"kept.mp3", "ad"}, rows(list(failingServer), R.id.tv_musicname));
        // After the error, the fetch date must stay unset, so a call is still due.
        assertTrue(Utils_POO.checkIsCallAPI(Utils_POO.getMusicResDate(app)));
    }

    @Test
    public void aTrackNotDownloadedIsDownloadedAfterTheDialogAndComesBack() throws Exception {
        serve(new String[]{"first song", "second"}, new int[]{2, 1});
        setWifi(true);
        MusicAct_POO activity = Robolectric.buildActivity(MusicAct_POO.class).setup().get();
        RecyclerView list = list(activity);
        // Tapping a track that is not on disk opens a dialog; its yes button starts the download
        // and shows a second dialog.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog premium = ShadowDialog.getLatestDialog();
        premium.findViewById(R.id.bt_yes).performClick();
        Dialog download = ShadowDialog.getLatestDialog();
        assertTrue(download.isShowing());

        // On success, the activity must finish with the downloaded file's path as its result.
        waitFor(activity::isFinishing);
        // The saved name drops the space, so "first song" becomes firstsong.mp3; the bytes are
        // still the served WAV.
        File file = new File(Glob_POO.getOnlineMusicPath(activity), "firstsong.mp3");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(file.getAbsolutePath(), shadowOf(activity).getResultIntent().getStringExtra("result"));
        assertArrayEquals(Files.readAllBytes(new File(folder.getRoot(), "music/first song.wav").toPath()), Files.readAllBytes(file.toPath()));
        assertEquals(100, ((ProgressBar) download.findViewById(R.id.rh_progress_bar)).getProgress());
        // Waits until the dialog's loading animation has a composition before expecting the dialog
        // to be gone.
        waitFor(() -> ((LottieAnimationView) download.findViewById(R.id.iv_Loading)).getComposition() != null);
        assertFalse(download.isShowing());
    }

    @Test
    public void cancelStopsTheDownloadAndDeletesThePart() throws Exception {
        // 120 seconds makes a 960000-byte file, far longer than the one-second tracks elsewhere.
        serve(new String[]{"long"}, new int[]{120});
        setWifi(true);
        MusicAct_POO activity = Robolectric.buildActivity(MusicAct_POO.class).setup().get();
        list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_main).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
        Dialog download = ShadowDialog.getLatestDialog();
        download.findViewById(R.id.bt_cancel).performClick();

        // Cancelling must remove the partly written long.mp3; waitFor runs the main looper between
        // checks.
        waitFor(() -> !new File(Glob_POO.getOnlineMusicPath(app), "long.mp3").exists());
        // Runs any main-thread work still queued, so the dialog state has settled before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(download.isShowing());
        // A cancelled download must leave the user on the list instead of finishing with a result.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aDownloadedTrackPreviewsOnItsFirstTapAndComesBackOnTheNext() throws Exception {
        Utils_POO.setMusicResponse(app, storedList("x", "y"));
        setWifi(false);
        File y = new File(Glob_POO.getOnlineMusicPath(app), "y.mp3");
        // Only y is on disk while x is not. The three bytes need not be real audio, since every
        // data source gets the same media info.
        Files.write(y.toPath(), new byte[]{1, 2, 3});
        MusicAct_POO activity = Robolectric.buildActivity(MusicAct_POO.class).setup().get();
        View row = list(activity).findViewHolderForAdapterPosition(1).itemView;

        // The first tap on a downloaded row's rl_main plays the file from disk without finishing
        // the activity.
        row.findViewById(R.id.rl_main).performClick();
        assertEquals(1, players.size());
        assertTrue(players.get(0).isPlaying());
        assertEquals(DataSource.toDataSource(activity, Uri.fromFile(y)), shadowOf(players.get(0)).getDataSource());
        assertFalse(activity.isFinishing());

        // A tap on the row itself then returns y's path as the result and finishes the activity.
        row.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(y.getAbsolutePath(), shadowOf(activity).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void afterTheSystemRecreatesTheScreenADownloadedTrackStillPreviews() throws Exception {
        Utils_POO.setMusicResponse(app, storedList("x"));
        setWifi(false);
        Files.write(new File(Glob_POO.getOnlineMusicPath(app), "x.mp3").toPath(), new byte[]{1, 2, 3});
        // recreate destroys and rebuilds the activity, as after a configuration change, and the
        // preview must still work on the rebuilt screen.
        MusicAct_POO activity = Robolectric.buildActivity(MusicAct_POO.class).setup().recreate().get();
        list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_main).performClick();
        assertTrue(players.get(0).isPlaying());
    }
}
