package com.android.pegionpea;

/**
 * One cart line: a product, its quantity and the day it was added.
 */
public class Order {
    /**
     * Kept as the text it was given.
     */
    private String orderDate;
    /**
     * The quantity checkout sends for this line.
     */
    private int quantity;
    /**
     * Checkout reads the mapping id, name and first image from this product.
     */
    private ProductDetails product;

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public ProductDetails getProduct() {
        return product;
    }

    public void setProduct(ProductDetails product) {
        this.product = product;
    }
}
