/*
 * Walks every THEMES_POO value and checks three things: its getTheme() result is non-empty, its
 * preview drawable decodes, and its music resource parses as audio with at least one frame. The
 * centre-pixel colour of each decoded drawable is stored under the drawable id. The final checks
 * then show that each theme has its own drawable and that no two drawables share a centre colour.
 */
package com.renteren.ultimatevvideoosmaker.Image_poo_Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.test.core.app.ApplicationProvider;

import java.io.BufferedInputStream;
import java.util.HashMap;
import java.util.Map;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class THEMES_POOTest {
    @Test
    public void eachThemeGivesItsEffectsAPreviewImageAndMusic() throws Exception {
        Resources res = ApplicationProvider.getApplicationContext().getResources();
        Map<Integer, Integer> colourOfDrawable = new HashMap<>();
        for (THEMES_POO theme : THEMES_POO.values()) {
            assertFalse(theme.name(), theme.getTheme().isEmpty());

            Bitmap preview = BitmapFactory.decodeResource(res, theme.getThemeDrawable());
            colourOfDrawable.put(theme.getThemeDrawable(), preview.getPixel(preview.getWidth() / 2, preview.getHeight() / 2));

            // AudioSystem needs a stream that supports mark and reset to detect the format, hence
            // the buffering around the raw resource.
            try (AudioInputStream music = AudioSystem.getAudioInputStream(
                    new BufferedInputStream(res.openRawResource(theme.getThemeMusic())))) {
                assertTrue(theme.name(), music.getFrameLength() > 0);
            }
        }
        // Equal sizes mean no two themes share a drawable id, since a repeated id would overwrite
        // its map entry.
        assertEquals(THEMES_POO.values().length, colourOfDrawable.size());
        assertEquals(colourOfDrawable.size(), colourOfDrawable.values().stream().distinct().count());
    }
}
