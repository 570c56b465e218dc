/*
 * Starts HomeAct_POO through a full create, start and resume setup and checks that the music and
 * sticker buttons are visible. It then renders the window's decor view into a bitmap and writes
 * that bitmap out as a PNG.
 */
package com.renteren.ultimatevvideoosmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.renteren.ultimatevvideoosmaker.Activity_poo.HomeAct_POO;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: launches the launcher activity and draws its screen to target/home_poo.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeAct_POOTest {
    @Test
    public void launcherStartsWithItsButtonsAndDrawsItsScreen() throws Exception {
        HomeAct_POO activity = Robolectric.buildActivity(HomeAct_POO.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bt_music).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bt_sticker).getVisibility());

        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and native graphics mode gives it real
        // pixels to draw into.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/home_poo.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect; compress returning
            // false fails the test.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("HomeAct_POO screen: " + png);
    }
}
