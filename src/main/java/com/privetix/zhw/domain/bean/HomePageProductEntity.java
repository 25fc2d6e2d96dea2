/*
 * Holds one home-page product as Gson reads it from the JSON keys id, name and pic. The class has
 * getters but no setters, so its values come from deserialization.
 */
package com.privetix.zhw.domain.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A store product shown on the home page.
 */
public class HomePageProductEntity {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("pic")
    private String pic;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }
}
