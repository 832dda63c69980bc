package com.example.test.slideview.model;

/**
 * One online image of a grid
 */
public class Image {

    /**
     * Null until setSmall is called; the adapters load this url.
     */
    private String small;

    public String getSmall() {
        return small;
    }

    public void setSmall(String small) {
        this.small = small;
    }
}
