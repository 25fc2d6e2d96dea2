package com.privetix.base.component.breedQuantityPicker;

/**
 * One choice of an item picker: its name, the address of its picture, its price and its id.
 */
public class SelectItemInfo {
    private final String name;
    private final String imageUrl;
    private final int price;
    private final int id;

    public SelectItemInfo(String name, String imageUrl, int price, int id) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.price = price;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "SelectItemInfo{name=" + name + ", imageUrl=" + imageUrl + ", price=" + price + ", id=" + id + "}";
    }
}
