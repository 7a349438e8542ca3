/*
 * Holds one wallpaper's fields, keeping its tags as a single comma-separated string. DBHelper
 * stores that string unchanged, and getTags splits it.
 */
package com.midetec.wallpaper.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** One wallpaper of the data file; Serializable so that a list of them goes through an Intent. */
public class Wallpaper implements Serializable {
    public String id;
    public String name;
    public String image;
    public String category_id;
    public String category_name;
    public String tags;

    public Wallpaper(String id, String name, String image, String category_id, String category_name, String tags) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.category_id = category_id;
        this.category_name = category_name;
        this.tags = tags;
    }

    /**
     * Splits on commas, trims each part and drops blank ones; for example "sky, ,sea," gives [sky,
     * sea]. A null tags string gives an empty list.
     */
    public List<String> getTags() {
        List<String> list = new ArrayList<>();
        for (String tag : Arrays.asList(tags == null ? new String[0] : tags.split(","))) {
            if (!tag.trim().isEmpty()) list.add(tag.trim());
        }
        return list;
    }
}
