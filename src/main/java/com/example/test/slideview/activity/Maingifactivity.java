/*
 * Shows a three-column grid of remote images for the category passed in the launching Intent's
 * "category" extra. onCreate picks the adapter and the viewer class from that category, and for
 * "stickers" or "wallpapers" it calls fetchImages. fetchImages downloads one JSON array, takes the
 * entry whose "type" matches, and expands its name, extension and count into numbered URLs in the
 * shared images list, then notifies the adapter. The ext, count and imageurl fields written by
 * that response are the values a tap forwards to the full-screen viewer, so a tap before the
 * response arrives sends "" and 0.
 */
package com.example.test.slideview.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.example.test.slideview.ImageViewPager;
import com.example.test.slideview.ImageViewPagerwall;
import com.example.test.slideview.adapter.GalleryAdapter;
import com.example.test.slideview.adapter.GalleryAdapterWallpaper;
import com.example.test.slideview.adapter.GalleryMore;
import com.example.test.slideview.app.AppController;
import com.example.test.slideview.model.Image;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import emoicons.com.slides.R;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Grid of online stickers or wallpapers, chosen by the "category" extra
 */

public class Maingifactivity extends AppCompatActivity {

    /**
     * Log tag for the response dump and for parsing and network errors.
     */
    private String TAG = Maingifactivity.class.getSimpleName();
   /**
    * One JSON index serves both categories; its array holds one entry per content type, told apart
    * in fetchImages by the entry's "type" field.
    */
   private static final String endpoint = "http://www.gifhost.example/json/gif/funnygif.json";
   /**
    * ext, count and imageurl hold the matched entry's "ext", "count" and "name" after a response.
    * Until then they keep these initial values.
    */
   String ext="";
   int count=0;
   String imageurl="";
    /**
     * Backing list shared by reference with whichever adapter onCreate creates. fetchImages clears
     * and refills this same object, so it must not be replaced by a new list.
     */
    private ArrayList<Image> images;
    /**
     * Only one of wallAdapter and mAdapter is created, chosen by Pagename. The response handler
     * picks which one to notify with the same test.
     */
    private GalleryAdapterWallpaper wallAdapter;
    private GalleryMore mAdapter;
    private RecyclerView recyclerView;
    RecyclerView.LayoutManager mLayoutManager;
    /**
     * Zero-based grid position of the last tap, sent to the viewer as "id".
     */
    private int selectedPosition;
    String url;

    /**
     * The timestamped name is fixed once, when the activity object is constructed, and stays the
     * same for this instance.
     */
    File file = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "img" + System.currentTimeMillis() + ".png"
    );

    /**
     * Category from the "category" extra. It decides the adapter, viewer class, title and which
     * JSON entry is fetched.
     */
    String Pagename="";


    InterstitialAd mInterstitialAd;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme runs before super.onCreate and setContentView so the inflated views take
        // AppThemecompat.
        setTheme(R.style.AppThemecompat);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gridmain);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);




        recyclerView = findViewById(R.id.recycler_view);

        getIntent().getExtras().getString("urllink");

        images = new ArrayList<>();

        Pagename=getIntent().getExtras().getString("category");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

        // Starts loading the interstitial early so it may already be loaded when back is pressed.
        requestNewInterstitial();

        mLayoutManager = new GridLayoutManager(getApplicationContext(),3);

        // A "wallpapers" category gets GalleryAdapterWallpaper; every other value gets
        // GalleryMore. The notify step in fetchImages must use the same test.
        if(Pagename.equals("wallpapers")){
            wallAdapter = new GalleryAdapterWallpaper(getApplicationContext(), images);
            recyclerView.setAdapter(wallAdapter);
        }
        else {
            mAdapter = new GalleryMore(getApplicationContext(), images);
            recyclerView.setAdapter(mAdapter);
        }

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnItemTouchListener(new GalleryAdapter.RecyclerTouchListener(getApplicationContext(), recyclerView, new GalleryAdapter.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Grid position p shows file number p+1, because fetchImages numbers URLs from 1
                // and appends them in order. For example, position 0 is imageurl + "1." + ext.
                selectedPosition = position;
                Intent i;


                if(Pagename.equals("wallpapers"))
                { i = new Intent(getApplicationContext(), ImageViewPagerwall.class);}
                else {
                    i = new Intent(getApplicationContext(), ImageViewPager.class);
                }
                // The viewer gets the prefix, extension and count from which fetchImages built the
                // URLs, not the list itself.
                i.putExtra("picture",imageurl);
                i.putExtra("ext",ext);
                i.putExtra("page","online");
                i.putExtra("id",selectedPosition);
                i.putExtra("count",count);
                startActivity(i);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
      // Only "stickers" and "wallpapers" set a title and trigger a fetch. Any other category
      // leaves the grid empty.
      if(Pagename.equals("stickers")){
          getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Stickers</font>"));

         fetchImages("stickers");
      }else  if(Pagename.equals("wallpapers"))
      {
          getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Wallpapers</font>"));
          fetchImages("wallpapers");
      }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Opens the store details page through a chooser.
            case R.id.action_rate:

                Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse("market://details?id="+
                                "com.example.funnygif"));
                startActivity(Intent.createChooser(goToMarket, "Select"));
                return true;
            // Home in the action bar closes this activity and shows no interstitial, unlike the
            // back button.
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_name:
                // Shares a plain-text recommendation with a store link through a chooser.
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"My application name");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" +"https://play.google.com/store/apps/details?id=com.example.funnygif&hl=en");
                startActivity(Intent.createChooser(sharingIntent, "choose one"));

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * The listener is replaced on each press. If an ad is loaded it is shown and the activity
     * finishes only when the ad closes; otherwise it finishes at once. super.onBackPressed is not
     * called, so finish is the only exit.
     */
    @Override
    public void onBackPressed() {
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else{
            finish();}
        // Runs in both branches, after show or finish.
        requestNewInterstitial();
    }
    private void requestNewInterstitial() {
        // Each call builds a fresh request carrying the test-device marker and starts a new load
        // on the shared interstitial.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);

    }
    /**
     * fetching images by making http call
     */
    private void fetchImages(final String type) {
        // The request goes through AppController's queue. Volley delivers both listeners on the
        // main thread, which is why the list and adapter are changed directly in them.
        JsonArrayRequest req = new JsonArrayRequest(endpoint,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Log.d(TAG, response.toString());

                        // Clearing first stops a repeated response from appending duplicates.
                        images.clear();

                        // Every entry is scanned, and a match overwrites the three fields, so if
                        // several entries share the type the last one wins. An entry missing a key
                        // is logged and skipped. Fields read before the failing key keep their new
                        // values.
                        for (int i = 0; i < response.length(); i++) {
                            try {

                                JSONObject object = response.getJSONObject(i);
                                if(type.equals(object.getString("type"))) {

                                    ext=object.getString("ext");
                                    count=object.getInt("count");
                                    imageurl=object.getString("name");
                                }

                            } catch (JSONException e) {
                                Log.e(TAG, "Json parsing error: " + e.getMessage());
                            }
                        }
                        // Example: name "base/", ext "png", count 3 gives base/1.png, base/2.png
                        // and base/3.png. If no entry matched, count keeps its earlier value (0 on
                        // first load) and the list stays empty.
                        for (int i=1; i<=count; i++) {
                            try {
                                String url= imageurl+i+"."+ext;

                            Image image = new Image();
                            image.setSmall(url);
                            images.add(image);}
                             catch (Exception e) {
                                    Log.e(TAG, "Json parsing error: " + e.getMessage());
                            }

                        }

                        // notify data changes to list adapter
                        if(Pagename.equals("wallpapers")) {
                            wallAdapter.notifyDataSetChanged();
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failures are only logged, so the grid stays as it was and no retry is
                        // made.
                        Log.e(TAG, "Error: " + error.getMessage());
                    }
                });

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(req);
    }


}
