/*
 * Builds the main GIF grid, loads banner and interstitial ads, and checks storage permissions.
 * onCreate builds a three-column grid on GalleryDrawableAdapter and fetches the "gif" entry from
 * the JSON index. It then asks for any storage permission not yet granted. The response handler
 * expands the matched entry into numbered URLs in the shared images list. A tap forwards the
 * prefix, extension, count and position to ImageViewPager. If the user denies a requested
 * permission, a toast is shown and the activity finishes.
 */
package com.example.test.slideview.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.example.test.slideview.ImageViewPager;
import com.example.test.slideview.adapter.GalleryAdapter;
import com.example.test.slideview.adapter.GalleryDrawableAdapter;
import com.example.test.slideview.app.AppController;
import com.example.test.slideview.model.Image;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import emoicons.com.slides.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Grid of online GIF images; asks for storage permissions on start
 */
public class TopActivity extends AppCompatActivity {

    /**
     * The same JSON index as the sticker and wallpaper grid. This screen reads only its "gif"
     * entry.
     */
    private static final String endpoint = "http://www.gifhost.example/json/gif/funnygif.json";
    /**
     * ext, count and imageurl are filled from the matched entry's "ext", "count" and "name". A tap
     * before the response arrives forwards "" and 0.
     */
    String ext="";
    int count=0;
    String imageurl="";
    /**
     * Backing list shared by reference with mAdapter. fetchImages clears and refills this object
     * in place.
     */
    private ArrayList<Image> images;
    private GalleryDrawableAdapter mAdapter;
    private RecyclerView recyclerView;
    /**
     * Zero-based grid position of the last tap, sent to the viewer as "id".
     */
    private int selectedPosition;
    String url;
TabLayout tablayout;
    InterstitialAd mInterstitialAd;

    /**
     * Request code passed to requestPermissions. onRequestPermissionsResult acts only on this
     * code.
     */
    public static final int MULTIPLE_PERMISSIONS = 10;

    /**
     * Both storage permissions are checked together. Only the ones not yet granted are requested.
     */
    String[] permissions= new String[]{
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView, so the inflated layout uses AppThemecompat.
        setTheme(R.style.AppThemecompat);
        setContentView(R.layout.activity_gridmain);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);


        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The app-name title set here is replaced later in onCreate by the fixed "GIF" title.
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">"+getResources().getString(R.string.app_name)+"</font>"));

        recyclerView = findViewById(R.id.recycler_view);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        // Starts the first interstitial load so one may be ready when back is pressed.
        requestNewInterstitial();



        images = new ArrayList<>();
        // Any exception while building the adapter or wiring the grid is logged, and onCreate goes
        // on to the fetch.
        try {

            mAdapter = new GalleryDrawableAdapter(getApplicationContext(), images);

            GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);
            recyclerView.addOnItemTouchListener(new GalleryAdapter.RecyclerTouchListener(this, recyclerView, new GalleryAdapter.ClickListener() {
                @Override
                public void onClick(View view, int position) {
                    // Grid position p shows file number p+1, because URLs are numbered from 1 in
                    // append order. For example, position 2 is imageurl + "3." + ext.
                    selectedPosition = position;
                    Intent i = new Intent(getApplicationContext(), ImageViewPager.class);

                    // Sends the pieces from which fetchImages built the URLs, not the list itself.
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
        }
        catch (Exception e) {
            Log.e("GifHeaderParser", "Json parsing error: " + e.getMessage());
        }

        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">GIF</font>"));
            // Runs before the permission check, so the grid loads even while the permission dialog
            // is open.
            fetchImages("gif");

    // The return value triggers nothing here. When a permission is missing, the dialog's outcome
    // arrives later in onRequestPermissionsResult.
    if (checkPermissions()) {

    }



    }

    /**
     * Collects each permission not yet granted. If any are missing, it requests just those under
     * MULTIPLE_PERMISSIONS and returns false; otherwise it returns true. For example, with write
     * granted and read not, only read is requested.
     */
    private boolean checkPermissions() {
        int result;
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p:permissions) {
            result = ContextCompat.checkSelfPermission(this,p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),MULTIPLE_PERMISSIONS );
            return false;
        }
        return true;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MULTIPLE_PERMISSIONS:{
                // Android hands back an empty grantResults when the request is interrupted; that
                // case is ignored and the activity stays open.
                if (grantResults.length > 0) {
                    String permissionsDenied = "";
                    // The index is bounded by both arrays. The first denial shows one toast,
                    // finishes, and breaks, so later results are not examined.
                    for (int j = 0; j < permissions.length && j < grantResults.length; j++) {
                        if(grantResults[j] == PackageManager.PERMISSION_DENIED){
                            permissionsDenied += "\n" + permissions[j];

                            Toast.makeText(this,"Oops you just denied the permission",Toast.LENGTH_LONG).show();
                            finish();
                            break;
                        }
                    }
                }
                return;
            }
        }
    }
    /**
     * Each call builds a fresh request with the test-device marker and reloads the shared
     * interstitial.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);

    }
    /**
     * The listener is replaced on each press. A loaded ad is shown and finish waits for it to
     * close; otherwise the activity finishes at once. The reload below runs in both cases, and
     * super.onBackPressed is not called.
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
        requestNewInterstitial();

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
            // Home closes the activity directly, without the interstitial that back shows.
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
    /**
     * Inflates the shared menu resource; returning true makes it visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
    /**
     * fetching images by making http call
     */

    private void fetchImages(final String type) {

        // Queued through AppController. Volley runs both listeners on the main thread, so the list
        // and adapter are updated directly there.
        JsonArrayRequest req = new JsonArrayRequest(endpoint,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Log.d("GifHeaderParser", response.toString());
                        // Clearing first stops a repeated response from appending duplicates.
                        images.clear();
                        // Each entry whose "type" equals the argument overwrites the three fields,
                        // so the last match wins. An entry missing a key is logged and skipped,
                        // though fields read before the failure keep their new values.
                        for (int i = 0; i < response.length(); i++) {
                            try {
                                JSONObject object = response.getJSONObject(i);
                                if(type.equals(object.getString("type"))) {
                                    ext = object.getString("ext");
                                    count = object.getInt("count");
                                    imageurl=object.getString("name");
                                }

                            } catch (JSONException e) {
                                Log.e("GifHeaderParser", "Json parsing error: " + e.getMessage());
                            }
                        }
                        // Example: name "base/", ext "gif", count 2 gives base/1.gif and
                        // base/2.gif. If nothing matched, count stays 0 and the grid stays empty.
                        for (int i=1; i<=count; i++
                                ) {
                            try {
                                String url= imageurl+i+"."+ext;

                                Image image = new Image();
                                image.setSmall(url);
                                images.add(image);}
                            catch (Exception e) {
                                Log.e("GifHeaderParser", "Json parsing error: " + e.getMessage());
                            }

                        }
                        // notify data changes to list adapter
                        mAdapter.notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network or parse failures are only logged, with no retry, and the grid
                        // keeps its current contents.
                        Log.e("GifHeaderParser", "Error: " + error.getMessage());
                    }
                });

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(req);
    }
}
