package com.renteren.ultimatevvideoosmaker.Activity_poo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.renteren.ultimatevvideoosmaker.Music_poo.Online_POO_MusicFragment;
import com.renteren.ultimatevvideoosmaker.R;

import java.io.File;

import nl.changer.audiowife.AudioWife;

/**
 * Hosts the online music list. A downloaded track is previewed on its first tap (fav 0) and
 * handed back to the caller as "result" on the next (fav 1).
 */
public class MusicAct_POO extends AppCompatActivity implements Online_POO_MusicFragment.onClickAudio3 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_poo);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.music_container, new Online_POO_MusicFragment(this))
                    .commit();
        }
    }

    @Override
    public void onclick3(String filePath, int pos, int fav) {
        if (fav == 0) {
            AudioWife.getInstance().init(this, Uri.fromFile(new File(filePath))).play();
        } else {
            setResult(RESULT_OK, new Intent().putExtra("result", filePath));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        AudioWife.getInstance().release();
        super.onDestroy();
    }
}
