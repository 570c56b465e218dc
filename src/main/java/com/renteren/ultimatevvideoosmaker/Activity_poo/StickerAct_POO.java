/*
 * Fetches the sticker store's pack list with one Volley POST that carries the app's package name.
 * Back on the main thread, it parses the answer into POO_DownlaodSticker items for a
 * Sticker_POO_StoreAdP on the vertical list. A network error, a reply whose flag is not "true" and
 * any JSON that fails to parse all end the same way: the noInternet view is shown and the list
 * keeps no adapter.
 */
package com.renteren.ultimatevvideoosmaker.Activity_poo;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.renteren.ultimatevvideoosmaker.Adapters_poo.Sticker_POO_StoreAdP;
import com.renteren.ultimatevvideoosmaker.BuildConfig;
import com.renteren.ultimatevvideoosmaker.R;
import com.renteren.ultimatevvideoosmaker.poo_Model.POO_DownlaodSticker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the sticker store's packs from the backend. The adapter downloads a tapped pack and hands
 * its name back to the caller as "result".
 */
public class StickerAct_POO extends AppCompatActivity {
    /**
     * Left package-private; the store test sets its own adapter through it.
     */
    RecyclerView stickerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_poo);
        stickerList = findViewById(R.id.sticker_list);
        stickerList.setLayoutManager(new LinearLayoutManager(this));
        // Volley delivers both listeners on the main thread, so setStickers and showNoInternet may
        // touch views directly.
        StringRequest request = new StringRequest(Request.Method.POST, BuildConfig.MAIN_BASE_URL + "Get_Sticker",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        setStickers(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showNoInternet();
            }
        }) {
            // For a POST, Volley form-encodes this map as the request body.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("package_name", getPackageName());
                return params;
            }
        };
        Volley.newRequestQueue(this).add(request);
    }

    private void setStickers(String response) {
        try {
            JSONObject resObj = new JSONObject(response);
            // A missing flag throws here and lands in the catch below.
            if (!resObj.getString("flag").equalsIgnoreCase("true")) {
                showNoInternet();
                return;
            }
            JSONArray data = resObj.getJSONArray("data");
            List<POO_DownlaodSticker> list = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.getJSONObject(i);
                POO_DownlaodSticker sticker = new POO_DownlaodSticker();
                // Every parsed item gets type "sticker". A missing or wrongly typed field throws
                // and drops the whole list, not just that item.
                sticker.setType("sticker");
                sticker.setName(item.getString("name"));
                sticker.setIcon(item.getString("icon"));
                sticker.setZip(item.getString("zip"));
                sticker.setZipSize(item.getInt("zip_size"));
                list.add(sticker);
            }
            // Set only after the whole array has parsed, so a bad item leaves no half list behind.
            stickerList.setAdapter(new Sticker_POO_StoreAdP(this, list));
        } catch (JSONException e) {
            showNoInternet();
        }
    }

    /**
     * Only reveals the message; the request is not retried.
     */
    private void showNoInternet() {
        findViewById(R.id.noInternet).setVisibility(View.VISIBLE);
    }
}
