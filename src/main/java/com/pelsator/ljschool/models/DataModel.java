/*
 * Plain holder for one card, filled through its setters and read by CardAdapter when a row is
 * bound.
 */
package com.pelsator.ljschool.models;

/**
 * One card of a co-curricular category: its id, name, description and image URL.
 */
public class DataModel {

    private String id;
    private String name;
    private String description;
    private String img;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImg() {
        return img;
    }

    /**
     * This should hold a complete image URL, because CardAdapter passes it straight to Picasso.
     */
    public void setImg(String img) {
        this.img = img;
    }
}
