/*
 * Shows a list of downloadable music tracks, with ad rows mixed in, and hands the local file path
 * of a chosen track to a callback. onCreateView either fetches the track list over HTTP with
 * Volley or falls back to a cached response. setMusicArray parses that JSON into the fragment's
 * musicList, which the inner GridAdapter reads directly. Tapping a track that is not yet on disk
 * opens a confirmation dialog, then a rewarded video, then a progress dialog while
 * DownloadFileFromURL writes the file. On success it calls onclick3 on the same callback used for
 * files that already exist.
 */
package com.renteren.ultimatevvideoosmaker.Music_poo;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.renteren.ultimatevvideoosmaker.MyApplication_POO;
import com.renteren.ultimatevvideoosmaker.R;
import com.renteren.ultimatevvideoosmaker.Util_poo.Glob_POO;
import com.renteren.ultimatevvideoosmaker.Util_poo.Loading_POO_Dialog;
import com.renteren.ultimatevvideoosmaker.Util_poo.Utils_POO;
import com.renteren.ultimatevvideoosmaker.jks_poo.interfaces_poo.POO_NativeAdListener;
import com.renteren.ultimatevvideoosmaker.jks_poo.interfaces_poo.admobCloseEvent_POO;
import com.renteren.ultimatevvideoosmaker.jks_poo.main_poo.Ads_POO_GlobalClassEveryTime;
import com.renteren.ultimatevvideoosmaker.jks_poo.poo_utils.POO_MyPreferenceManager;
import com.renteren.ultimatevvideoosmaker.poo_AdApi.POO_GeneralAdsPlacement;
import com.renteren.ultimatevvideoosmaker.poo_Model.POO_OnlineMusic;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;

import fm.jiecao.jcvideoplayer_lib.JCUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import nl.changer.audiowife.AudioWife;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Online_POO_MusicFragment extends Fragment {

    /**
     * Host activity, assigned in onCreateView; every helper below uses it, so nothing may run
     * before the view is created.
     */
    Activity context;
    ProgressBar onlinProgressbar;
    TextView noInternet;
    RecyclerView gridView;
    /**
     * Shared with GridAdapter, which indexes it directly; after parsing it holds both track rows
     * and "ad" placeholder rows.
     */
    ArrayList<POO_OnlineMusic> musicList = new ArrayList<>();
    /**
     * Receives the file path, list position and a 0/1 flag whenever a track is ready to use; null
     * until set by a constructor or by onCreateView.
     */
    onClickAudio3 onClickAudio1;

    public Online_POO_MusicFragment(onClickAudio3 onClickAudio) {
        this.onClickAudio1 = onClickAudio;
    }

    /**
     * Leaves the callback null, so onCreateView must find it on the host activity instead.
     */
    public Online_POO_MusicFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.poo_fragment_online_music, container, false);
        gridView = view.findViewById(R.id.gridview);
        noInternet = view.findViewById(R.id.noInternet);
        onlinProgressbar = view.findViewById(R.id.onlinProgressbar);
        context = getActivity();
        // A fragment the system recreates comes through the no-argument constructor: its host is the callback
        if (onClickAudio1 == null && context instanceof onClickAudio3) {
            onClickAudio1 = (onClickAudio3) context;
        }
        // Fetches fresh data only when the check on the stored response date passes and Wi-Fi is
        // up; otherwise the last saved response is reused, and with nothing saved only the
        // no-internet message shows.
        boolean isWorking = Utils_POO.checkIsCallAPI(Utils_POO.getMusicResDate(context));
        if (isWorking && JCUtils.isWifiConnected(context)) {
            getSongs();
        } else if (Utils_POO.getMusicResponse(context).equalsIgnoreCase("")) {
            onlinProgressbar.setVisibility(View.GONE);
            noInternet.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        } else {
            setMusicArray(Utils_POO.getMusicResponse(context));
        }
        return view;
    }

    /**
     * Turns a JSON response into the list and attaches a new adapter; a null or empty response, or
     * any parse failure, hides the list and shows the no-internet view instead.
     */
    private void setMusicArray(String response) {
        onlinProgressbar.setVisibility(View.GONE);
        if (response == null) {
            noInternet.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
            return;
        }
        if (response.equals("")) {
            noInternet.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Replaces the list rather than appending to it, so calling this again with a newer
            // response does not duplicate tracks.
            musicList = new ArrayList<>();
            JSONArray videoArray = jsonObject.getJSONArray("data");

            for (int i = 0; i < videoArray.length(); i++) {
                // Each entry must have id, title, assets, assets_size and duration; one missing
                // key throws, and the catch below then discards the whole list.
                JSONObject subJsonObject = videoArray.getJSONObject(i);
                POO_OnlineMusic Music = new POO_OnlineMusic();
                Music.id = subJsonObject.getInt("id");
                Music.title = subJsonObject.getString("title");
                Music.assets = subJsonObject.getString("assets");
                Music.assets_size = subJsonObject.getInt("assets_size");
                Music.duration = subJsonObject.getString("duration");
                Music.type = "audio";
                musicList.add(Music);
            }

            Log.e("Online_POO_MusicFragment", " --- " + musicList.size());

            ArrayList<POO_OnlineMusic> musicListWithAds = new ArrayList<>();
            // With more tracks than musicShowNativeCount, an ad row goes in front of every track
            // whose index is a multiple of that count, except the first. With a count of 3 and 7
            // tracks the result is t0,t1,t2,ad,t3,t4,t5,ad,t6, nine rows in all.
            if (musicList.size() > MyApplication_POO.musicShowNativeCount) {
                for (int i = 0; i < musicList.size(); i++) {
                    if (musicListWithAds.size() != 0 && i % MyApplication_POO.musicShowNativeCount == 0) {
                        POO_OnlineMusic model = new POO_OnlineMusic();
                        model.type = "ad";
                        musicListWithAds.add(model);
                    }
                    musicListWithAds.add(musicList.get(i));
                }
            } else {
                // Short lists get a single ad row at the end: two tracks become t0,t1,ad, and an
                // empty "data" array becomes one ad row alone.
                musicListWithAds.addAll(musicList);
                POO_OnlineMusic model = new POO_OnlineMusic();
                model.type = "ad";
                musicListWithAds.add(model);
            }

            // The same list object is refilled, so the adapter and getItemViewType always see the
            // merged rows with their ad placeholders.
            musicList.clear();
            musicList.addAll(musicListWithAds);

            onlinProgressbar.setVisibility(View.GONE);
            gridView.setLayoutManager(new LinearLayoutManager(context));
            gridView.setAdapter(new GridAdapter());
        } catch (Exception e) {
            e.printStackTrace();
            noInternet.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        }
    }

    /**
     * Posts this app's package name to the music endpoint. On a response whose "flag" is "true" it
     * saves the response and its date before parsing it. A false flag, malformed JSON or a network
     * error all fall back to the saved response.
     */
    private void getSongs() {
        RequestQueue MyRequestQueue = Volley.newRequestQueue(context);
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST,
                "http://music-api.example/Get_Music",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A null or empty body returns here without calling setMusicArray, so the
                        // views stay as they were.
                        if (response == null || response == "") {
                            return;
                        }
                        Log.e("onResponsemore", response);
                        try {
                            JSONObject resObj = new JSONObject(response);
                            String flag = resObj.getString("flag");
                            String message = resObj.getString("message");
                            if (flag.equalsIgnoreCase("true")) {
                                Utils_POO.setMusicResDate(context);
                                Utils_POO.setMusicResponse(context, response);
                                setMusicArray(response);
                            } else {
                                setMusicArray(Utils_POO.getMusicResponse(context));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            setMusicArray(Utils_POO.getMusicResponse(context));
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                setMusicArray(Utils_POO.getMusicResponse(context));
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> parms = new HashMap<String, String>();
                parms.put("package_name", context.getPackageName());
                return parms;
            }
        };
        // Waits up to 60 seconds per attempt and keeps Volley's default retry count and backoff
        // multiplier.
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyRequestQueue.add(MyStringRequest);
    }

    /**
     * Binds both ad rows and track rows from the fragment's musicList and runs the download flow
     * for tracks that are not yet on disk. Adapter fields name, pos and flag carry the tapped
     * track into setDownloadDialog, the reward callbacks and the download task.
     */
    public class GridAdapter extends RecyclerView.Adapter<GridAdapter.MyViewHolder> implements RewardedVideoAdListener {
        /**
         * File name of the last tapped track, spaces removed and ".mp3" appended; the progress
         * dialog shows it, and onPostExecute rebuilds the path from it.
         */
        String name;
        /**
         * Position last tapped through rl_main; the whole-row listener acts only on the row whose
         * position matches. It starts at 0, so the first row responds before any rl_main tap.
         */
        int pos_old = 0;
        /**
         * Set by onRewarded and onRewardedVideoCompleted, and cleared by every other ad event, so
         * onRewardedVideoAdClosed starts a download only after a reward.
         */
        boolean onRewarded = false;
        Loading_POO_Dialog lodingAdsDialog;
        public final static int TYPE_AD = 0;
        public final static int TYPE_MUSIC = 1;

        /**
         * One holder type serves both layouts; views missing from the inflated layout come back
         * null from findViewById, so ad rows use only adViewLayout and track rows leave it alone.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView iv_play, iv_music, iv_music_pause;
            TextView tv_musicname, tv_musicduaration;
            LinearLayout rl_main;
            RelativeLayout playpauese;
            LinearLayout adViewLayout;
            TextView txtNoSpace;

            public MyViewHolder(View itemView) {
                super(itemView);
                rl_main = itemView.findViewById(R.id.rl_main);
                iv_play = itemView.findViewById(R.id.iv_play);
                iv_music = itemView.findViewById(R.id.iv_music);
                playpauese = itemView.findViewById(R.id.playpauese);
                iv_music_pause = itemView.findViewById(R.id.iv_music_pause);
                tv_musicname = itemView.findViewById(R.id.tv_musicname);
                tv_musicduaration = itemView.findViewById(R.id.tv_musicduaration);
                adViewLayout = itemView.findViewById(R.id.adViewLayout);
                txtNoSpace = itemView.findViewById(R.id.txtNoSpace);
            }
        }

        public GridAdapter() {
            lodingAdsDialog = new Loading_POO_Dialog();
            lodingAdsDialog.setCancelable(false);
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // getItemViewType only ever returns TYPE_AD or TYPE_MUSIC, so the default branch is
            // not reached by rows from this list.
            switch (viewType) {
                case TYPE_AD:
                    return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_layout_list_poo_native_banner_container, parent, false));
                case TYPE_MUSIC:
                    return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adepter_audio_poo, parent, false));
                default:
                    return null;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Rows built in setMusicArray always have type set to "audio" or "ad", so this
            // comparison never sees a null type.
            if (musicList.get(position).type.equalsIgnoreCase("ad")) {
                return TYPE_AD;
            } else {
                return TYPE_MUSIC;
            }
        }

        /**
         * Replaced on each setDownloadDialog call and passed into the download task's constructor,
         * so each task keeps the dialog it was created with.
         */
        private Dialog downloadDialog;
        private RoundedHorizontalProgressBar downloadProgress;
        private TextView download_progress;
        /**
         * Cleared by the dialog's cancel button and checked by the download loop on every chunk;
         * onPostExecute sets it back to true so the next download is not stopped at once.
         */
        private boolean flagstop = true;
        /**
         * pos is the list position of the track being fetched; flag is the third argument later
         * passed to onclick3, 1 from a whole-row tap and 0 from rl_main.
         */
        private int pos, flag;

        /**
         * Must run before a DownloadFileFromURL is built, because it assigns downloadDialog,
         * downloadProgress and download_progress, which the task's constructor then receives. The
         * dialog cannot be dismissed by touch or back, so bt_cancel is the only way to stop.
         */
        public void setDownloadDialog() {
            downloadDialog = new Dialog(context);
            downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            downloadDialog.setContentView(R.layout.download_poo_dialog);
            downloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            downloadDialog.setCanceledOnTouchOutside(false);
            downloadDialog.setCancelable(false);
            LottieAnimationView animationView = downloadDialog.findViewById(R.id.iv_Loading);
            // Lottie loads this animation by file name from the app's assets.
            animationView.setAnimation("loading.json");
            animationView.playAnimation();
            POO_MyPreferenceManager myPreferenceManager = new POO_MyPreferenceManager(context);
            // Fills the dialog's container with a native ad using the stored ID; both result
            // callbacks are empty, so the download goes ahead whether or not the ad loads.
            new Ads_POO_GlobalClassEveryTime().showAndLoadGoogleNative(context, myPreferenceManager.nadId(), downloadDialog.findViewById(R.id.container)
                    , true, 1, new POO_NativeAdListener() {
                        @Override
                        public void setNativeSuccess() {

                        }

                        @Override
                        public void setNativeFailed() {

                        }
                    });
            TextView tv_effect_name = downloadDialog.findViewById(R.id.tv_effect_name);
            tv_effect_name.setText(name);
            downloadProgress = downloadDialog.findViewById(R.id.rh_progress_bar);
            download_progress = downloadDialog.findViewById(R.id.download_progress);

            downloadDialog.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only raises the stop flag and closes the dialog; the background loop notices
                    // on its next chunk and breaks, and onPostExecute then deletes the partial
                    // file.
                    flagstop = false;
                    downloadDialog.cancel();
                }
            });
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            // A new preference manager and banner request are made on every bind, so a recycled ad
            // row loads its banner again.
            if (getItemViewType(position) == TYPE_AD) {
                POO_MyPreferenceManager preferenceManager = new POO_MyPreferenceManager(getActivity());
                new Ads_POO_GlobalClassEveryTime().showBannerAd(getActivity(), new admobCloseEvent_POO() {
                    @Override
                    public void setAdmobCloseEvent() {

                    }

                    @Override
                    public void setSuccess() {

                    }

                    @Override
                    public void setFailed() {

                    }
                }, preferenceManager.getGBannerID(), holder.adViewLayout);
            } else {
                holder.tv_musicname.setText(musicList.get(position).title + ".mp3");
                holder.tv_musicduaration.setText("( " + musicList.get(position).duration + " )");

                // The whole row acts only when this row was last selected through rl_main. It
                // passes 1 as the last argument where rl_main passes 0, and it does not refresh
                // the list.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pos_old == position) {
                            File folder = new File(Glob_POO.getOnlineMusicPath(context));
                            folder.mkdirs();
                            name = musicList.get(position).title.replaceAll(" ", "") + ".mp3";
                            File file = new File(folder, name);
                            // A file already in the music folder is handed over at once, with no
                            // dialog and no ad.
                            if (file.exists()) {
                                onClickAudio1.onclick3(file.getAbsolutePath(), position, 1);
                            } else {
                                // Playback is paused and released before the dialogs appear.
                                AudioWife.getInstance().pause();
                                AudioWife.getInstance().release();
                                pos = position;
                                flag = 1;

                                final Dialog premiumDialog = new Dialog(context);
                                premiumDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                premiumDialog.setContentView(R.layout.theme_premium_poo_dialog);
                                premiumDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                premiumDialog.setCanceledOnTouchOutside(false);
                                premiumDialog.setCancelable(false);

                                RelativeLayout bt_cancel = premiumDialog.findViewById(R.id.bt_cancel);
                                bt_cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        premiumDialog.dismiss();
                                    }
                                });

                                RelativeLayout bt_yes = premiumDialog.findViewById(R.id.bt_yes);
                                bt_yes.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        premiumDialog.dismiss();
                                        new POO_GeneralAdsPlacement(getActivity()).showGoogleRewardedVideo(true, new POO_GeneralAdsPlacement.rewardedCallback() {
                                            @Override
                                            public void callbackCall(boolean onRewardedVideoClosed, boolean onRewardedVideoCompleted) {
                                                // Either a closed or a completed video starts the
                                                // download, so closing the video early still fetches
                                                // the track.
                                                if (onRewardedVideoClosed || onRewardedVideoCompleted) {
                                                    setDownloadDialog();
                                                    String musicFolder = Glob_POO.getOnlineMusicPath(context);
                                                    String fileName = name.replaceAll(" ", "");

                                                    // The output path joins folder and file name as
                                                    // plain strings, unlike the File(folder, name) used
                                                    // for the existence check above.
                                                    new DownloadFileFromURL(musicList.get(position).assets, musicFolder + fileName, download_progress, musicList.get(position).assets_size, downloadProgress, downloadDialog).execute();
                                                }
                                            }
                                        });
                                    }
                                });
                                premiumDialog.show();
                            }
                        }
                    }
                });

                holder.rl_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records this row as selected before anything else, which arms the
                        // whole-row listener for this position.
                        pos_old = position;
                        File folder = new File(Glob_POO.getOnlineMusicPath(context));
                        folder.mkdirs();
                        name = musicList.get(position).title.replaceAll(" ", "") + ".mp3";
                        File file = new File(folder, name);
                        if (file.exists()) {
                            onClickAudio1.onclick3(file.getAbsolutePath(), position, 0);
                        } else {
                            AudioWife.getInstance().pause();
                            AudioWife.getInstance().release();
                            pos = position;
                            flag = 0;
                            final Dialog premiumDialog = new Dialog(context);
                            premiumDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            premiumDialog.setContentView(R.layout.theme_premium_poo_dialog);
                            premiumDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            premiumDialog.setCanceledOnTouchOutside(false);
                            premiumDialog.setCancelable(false);

                            RelativeLayout bt_cancel = premiumDialog.findViewById(R.id.bt_cancel);
                            bt_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    premiumDialog.dismiss();
                                }
                            });

                            RelativeLayout bt_yes = premiumDialog.findViewById(R.id.bt_yes);
                            bt_yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    premiumDialog.dismiss();
                                    new POO_GeneralAdsPlacement(getActivity()).showGoogleRewardedVideo(true, new POO_GeneralAdsPlacement.rewardedCallback() {
                                        @Override
                                        public void callbackCall(boolean onRewardedVideoClosed, boolean onRewardedVideoCompleted) {
                                            if (onRewardedVideoClosed || onRewardedVideoCompleted) {
                                                setDownloadDialog();
                                                String musicFolder = Glob_POO.getOnlineMusicPath(context);
                                                String fileName = name.replaceAll(" ", "");

                                                new DownloadFileFromURL(musicList.get(position).assets, musicFolder + fileName, download_progress, musicList.get(position).assets_size, downloadProgress, downloadDialog).execute();
                                            }
                                        }

                                    });
                                }
                            });

                            premiumDialog.show();
                        }
                        // Rebinds every row so the listeners capture the new pos_old; it runs even
                        // after the file was handed straight to the callback.
                        notifyDataSetChanged();
                    }
                });
            }
        }


        @Override
        public int getItemCount() {
            return musicList.size();
        }

        @Override
        public void onRewardedVideoAdLoaded() {
            onRewarded = false;
        }

        @Override
        public void onRewardedVideoAdOpened() {
            onRewarded = false;
        }

        @Override
        public void onRewardedVideoStarted() {
            onRewarded = false;
        }

        /**
         * Downloads musicList.get(pos) only when a reward was granted since the last reset, using
         * the name and pos left by the latest tap.
         */
        @Override
        public void onRewardedVideoAdClosed() {
            if (onRewarded) {
                setDownloadDialog();
                String musicFolder = Glob_POO.getOnlineMusicPath(context);
                String fileName = name.replaceAll(" ", "");

                new DownloadFileFromURL(musicList.get(pos).assets, musicFolder + fileName, download_progress, musicList.get(pos).assets_size, downloadProgress, downloadDialog).execute();
            }
        }

        @Override
        public void onRewarded(RewardItem rewardItem) {
            onRewarded = true;
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {
            onRewarded = false;
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int i) {
            onRewarded = false;
        }

        @Override
        public void onRewardedVideoCompleted() {
            onRewarded = true;
        }

        /**
         * Streams one track to outputPath off the main thread and reports percent progress to the
         * dialog. Its downloadDialog and downloadProgress fields shadow the adapter's fields of
         * the same names, while flagstop, name, pos and flag are read from the adapter.
         */
        class DownloadFileFromURL extends AsyncTask<String, String, String> {
            String musicUrl;
            String outputPath;
            TextView txtProgress;
            int musicSize;
            RoundedHorizontalProgressBar downloadProgress;
            Dialog downloadDialog;
            /**
             * Holds the last read result after the loop; it is -1 only when the stream was read to
             * the end, which onPostExecute uses to tell a full download from a stopped one.
             */
            int count;

            DownloadFileFromURL(String musicUrl, String outputPath, TextView txtProgress, int musicSize, RoundedHorizontalProgressBar downloadProgress, Dialog downloadDialog) {
                this.outputPath = outputPath;
                this.musicUrl = musicUrl;
                this.txtProgress = txtProgress;
                this.musicSize = musicSize;
                this.downloadProgress = downloadProgress;
                this.downloadDialog = downloadDialog;
            }

            /**
             * Before starting background thread
             * Show Progress Bar Dialog
             */
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                downloadDialog.show();
            }

            /**
             * Downloading file in background thread
             */
            @Override
            protected String doInBackground(String... params) {
                try {
                    // Both paths are made canonical so that ".." segments in a title are resolved
                    // before the prefix test. A name that resolves outside the music folder throws
                    // here, nothing is written, and a failure toast follows.
                    String baseDir = new File(Glob_POO.getOnlineMusicPath(context)).getCanonicalPath();
                    String targetPath = new File(outputPath).getCanonicalPath();
                    if (!targetPath.startsWith(baseDir + File.separator)) {
                        throw new java.io.IOException("Output path outside music folder: " + outputPath);
                    }
                    URL url = new URL(musicUrl);
                    URLConnection conection = url.openConnection();
                    conection.connect();

                    // Try-with-resources closes both streams however the loop ends, including on a
                    // stop or an exception.
                    try (InputStream input = new BufferedInputStream(conection.getInputStream(), 8192);
                         OutputStream output = new FileOutputStream(outputPath)) {
                        byte data[] = new byte[1024];
                        long total = 0;
                        while ((count = input.read(data)) != -1) {
                            if (flagstop) {
                                total += count;
                                // Percent is computed from the size given by the server, not from
                                // the bytes actually received: 50000 of 200000 bytes publishes
                                // "25". A size smaller than the real file can push this past 100.
                                publishProgress("" + (int) ((total * 100) / musicSize));
                                output.write(data, 0, count);
                            } else {
                                break;
                            }
                        }
                        output.flush();
                    }
                } catch (Exception e) {
                    Log.e("Error: ", e.getMessage());
                    return e.toString();
                }
                // Null means success; any exception returns its text, which onPostExecute uses
                // only to decide whether to show the failure toast.
                return null;
            }

            /**
             * Updating progress bar
             */
            protected void onProgressUpdate(String... progress) {
                try {
                    // Values above 100 are shown as a full bar and "100%" rather than passed on as
                    // they are.
                    if (Integer.parseInt(progress[0]) <= 100) {
                        downloadProgress.setProgress(Integer.parseInt(progress[0]));
                        txtProgress.setText(Integer.parseInt(progress[0]) + "%");
                    } else {
                        downloadProgress.setProgress(100);
                        txtProgress.setText("100%");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d("Downloading Progress", "===>>>>" + Integer.parseInt(progress[0]));
            }

            @Override
            protected void onPostExecute(String errorMessage) {
                // after completion and not cancel
                if (new File(outputPath).exists() && flagstop && count == -1) {
                    try {
                        downloadDialog.dismiss();
                        File folder = new File(Glob_POO.getOnlineMusicPath(context));
                        folder.mkdirs();
                        File file = new File(folder, name.replaceAll(" ", ""));
                        // The path is built again from name rather than taken from outputPath, so
                        // it points to a file only while name still refers to the downloaded
                        // track.
                        onClickAudio1.onclick3(file.getAbsolutePath(), pos, flag);
                    } catch (Error e) {
                        Log.e("IOEXCEPTION: ", e.toString());
                    }
                } else if (new File(outputPath).exists()) {
                    flagstop = true;
                    downloadProgress.setProgress(0);
                    txtProgress.setText("0 %");
                    new File(outputPath).delete();
                    downloadDialog.dismiss();
                } else {
                    // nothing was written: the connection failed or was cancelled before the file opened
                    flagstop = true;
                    downloadDialog.dismiss();
                }
                // Shown in addition to whichever branch ran, so a failure after the file opened
                // both deletes it and shows the toast.
                if (errorMessage != null) {
                    Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Implemented by whoever receives the chosen track: filePath is the absolute path in the music
     * folder, pos its list position, and the last argument is 0 or 1 depending on which part of
     * the row was tapped.
     */
    public interface onClickAudio3 {
        public void onclick3(String filePath, int pos, int fav);
    }
}
