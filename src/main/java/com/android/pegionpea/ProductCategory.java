/*
 * Holds a category's id and name, fixed at construction and only read afterwards through the two
 * getters.
 */
package com.android.pegionpea;

/**
 * A shop category.
 */
public class ProductCategory {
    private String id;
    private String name;

    public ProductCategory(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
