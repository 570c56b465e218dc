package com.renteren.ultimatevvideoosmaker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.StandInBackend;

import java.io.File;
import java.util.function.BooleanSupplier;

/** Test helpers: the backend stand-in behind the proxy settings, and waiting on the main looper. */
public class StandInSupport {
    /** Starts the backend on root and points the app's hostnames at it. */
    public static StandInBackend serve(File root) throws Exception {
        StandInBackend backend = new StandInBackend(root, 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        return backend;
    }

    public static void stop(StandInBackend backend) {
        if (backend != null) {
            backend.stop();
        }
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Runs the main looper until condition holds, for ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Waits for the list's adapter, then lays the list out so that every row has a view. */
    public static RecyclerView laidOut(RecyclerView list) throws InterruptedException {
        waitFor(() -> list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /** The list's rows as shown: the text of the view nameId, or "ad" for a row without one. */
    public static String[] rows(RecyclerView list, int nameId) {
        String[] rows = new String[list.getAdapter().getItemCount()];
        for (int i = 0; i < rows.length; i++) {
            TextView name = list.findViewHolderForAdapterPosition(i).itemView.findViewById(nameId);
            rows[i] = name == null ? "ad" : name.getText().toString();
        }
        return rows;
    }
}
