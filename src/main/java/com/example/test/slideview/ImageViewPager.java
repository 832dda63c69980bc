/*
 * Shows one image full-screen through Glide, its url built from the extras' base string, a 1-based
 * number and the extension. Activity touches go to a GestureDetector whose fling handler asks show
 * for the neighbouring index; show alone sets position and url, and drops indices outside 0 to
 * count - 1.
 */
package com.example.test.slideview;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Full-screen viewer of the grid's online images, picture + (id + 1) + "." + ext;
 * a swipe to the left shows the next image, a swipe to the right the previous one
 */
public class ImageViewPager extends AppCompatActivity {

    String picture;
    String ext;
    String url;
    int position;
    int count;
    private ImageView imageView;
    private GestureDetector gestureDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        picture = extras.getString("picture");
        ext = extras.getString("ext");
        count = extras.getInt("count");
        imageView = new ImageView(this);
        setContentView(imageView);
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) < Math.abs(velocityY)) {
                    return false;
                }
                // A leftward fling (negative velocityX) asks for the next index, a rightward one
                // for the previous.
                show(velocityX < 0 ? position + 1 : position - 1);
                return true;
            }
        });
        show(extras.getInt("id"));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    private void show(int newPosition) {
        if (newPosition < 0 || newPosition >= count) {
            return;
        }
        position = newPosition;
        // Position is 0-based and the file number 1-based: position 1 with ext gif gives picture +
        // "2.gif".
        url = picture + (position + 1) + "." + ext;
        Glide.with(this).load(url).into(imageView);
    }
}
