/*
 * Shows a fixed privacy policy text and, when the user leaves, opens a fresh TopActivity. onCreate
 * inflates the layout and fills eleven TextViews with hard-coded paragraphs. The menu offers rate,
 * share and home. Both home and the system back button go through backpress, which finishes this
 * screen and starts TopActivity with "Page" set to "none".
 */
package com.example.test.slideview.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import emoicons.com.slides.R;

public class PrivacyActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and before the layout is inflated, so the views
        // pick it up.
        setTheme(R.style.AppThemecompat);
        super.onCreate(savedInstanceState);
        // Enables the home icon. Its click reaches onOptionsItemSelected, which routes it to
        // backpress.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setContentView(R.layout.activity_privacy);

        // Each id must exist in activity_privacy. If one is absent, findViewById returns null and
        // the matching setText call throws a NullPointerException.
        TextView privacy2=findViewById(R.id.privacy2);
        TextView privacy4=findViewById(R.id.privacy4);
        TextView privacy6=findViewById(R.id.privacy6);
        TextView privacy8=findViewById(R.id.privacy8);
        TextView privacy10=findViewById(R.id.privacy10);
        TextView privacy14=findViewById(R.id.privacy14);
        TextView privacy16=findViewById(R.id.privacy16);
        TextView privacy18=findViewById(R.id.privacy18);
        TextView privacy20=findViewById(R.id.privacy20);
        TextView privacy22=findViewById(R.id.privacy22);
        TextView privacy24=findViewById(R.id.privacy24);

        // The paragraphs are literal strings in code, not string resources, so any change of
        // wording or translation means editing these calls.
        privacy2.setText("We are the sole owners of the information collected on this site. We only have access to/collect information that you voluntarily give us via direct contact from you. We will not sell this information to anyone.Unless you ask us not to, we may contact you via email in the future to tell you about specials, new products or services, or changes to this privacy policy. The app is for daily and normal use by individuals, any commercial use of the app is strictly prohibited.\n\nDeveloper is not responsible for any kind of problems/loss faced to user. The app does not contain any viruses.\n\nThere is No any code or script has been written that can harm your phone,or device your are using. The app does not make any call.\n\nDeveloper is not responsible at all for any kind of damage or anything loss.\n\nThe app is for fun only, there is no intention to harm anyone any kindof physically and mentally.");
        privacy4.setText("You may opt out of any future contacts from us at any time, contacting us on by email at support@gifapp.example By contacting us via support@gifapp.example you can also: see what data we have about you if any, change/correct any data we have about you, have us delete any data we have about you, express any concern you have about our use of your data.");
        privacy6.setText("We take every possible precaution to protect personal information from misuse, loss or unauthorized access, however, we cannot pledge that personal information will not be vulnerable to unauthorized access. Therefore, we have put various safeguards to secure customer\u2019s personal information.");
        privacy8.setText("We may collect non-personal information, such as data that does not allow direct association with any specific individual. Non-personal data is collected, used, transferred, and disclosed for a number of purposes. These purposes include the use of cookies and other technologies that give us a better understanding of our users' needs. We use information collected from cookies to improve users' experience and the overall quality of our services.");
        privacy10.setText("No personal information will be collected when you are using this app. When you use our email support services, we collect your correspondence in order to build up a public knowledge base, which will be available to all users of the site. Your correspondence will most likely not be used verbatim, but paraphrased in an FAQ format. We use the information collected through this app product: (I) to communicate with you; (II) to process your requests and transactions; (III) to improve the app; (IV) to customize the services and/or products we provide to you; (V) to assist with our product and service development; (VI) to perform marketing analysis; and (VII) for other purposes related to our business");
        privacy14.setText("Our App Service does not store any other third part service passwords. Your account information is not disclosed to this app and you are free to cancel any of your social networking website connections with this app at any time.");
        privacy16.setText("We regularly review our own compliance with our Privacy Policy. If you submit a formal written complaint, we will contact you and try our best to resolve the issue.");
        privacy18.setText("Our Privacy Policy may change occasionally. We will not reduce your rights under this Privacy Policy without providing explicit, advance notice. We will post any privacy policy changes on this page and, in the event of significant changes, we will provide a more prominent notice (such as an email notification).");
        // This paragraph names device permissions, but this activity requests none of them itself.
        privacy20.setText("Camera for Android asks for permissions to use READ_PHONE_STATE and READ_EXTERNAL_STORAGE feature provided by mobile device is used to is to share picture with friends, picture are safe by bringing social account to send to friends. Camera for Android asks for CAMERA permissions is for using the camera to take photoes and record videos. Camera for Android use the RECORD_AUDIO permissions is to record audio when recording videos.");
        privacy22.setText("If you have any questions regarding privacy while using the Apps, please contact us via email at support@gifapp.example");
        privacy24.setText("Our Privacy, Policy may change from time to time and all updates will be posted on this page.If you feel that we are not abiding by this privacy policy, you should contact us immediately via email : support@gifapp.example.");
    }



    /**
     * Rate and share behave as in the grid screens. Home differs in that it goes to backpress
     * instead of just finishing.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_rate:

                // Opens the store details page through a chooser.
                Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse("market://details?id="+
                                "com.example.funnygif"));
                startActivity(Intent.createChooser(goToMarket, "Select"));
                return true;
            case android.R.id.home:
                backpress();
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
                // Items this activity does not handle fall through to AppCompatActivity.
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
     * Leaving always lands on a new TopActivity instance, whatever was underneath in the back
     * stack.
     */
    private void backpress() {
        // finish only marks this activity to close after the current callback, so the
        // startActivity call below still runs from it.
        finish();
        Intent startAppIntent4 = new Intent(this, TopActivity.class);
        // Adds the "Page" extra with the value "none" to the TopActivity intent.
        startAppIntent4.putExtra("Page", "none");

        startActivity(startAppIntent4);
    }
    /**
     * Overrides the default back behaviour so system back and home both go through backpress,
     * without calling super.
     */
    @Override
    public void onBackPressed(){
        backpress();
    }
}
