/*
 * Runs StickerAct_POO and Sticker_POO_StoreAdP against a StandInBackend that StandInSupport serves
 * from a temporary folder, so each test controls the pack list and the zips by what it writes
 * there. Tests fetch the list, tap a row and confirm with bt_yes. They then check the download
 * dialog, the toasts, the files under Glob_POO's Sticker and Download folders and the activity's
 * result. Network work is asynchronous, so those checks go through waitFor.
 */
package com.renteren.ultimatevvideoosmaker.Activity_poo;

import static com.renteren.ultimatevvideoosmaker.StandInSupport.laidOut;
import static com.renteren.ultimatevvideoosmaker.StandInSupport.rows;
import static com.renteren.ultimatevvideoosmaker.StandInSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renteren.ultimatevvideoosmaker.Adapters_poo.Sticker_POO_StoreAdP;
import com.renteren.ultimatevvideoosmaker.R;
import com.renteren.ultimatevvideoosmaker.StandInSupport;
import com.renteren.ultimatevvideoosmaker.Util_poo.Glob_POO;
import com.renteren.ultimatevvideoosmaker.poo_Model.POO_DownlaodSticker;

import backend.StandInBackend;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** StickerAct_POO and the real adapter against the backend stand-in, on zips the test makes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerAct_POOTest {
    /**
     * A fresh folder per test, deleted afterwards, so served files never carry over between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set only in tests that serve; tearDown passes it to StandInSupport.stop either way.
     */
    private StandInBackend backend;

    @After
    public void tearDown() {
        StandInSupport.stop(backend);
    }

    /** Serves sticker/<name>.zip, each holding a.txt and faces/b.bin of extraBytes, and its icon. */
    private void serve(int extraBytes, String... names) throws Exception {
        // The sticker folder's presence is what makes the backend answer with a list; a test that
        // leaves it out gets an error answer.
        File sticker = folder.newFolder("sticker");
        for (String name : names) {
            try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(sticker, name + ".zip")))) {
                zip.putNextEntry(new ZipEntry("a.txt"));
                zip.write(name.getBytes(StandardCharsets.UTF_8));
                zip.putNextEntry(new ZipEntry("faces/b.bin"));
                byte[] noise = new byte[extraBytes];
                // A fixed seed gives the same bytes on every run. Random bytes barely compress, so
                // the zip stays near extraBytes, and at 2,000,000 it is large enough for a cancel
                // to land mid-download.
                new Random(1).nextBytes(noise);
                zip.write(noise);
            }
            try (FileOutputStream icon = new FileOutputStream(new File(sticker, name + ".png"))) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, icon);
            }
        }
        // Served only after every zip and icon is written, so the first list fetch sees them all.
        backend = StandInSupport.serve(folder.getRoot());
    }

    private static RecyclerView list(Activity activity) throws InterruptedException {
        // Rows are read through view holders, which exist only for positions that have been laid
        // out.
        return laidOut(activity.findViewById(R.id.sticker_list));
    }

    /** Taps the row and answers yes in the dialog that opens. */
    private static void getPack(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The confirmation dialog must be the latest one, so nothing else may open between the tap
        // and this click.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
    }

    @Test
    public void theStoreListsTheStickersWithTheirIconsAndAnAdRow() throws Exception {
        // Four packs with storeNativeCount 3 put one ad row after the third.
        serve(10, "cats", "dogs", "fish", "frogs");
        StickerAct_POO activity = Robolectric.buildActivity(StickerAct_POO.class).setup().get();
        RecyclerView list = list(activity);
        assertArrayEquals(new String[]{"cats", "dogs", "fish", "ad", "frogs"}, rows(list, R.id.stickerName));
        ImageView icon = list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.effectItem);
        waitFor(() -> icon.getDrawable() != null);
    }

    @Test
    public void aFailedFetchShowsTheNoInternetText() throws Exception {
        // Whether the backend errs or sends an untrue flag, StickerAct_POO shows noInternet and
        // never sets an adapter.
        backend = StandInSupport.serve(folder.getRoot()); // no sticker folder: an error answer
        StickerAct_POO activity = Robolectric.buildActivity(StickerAct_POO.class).setup().get();
        View noInternet = activity.findViewById(R.id.noInternet);
        waitFor(() -> noInternet.getVisibility() == View.VISIBLE);
        assertNull(((RecyclerView) activity.findViewById(R.id.sticker_list)).getAdapter());
    }

    @Test
    public void aPackIsDownloadedUnzippedAndComesBackByName() throws Exception {
        // Position 1 picks "happy cats", whose space is dropped from both the result and the
        // folder name.
        serve(3000, "dogs", "happy cats");
        StickerAct_POO activity = Robolectric.buildActivity(StickerAct_POO.class).setup().get();
        getPack(list(activity), 1);
        Dialog download = ShadowDialog.getLatestDialog();
        // The download dialog shows the name as listed, with the space kept.
        assertEquals("happy cats", ((TextView) download.findViewById(R.id.tv_effect_name)).getText().toString());

        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("happycats", shadowOf(activity).getResultIntent().getStringExtra("result"));
        File pack = new File(Glob_POO.getStickerPath(activity), "happycats");
        assertEquals("happy cats", new String(Files.readAllBytes(new File(pack, "a.txt").toPath()), StandardCharsets.UTF_8));
        assertEquals(3000, new File(pack, "faces/b.bin").length());
        // The downloaded zip is removed from the Download folder once it is unzipped.
        assertFalse(new File(Glob_POO.getDownloadDirectoryPath(activity), "happycats").exists());
        assertEquals(100, ((ProgressBar) download.findViewById(R.id.rh_progress_bar)).getProgress());
        assertFalse(download.isShowing());
    }

    @Test
    public void cancelStopsTheDownloadAndDeletesThePart() throws Exception {
        // Two million random bytes keep the transfer running long enough for the cancel below.
        serve(2_000_000, "big");
        StickerAct_POO activity = Robolectric.buildActivity(StickerAct_POO.class).setup().get();
        getPack(list(activity), 0);
        Dialog download = ShadowDialog.getLatestDialog();
        download.findViewById(R.id.bt_cancel).performClick();

        waitFor(() -> !download.isShowing() && !new File(Glob_POO.getDownloadDirectoryPath(activity), "big").exists());
        assertFalse(new File(Glob_POO.getStickerPath(activity), "big").exists());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPackThatCannotBeFetchedClosesItsDialogAndTheNextDownloadStillRuns() throws Exception {
        serve(10, "cats");
        StickerAct_POO activity = Robolectric.buildActivity(StickerAct_POO.class).setup().get();
        RecyclerView list = list(activity);
        File zip = new File(folder.getRoot(), "sticker/cats.zip");
        File away = new File(folder.getRoot(), "cats.zip");
        // The list was already fetched, so the row still points at the URL of the file moved away
        // here.
        assertTrue(zip.renameTo(away)); // the server now answers 404
        getPack(list, 0);
        Dialog failed = ShadowDialog.getLatestDialog();
        waitFor(() -> !failed.isShowing());
        // A failed download closes its dialog and shows a toast instead of finishing the activity.
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());

        getPack(list, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancel).performClick();
        // The second toast marks the end of the cancelled attempt, so restoring the zip cannot
        // feed that attempt.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(away.renameTo(zip));
        // The third tap, with the zip back, must succeed: neither the failure nor the cancel
        // leaves state that blocks a new download.
        getPack(list, 0);
        waitFor(activity::isFinishing);
        assertEquals("cats", shadowOf(activity).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void aNameThatWouldLeaveTheFoldersStartsNoDownload() throws Exception {
        // With no list from the backend, the fetch fails without setting an adapter, so the test's
        // adapter below is not replaced.
        backend = StandInSupport.serve(folder.getRoot()); // no list of its own: only the test's names
        StickerAct_POO activity = Robolectric.buildActivity(StickerAct_POO.class).setup().get();
        List<POO_DownlaodSticker> stickers = new ArrayList<>();
        // A name that climbs out of the folder and an empty name, both expected to be refused
        // before any download starts.
        for (String name : new String[]{"../x", ""}) {
            POO_DownlaodSticker sticker = new POO_DownlaodSticker();
            sticker.setType("sticker");
            sticker.setName(name);
            sticker.setZip("http://app-backend.example/sticker/cats.zip");
            sticker.setZipSize(100);
            stickers.add(sticker);
        }
        activity.stickerList.setAdapter(new Sticker_POO_StoreAdP(activity, stickers));
        RecyclerView list = list(activity);
        for (int position = 0; position < 2; position++) {
            getPack(list, position);
            Dialog latest = ShadowDialog.getLatestDialog();
            assertFalse(latest.isShowing());
            // No progress bar on the latest dialog means the download dialog never opened; the
            // latest is the dismissed confirmation.
            assertNull(latest.findViewById(R.id.rh_progress_bar));
        }
        // Nothing was written in Download, and nothing escaped it through ../x.
        assertEquals(0, new File(Glob_POO.getDownloadDirectoryPath(activity)).list().length);
        assertFalse(new File(Glob_POO.getDownloadDirectoryPath(activity), "../x").exists());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void adRowsComeEveryStoreNativeCountOrOnceAtTheEndOfAShortList() {
        // No setup(): the activity serves only as the adapter's Context, so onCreate never runs
        // and no fetch starts.
        StickerAct_POO activity = Robolectric.buildActivity(StickerAct_POO.class).get();
        // Expected view types per position, 1 for a sticker and 0 for an ad. Seven stickers get
        // ads after the third and the seventh, three get one at the end, and none get a lone ad
        // row.
        int[][] expected = {{1, 1, 1, 0, 1, 1, 1, 0, 1}, {1, 1, 1, 0}, {0}};
        for (int[] types : expected) {
            List<POO_DownlaodSticker> stickers = new ArrayList<>();
            for (int type : types) {
                // Only the 1s become stickers; each 0 marks where the adapter must insert an ad.
                if (type == 1) {
                    POO_DownlaodSticker sticker = new POO_DownlaodSticker();
                    sticker.setType("sticker");
                    stickers.add(sticker);
                }
            }
            Sticker_POO_StoreAdP adapter = new Sticker_POO_StoreAdP(activity, stickers);
            int[] actual = new int[adapter.getItemCount()];
            for (int i = 0; i < actual.length; i++) {
                // getItemCount includes the ad rows, so this walks every position.
                actual[i] = adapter.getItemViewType(i);
            }
            assertArrayEquals(types, actual);
        }
    }
}
