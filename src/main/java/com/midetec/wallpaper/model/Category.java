/*
 * Holds a category's id, name and assets image path. It is Serializable so it can travel as an
 * Intent extra.
 */
package com.midetec.wallpaper.model;

import java.io.Serializable;

/** One category of the data file. */
public class Category implements Serializable {
    public String id;
    public String name;
    public String image;

    public Category(String id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }
}
