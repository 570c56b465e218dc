/*
 * Plays a finished video whose file path comes from the launching intent, and offers buttons that
 * send that file to other apps. onCreate reads the "craetion" extra first, then init reads the
 * "path" extra and showVideo sets up the player, its thumbnail and possibly a rating dialog. Only
 * after init returns is the shared file field built from that path, so the share listeners depend
 * on that order. Every share path uses a file URI below Android N and a FileProvider content URI
 * from N up, and back handling releases the player before leaving.
 */
package com.renteren.ultimatevvideoosmaker.Activity_poo;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.renteren.ultimatevvideoosmaker.R;
import com.renteren.ultimatevvideoosmaker.jks_poo.interfaces_poo.POO_NativeAdListener;
import com.renteren.ultimatevvideoosmaker.jks_poo.main_poo.Ads_POO_GlobalClassEveryTime;
import com.renteren.ultimatevvideoosmaker.jks_poo.poo_utils.POO_MyPreferenceManager;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;

public class PlayAct_POO extends AppCompatActivity {
    ImageView ivback;
    Context context;

    /**
     * Filled by init from the "path" extra; if the caller omits it, the value is null and building
     * the File in onCreate throws a NullPointerException.
     */
    String vidoutpath;

    /**
     * Looked up in showVideo, so it stays null until init has run.
     */
    private JCVideoPlayerStandard jcVideoPlayerStandard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_poo);

        // The light status bar flag exists only from API 23 (M), so older devices keep the default
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }

        // Supplies the native ad id that is passed into the ad loader just below.
        POO_MyPreferenceManager myPreferenceManager = new POO_MyPreferenceManager(this);

        /* Ads*/
        new Ads_POO_GlobalClassEveryTime().showAndLoadGoogleNative(PlayAct_POO.this, myPreferenceManager.nadId(), this.findViewById(R.id.container), true, 1, new POO_NativeAdListener() {
            // Both ad callbacks are empty, so whether the ad loads or fails changes nothing else
            // on this screen.
            @Override
            public void setNativeFailed() {

            }

            @Override
            public void setNativeSuccess() {

            }
        });
        // Read before init because showVideo checks it to decide on the rating dialog; it also
        // decides where back navigation goes, and it defaults to false when absent.
        craetion = getIntent().getBooleanExtra("craetion", false);
        context = this;
        ivback = findViewById(R.id.ivback);
        // Must run before the File is built below, since it is what assigns vidoutpath.
        init();
        lv_facebook = findViewById(R.id.lv_facebook);
        lv_whatsapp = findViewById(R.id.lv_whatsapp);
        lv_instagram = findViewById(R.id.lv_instagram);
        lv_more = findViewById(R.id.lv_more);

        // One File instance shared by all four share listeners, built once from the path read in
        // init.
        file = new File(vidoutpath);

        lv_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two-argument overload: sends to one package with a fixed download-link text and
                // shows a generic toast if that package is missing.
                sharedata(file, "com.facebook.katana");
            }
        });

        lv_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three-argument overload: the text becomes this message followed by a store link,
                // and a missing app gets a toast chosen by the package name.
                sharedata(file, "com.whatsapp", "I Created This Amazing Video With PIP Video Maker :");
            }
        });

        lv_instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedata(file, "com.instagram.android");
            }
        });

        lv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    try {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("video/*");
                        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                        share.putExtra(Intent.EXTRA_TEXT, "Download App :  https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");
                        startActivity(Intent.createChooser(share, "Share Video using"));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // The authority must match a provider declared for this app; getUriForFile
                        // throws IllegalArgumentException for a file outside that provider's
                        // configured paths, and that exception is not caught here.
                        Uri uriForFile = FileProvider.getUriForFile(PlayAct_POO.this, "com.airbnb.lottie.fileprovider", file);
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("video/*");
                        // Without this grant the receiving app cannot open the content URI.
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        share.putExtra(Intent.EXTRA_STREAM, uriForFile);
                        String shareBody = "\n" + getResources().getString(R.string.app_name) + ", Present Your Creativity\n\n ";
                        share.putExtra(Intent.EXTRA_TEXT, shareBody + "Download Now :  https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");
                        startActivity(Intent.createChooser(share, "Share Video using"));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void init() {
        ivback.setVisibility(View.VISIBLE);
        // A null result is not checked here; it is passed on to showVideo and the player as is.
        vidoutpath = getIntent().getStringExtra("path");
        Log.e("PlayAct_POO", " =---- " + vidoutpath);
        showVideo();
    }


    /**
     * Defaults to true, so the rating dialog keeps appearing until the user taps the rate button,
     * which stores false.
     */
    public static Boolean getRateasBoolean(Activity activity) {
        SharedPreferences preferences = activity.getSharedPreferences("Rate_As", Context.MODE_PRIVATE);
        return preferences.getBoolean("checkRateas", true);
    }

    public static void setRateasBoolean(Activity activity, Boolean val) {
        SharedPreferences preferences = activity.getSharedPreferences("Rate_As", Context.MODE_PRIVATE);
        preferences.edit().putBoolean("checkRateas", val).apply();
    }

    /**
     * "Rate" opens the store page for this package and clears the flag; "later" only dismisses, so
     * the dialog returns the next time this screen opens with craetion false.
     */
    private void showRateusDialog() {
        final Dialog rateDialog = new Dialog(this);
        rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rateDialog.setContentView(R.layout.dialog_save_rate_poo);
        rateDialog.findViewById(R.id.bt_rate).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PlayAct_POO.this.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                PlayAct_POO.setRateasBoolean(PlayAct_POO.this, false);
                rateDialog.dismiss();
            }
        });
        rateDialog.findViewById(R.id.bt_later).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                rateDialog.dismiss();
            }
        });
        rateDialog.show();

    }

    private void showVideo() {
        // The dialog is skipped when craetion is true, even if the stored flag is still true.
        if (getRateasBoolean(this) && !craetion) {
            showRateusDialog();
        }
        jcVideoPlayerStandard = findViewById(R.id.video_view_lib);
        jcVideoPlayerStandard.setUp(vidoutpath, 0, "");

        // Glide decodes a frame from the video path into the player's thumbnail view, so something
        // shows before playback starts.
        Glide.with(this).load(vidoutpath).into(jcVideoPlayerStandard.thumbImageView);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            builder.detectFileUriExposure();
        }

    }

    /**
     * Share buttons, assigned in onCreate after init.
     */
    RelativeLayout lv_facebook, lv_whatsapp, lv_instagram, lv_more;

    /**
     * Click handler referenced by name from the layout; routes to the same back logic as the
     * hardware key.
     */
    public void back(View w) {
        onBackPressed();
    }

    /**
     * Set from the intent extra in onCreate; shared by showVideo and onBackPressed.
     */
    boolean craetion = false;

    @Override
    public void onBackPressed() {


        // When the player reports it consumed the press, the activity stays open and nothing else
        // runs.
        if (!JCVideoPlayer.backPress()) {
            JCVideoPlayer.releaseAllVideos();

            // With craetion true the screen just closes and returns to whatever launched it.
            if (craetion) {
                super.onBackPressed();
                finish();
            } else {
                // Otherwise the home screen is started and finishAffinity closes every activity in
                // this task below it, so back does not return to earlier screens.
                startActivity(new Intent(context, HomeAct_POO.class));
                finish();
                finishAffinity();
            }

        }


    }


    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause stops playback while the screen is hidden; the player is set up again
        // only when onCreate runs.
        JCVideoPlayerStandard.releaseAllVideos();
    }

    /**
     * Targets one package through setPackage, so startActivity throws ActivityNotFoundException
     * when that app is not installed, and the catch shows a generic toast.
     */
    void sharedata(File shfile, String packagename) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            try {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("video/*");
                share.setPackage(packagename);
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shfile));
                share.putExtra(Intent.EXTRA_TEXT, "Downlaod App :" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(share);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(PlayAct_POO.this, "This App is not installed ", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            try {
                // Same provider authority as the other share paths; the read grant below lets the
                // chosen package open the file.
                Uri uri1 = FileProvider.getUriForFile(PlayAct_POO.this, "com.airbnb.lottie.fileprovider", shfile);
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("video/*");
                share.setPackage(packagename);
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, uri1);
                share.putExtra(Intent.EXTRA_TEXT, "Downlaod App :" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(share);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(PlayAct_POO.this, "This App is not installed ", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

        }
    }

    /**
     * Assigned once in onCreate from vidoutpath and read by the click listeners.
     */
    File file;

    /**
     * The text sent is msg directly followed by appLink, with no separator, so the message passed
     * in should end with its own spacing or colon.
     */
    void sharedata(File shfile, String packagename, String msg) {
        String appLink = "https://play.google.com/store/apps/details?id=" + "com.airbnb.lottie";
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            try {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, msg + appLink);
                share.setType("video/*");
                share.setPackage(packagename);
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shfile));
                startActivity(share);
            } catch (ActivityNotFoundException e) {
                // The toast is chosen by substring: a package such as "com.whatsapp" contains
                // "whatsapp" and gets that message, while a package matching none of the three
                // shows no toast, only the stack trace.
                if (packagename.contains("whatsapp")) {
                    Toast.makeText(getApplicationContext(), "Whatsapp Not installed..", Toast.LENGTH_SHORT).show();
                } else if (packagename.contains("facebook")) {
                    Toast.makeText(getApplicationContext(), "Facebook Not installed..", Toast.LENGTH_SHORT).show();
                } else if (packagename.contains("instagram")) {
                    Toast.makeText(getApplicationContext(), "Instagram Not installed..", Toast.LENGTH_SHORT).show();
                }
                e.printStackTrace();
            }
        } else {
            try {
                // From N up this branch mirrors the older one but swaps in a content URI and adds
                // the read grant.
                Uri uri1 = FileProvider.getUriForFile(PlayAct_POO.this, "com.airbnb.lottie.fileprovider", shfile);
                Intent share = new Intent(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, msg + appLink);
                share.setType("video/*");
                share.setPackage(packagename);
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, uri1);
                startActivity(share);
            } catch (ActivityNotFoundException e) {
                if (packagename.contains("whatsapp")) {
                    Toast.makeText(getApplicationContext(), "Whatsapp Not installed..", Toast.LENGTH_SHORT).show();
                } else if (packagename.contains("facebook")) {
                    Toast.makeText(getApplicationContext(), "Facebook Not installed..", Toast.LENGTH_SHORT).show();
                } else if (packagename.contains("instagram")) {
                    Toast.makeText(getApplicationContext(), "Instagram Not installed..", Toast.LENGTH_SHORT).show();
                }
                e.printStackTrace();
            }
        }
    }
}
