/*
 * Lists downloadable sticker packs in a RecyclerView, with native ad rows mixed in, and downloads
 * a pack after a rewarded video. A tap on a sticker row stores the row in the pos and sticker
 * fields and opens a confirm dialog. Accepting shows the rewarded video; when it closes or
 * rewards, the target paths are checked, setDownloadDialog builds the progress dialog, and
 * DownloadFileFromURL streams the zip to disk. On a complete download the task unzips the pack
 * into the sticker folder, deletes the zip and finishes the host Activity with the pack name as
 * its result. The flagstop field is shared: the dialog's cancel button clears it, the download
 * loop reads it, and onPostExecute sets it again.
 */
package com.renteren.ultimatevvideoosmaker.Adapters_poo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renteren.ultimatevvideoosmaker.MyApplication_POO;
import com.renteren.ultimatevvideoosmaker.R;
import com.renteren.ultimatevvideoosmaker.Util_poo.File_POO_ZipOperation;
import com.renteren.ultimatevvideoosmaker.Util_poo.Glob_POO;
import com.renteren.ultimatevvideoosmaker.Util_poo.Loading_POO_Dialog;
import com.renteren.ultimatevvideoosmaker.jks_poo.interfaces_poo.POO_NativeAdListener;
import com.renteren.ultimatevvideoosmaker.jks_poo.main_poo.Ads_POO_GlobalClassEveryTime;
import com.renteren.ultimatevvideoosmaker.jks_poo.poo_utils.POO_MyPreferenceManager;
import com.renteren.ultimatevvideoosmaker.poo_AdApi.POO_GeneralAdsPlacement;
import com.renteren.ultimatevvideoosmaker.poo_Model.POO_DownlaodSticker;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class Sticker_POO_StoreAdP extends RecyclerView.Adapter<Sticker_POO_StoreAdP.MyViewHolder> {

    boolean onRewarded=false;


    Loading_POO_Dialog lodingAdsDialog;

    private List<POO_DownlaodSticker> stickerList = new ArrayList<>();
    private TextView dowload_progress;
    private Dialog dowloadDialog;
    /**
     * True while a download may continue. The cancel button in setDownloadDialog sets it to false,
     * and onPostExecute sets it back to true in its cancelled and failed branches so that the next
     * download can run.
     */
    private boolean flagstop = true;
    private RoundedHorizontalProgressBar dowloadProgress;
    Activity context;
    private POO_DownlaodSticker sticker;
    private int pos;

    /**
     * Inserts an "ad" entry before every storeNativeCount-th sticker, but never before the first.
     * For example, with storeNativeCount 4 and 10 stickers, ads go before index 4 and index 8,
     * giving 0-3, ad, 4-7, ad, 8-9, which is 12 rows. When the list has storeNativeCount items or
     * fewer, one ad is added at the end, so an empty list still shows a single ad row.
     */
    public Sticker_POO_StoreAdP(Activity activity, List<POO_DownlaodSticker> list) {
        this.context = activity;

        List<POO_DownlaodSticker> newTagList = new ArrayList<>();

        if (list.size() > MyApplication_POO.storeNativeCount) {
            for (int i = 0; i < list.size(); i++) {
                if (newTagList.size() != 0) {
                    if (i % MyApplication_POO.storeNativeCount == 0) {
// native ad
                        POO_DownlaodSticker obj = new POO_DownlaodSticker();
                        obj.setType("ad");
                        newTagList.add(obj);

                    }
                }
                newTagList.add(list.get(i));
            }
        } else {
            newTagList.addAll(list);
            POO_DownlaodSticker obj = new POO_DownlaodSticker();
            obj.setType("ad");
            newTagList.add(obj);

        }

        stickerList.clear();
        stickerList.addAll(newTagList);

        lodingAdsDialog=new Loading_POO_Dialog();
        lodingAdsDialog.setCancelable(false);
    }

    /**
     * View type 0 inflates the native ad container and type 1 the sticker row. getItemViewType
     * only ever returns 0 or 1, so the null branch is not reached through it.
     */
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate( R.layout.ad_poo_layout_list_native_container, viewGroup, false));
        }
        if (viewType != 1) {
            return null;
        }
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate( R.layout.down_poo_load_sticker, viewGroup, false));
    }

    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        if (getItemViewType(position) == 0) {


            // The native ad unit id is read from preferences on each bind, and the ad is loaded
            // into the holder's container FrameLayout.
            POO_MyPreferenceManager preferenceManager=new POO_MyPreferenceManager(context);
            String nativeAdId = preferenceManager.nadId();

            Ads_POO_GlobalClassEveryTime adsClass = new Ads_POO_GlobalClassEveryTime();



            adsClass.showAndLoadGoogleNative(context, nativeAdId, myViewHolder.container, true, 1,
                    new POO_NativeAdListener() {
                        @Override
                        public void setNativeFailed() {

                        }

                        @Override
                        public void setNativeSuccess() {

                        }
                    });

        } else {
            // Rows that are not ads show the icon URL through Glide with disk caching enabled,
            // plus the sticker name.
            Glide.with(this.context).load(this.stickerList.get(position).getIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).into(myViewHolder.effectItem);
            myViewHolder.stickerName.setText(stickerList.get(position).getName());
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    // pos and sticker are adapter-wide fields that the later download and
                    // onPostExecute read. Only the most recently tapped sticker is tracked.
                    pos = position;
                    // The captured position is the one passed when the row was bound. The sticker
                    // field set here is read later by the rewarded-video callback.
                    sticker = stickerList.get(position);

                    final Dialog dialog = new Dialog(context);
                    // FEATURE_NO_TITLE must be set before setContentView.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.sticker_premium_dialog_poo);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    dialog.findViewById(R.id.bt_yes).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            dialog.dismiss();

                            // Download starts once the rewarded video was watched or closed
                            new POO_GeneralAdsPlacement(context).showGoogleRewardedVideo(true, (isClosed, isRewarded) -> {
                                if (isRewarded || isClosed) {
                                    // The entry name is the sticker name with its spaces removed.
                                    // It names both the downloaded zip and the unzip folder.
                                    String downloadDir = Glob_POO.getDownloadDirectoryPath(context);
                                    String stickerDir = Glob_POO.getStickerPath(context);
                                    String entryName = sticker.getName().replaceAll(" ", "");
                                    // Both the zip file and the unzip folder must resolve inside
                                    // their base directories. For example, a name of ".." would
                                    // canonicalize to the base's parent, fail the check, and stop
                                    // the download before any dialog appears.
                                    if (!isInsideFolder(downloadDir, downloadDir + entryName)
                                            || !isInsideFolder(stickerDir, stickerDir + entryName + File.separator)) {
                                        Log.e("Error: ", "Invalid sticker name: " + sticker.getName());
                                        return;
                                    }

                                    // Must run before the task is built, because it assigns the
                                    // dialog, progress bar and text view fields that are passed to
                                    // the constructor.
                                    setDownloadDialog();
                                    new DownloadFileFromURL(sticker.getZip(), downloadDir + entryName, dowload_progress, sticker.getZipSize(), dowloadProgress, dowloadDialog).execute();
                                }
                            });

                        }

                    });


                    dialog.show();
                }
            });
        }
    }

    /**
     * Canonical paths resolve ".." segments and symlinks before the prefix test. The separator
     * added to the prefix stops a sibling from matching. For example, base "/s/stick" gives the
     * prefix "/s/stick/", so "/s/sticker2" fails and "/s/stick/a" passes. If canonicalization
     * throws, the path is treated as outside the base.
     */
    private static boolean isInsideFolder(String base, String path) {
        try {
            String basePath = new File(base).getCanonicalPath();
            String targetPath = new File(path).getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return targetPath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    public int getItemViewType(int position) {
        // An entry counts as an ad when its type equals "ad" in any letter case. The constructor
        // gives inserted ad rows exactly that type.
        if (this.stickerList.get(position).getType().equalsIgnoreCase("ad")) {
            return 0;
        }
        return 1;
    }

    /**
     * Builds a new download dialog on each call, shows the name of the sticker at pos, and stores
     * the progress views in fields for the next task. Nothing is shown here; the task's
     * onPreExecute shows the dialog.
     */
    public void setDownloadDialog() {
        this.dowloadDialog = new Dialog(this.context);
        this.dowloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dowloadDialog.setContentView(R.layout.download_dialog_sticker_poo);
        this.dowloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.dowloadDialog.setCanceledOnTouchOutside(false);
        LottieAnimationView lottieAnimationView = this.dowloadDialog.findViewById(R.id.iv_Loading);
        lottieAnimationView.setAnimation("loading.json");
        lottieAnimationView.playAnimation();
        this.dowloadDialog.setCancelable(false);
        ((TextView) this.dowloadDialog.findViewById(R.id.tv_effect_name)).setText(this.stickerList.get(this.pos).getName());
        this.dowloadProgress = this.dowloadDialog.findViewById(R.id.rh_progress_bar);
        this.dowload_progress = this.dowloadDialog.findViewById(R.id.download_progress);
        this.dowloadDialog.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Clearing flagstop ends the read loop at its next check. The partial file is then
                // cleaned up by onPostExecute.
                flagstop = false;
                dowloadDialog.cancel();
            }
        });
    }

    public int getItemCount() {
        return this.stickerList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView effectItem;
        LinearLayout banner_container;
        FrameLayout container;
        TextView stickerName;
        TextView txtNoSpace;

        public MyViewHolder(View view) {
            super(view);
            this.effectItem = view.findViewById(R.id.effectItem);
            this.stickerName = view.findViewById(R.id.stickerName);
            this.banner_container=view.findViewById(R.id.banner_container);
            this.txtNoSpace=view.findViewById(R.id.txtNoSpace);
            container=view.findViewById(R.id.container);
        }
    }

    /**
     * Runs one zip download. The count field keeps the last read result, so onPostExecute can tell
     * a finished stream (count is -1) from a loop that stopped on cancel.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        int count;

        String outputPath;
        String zipUrl;
        TextView txtprogress;
        int zipSize;
        RoundedHorizontalProgressBar progressBar;
        Dialog dialog;

        DownloadFileFromURL(String zipUrl, String outputPath, TextView textView, int zipSize, RoundedHorizontalProgressBar progressBar, Dialog dialog) {
            this.outputPath = outputPath;
            this.zipUrl = zipUrl;
            this.txtprogress = textView;
            this.zipSize = zipSize;
            this.progressBar = progressBar;
            this.dialog = dialog;
        }

        protected void onPreExecute() {
            super.onPreExecute();
            this.dialog.show();
        }

        protected String doInBackground(String... params) {
            try {
                URL url = new URL(this.zipUrl);
                URLConnection connection = url.openConnection();
                connection.connect();
                // The length reported by the server is not used. Percentages come from the zipSize
                // given to the constructor.
                connection.getContentLength();
                // try-with-resources closes both streams even when a read, a write or the division
                // throws. The file is created here, so a failure before this point leaves nothing
                // on disk.
                try (InputStream input = new BufferedInputStream(connection.getInputStream(), 8192);
                     OutputStream output = new FileOutputStream(this.outputPath)) {
                    byte[] buffer = new byte[1024];
                    long total = 0;
                    // Stops at end of stream or when the user cancels
                    while ((this.count = input.read(buffer)) != -1 && flagstop) {
                        total += this.count;
                        // The arithmetic is done in long to avoid int overflow. For example, 512000
                        // bytes read of a 1024000-byte zipSize gives 50. A zipSize of 0 throws
                        // ArithmeticException, which the catch below logs and reports as a failure.
                        // A zipSize smaller than the real file gives values above 100.
                        publishProgress("" + ((int) ((100 * total) / this.zipSize)));
                        output.write(buffer, 0, this.count);
                    }
                    output.flush();
                }
            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());
                // A non-null result makes onPostExecute show the failure toast. A normal or
                // cancelled finish returns null.
                return e.toString();
            }
            return null;
        }

        public void onProgressUpdate(String... progress) {
            try {
                // Values above 100, which come from a zipSize smaller than the real file, are
                // clamped. For example, 150 shows as a full bar and "100%".
                if (Integer.parseInt(progress[0]) <= 100) {
                    this.progressBar.setProgress(Integer.parseInt(progress[0]));
                    this.txtprogress.setText(Integer.parseInt(progress[0]) + "%");
                } else {
                    this.progressBar.setProgress(100);
                    this.txtprogress.setText("100%");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d("Downloading Progress", "===>>>>" + Integer.parseInt(progress[0]));
        }

        public void onPostExecute(String errorMessage) {

            // A download counts as successful only if the file exists, the user did not cancel,
            // and the stream reached its end. A read error after the file was opened leaves count
            // positive, so that case falls to the next branch.
            if (new File(this.outputPath).exists() && flagstop && this.count == -1) {
                try {
                    String stcikerPath = Glob_POO.getStickerPath(context);
                    // The folder name is rebuilt from the entry at pos with its spaces removed,
                    // matching the entry name used in onBindViewHolder.
                    String folderName = stcikerPath + stickerList.get(pos).getName().replaceAll(" ", "") + File.separator;
                    // The unzip target is checked again because the folder name is rebuilt here
                    // from stickerList at pos.
                    if (!isInsideFolder(stcikerPath, folderName)) {
                        new File(this.outputPath).delete();
                        this.dialog.dismiss();
                        return;
                    }
                    File_POO_ZipOperation.unzip(this.outputPath, folderName);
                    Log.d("DELETED ", " " + new File(this.outputPath).delete());
                    this.dialog.dismiss();
                    Intent intent = new Intent();
                    intent.putExtra("result", stickerList.get(pos).getName().replaceAll(" ", ""));
                    // The "result" extra is the sticker name without spaces, which matches the
                    // folder it was unzipped into.
                    context.setResult(Activity.RESULT_OK, intent);
                    context.finish();
                } catch (Error error) {
                    Log.e("IOEXCEPTION: ", error.toString());
                }
            } else if (new File(this.outputPath).exists()) {
                flagstop = true;
                this.progressBar.setProgress(0);
                this.txtprogress.setText("0 %");
                new File(this.outputPath).delete();
                this.dialog.dismiss();

            } else {
                // Nothing was written: the connection failed or was cancelled before the file opened.
                flagstop = true;
                this.dialog.dismiss();
            }
            // The toast shows only when doInBackground returned an exception string. A user cancel
            // produces no toast.
            if (errorMessage != null) {
                Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show();
            }

        }
    }

}
