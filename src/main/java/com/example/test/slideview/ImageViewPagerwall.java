package com.example.test.slideview;

/**
 * Full-screen viewer of the wallpapers: the same as ImageViewPager
 */
public class ImageViewPagerwall extends ImageViewPager {
}
