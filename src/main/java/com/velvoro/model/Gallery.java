package com.velvoro.model;

/**
 * One gallery photo for the home slider, held as Base64 image text.
 */
public class Gallery {

    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
