/*
 * Holds one game as Gson reads it from the server and carries it between Android components as a
 * Parcelable. Gson fills the annotated fields by their JSON names, and setters let most display
 * fields be replaced after parsing. writeToParcel and the Parcel constructor move every field,
 * fill included, in one fixed order, so both must change together.
 */
package com.privetix.zhw.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A game that earns coins: shop data from the server, and the wall (offer SDK) it comes from.
 * wallType is a Walls.Wall value; 0 means the game is downloaded from linkAndroid.
 */
public class GameEntity implements Parcelable {

    @SerializedName("appId")
    private String appId;
    @SerializedName("appName")
    private String appName;
    @SerializedName("icon")
    private String icon;
    @SerializedName("pic")
    private String pic;
    @SerializedName("packName")
    private String packName;
    @SerializedName("linkAndroid")
    private String linkAndroid;
    @SerializedName("category")
    private String category;
    @SerializedName("size")
    private String size;
    @SerializedName("users")
    private String users;
    @SerializedName("awards")
    private String awards;
    @SerializedName("awardName")
    private String awardName;
    @SerializedName("coin")
    private int coin;
    @SerializedName("introduce")
    private String introduce;
    @SerializedName("cover")
    private List<String> cover;
    @SerializedName("wallType")
    private int wallType;
    @SerializedName("wallId")
    private String wallId;
    /**
     * 1 while the game is offered; any other value means it went offline.
     */
    @SerializedName("status")
    private int status = 1;
    /**
     * Set once a wall has filled in its data; never sent by the server.
     */
    private transient boolean fill;

    /**
     * Gson can use this no-arg constructor, so the status initializer of 1 stays when the JSON has
     * no status key.
     */
    public GameEntity() {
    }

    /**
     * appId has no setter; only Gson or the Parcel constructor sets it.
     */
    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Like appId, pic is set only by Gson or the Parcel constructor.
     */
    public String getPic() {
        return pic;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getLinkAndroid() {
        return linkAndroid;
    }

    public void setLinkAndroid(String linkAndroid) {
        this.linkAndroid = linkAndroid;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getUsers() {
        return users;
    }

    public void setUsers(String users) {
        this.users = users;
    }

    public String getAwards() {
        return awards;
    }

    public void setAwards(String awards) {
        this.awards = awards;
    }

    public void setAwardName(String awardName) {
        this.awardName = awardName;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    /**
     * May be null after Gson parsing when the key is absent, but never null after a Parcel round
     * trip.
     */
    public List<String> getCover() {
        return cover;
    }

    public void setCover(List<String> cover) {
        this.cover = cover;
    }

    public int getWallType() {
        return wallType;
    }

    public void setWallType(int wallType) {
        this.wallType = wallType;
    }

    public String getWallId() {
        return wallId;
    }

    public void setWallId(String wallId) {
        this.wallId = wallId;
    }

    /**
     * Example: status 1 gives true, while 0 or 2 gives false.
     */
    public boolean isOnline() {
        return status == 1;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isFill() {
        return fill;
    }

    public void setIsFill(boolean fill) {
        this.fill = fill;
    }

    /**
     * Zero: the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is the contract with the Parcel constructor: adding, removing or reordering a
     * field here must be mirrored there, or every later field reads shifted data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(appName);
        dest.writeString(icon);
        dest.writeString(pic);
        dest.writeString(packName);
        dest.writeString(linkAndroid);
        dest.writeString(category);
        dest.writeString(size);
        dest.writeString(users);
        dest.writeString(awards);
        dest.writeString(awardName);
        dest.writeInt(coin);
        dest.writeString(introduce);
        // A null cover is written as a null list; the reader below still ends up with a non-null
        // list.
        dest.writeStringList(cover);
        dest.writeInt(wallType);
        dest.writeString(wallId);
        dest.writeInt(status);
        // fill is written as an int, 1 for true and 0 for false, and read back as true only for 1.
        dest.writeInt(fill ? 1 : 0);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; CREATOR calls it to rebuild an
     * entity.
     */
    protected GameEntity(Parcel in) {
        appId = in.readString();
        appName = in.readString();
        icon = in.readString();
        pic = in.readString();
        packName = in.readString();
        linkAndroid = in.readString();
        category = in.readString();
        size = in.readString();
        users = in.readString();
        awards = in.readString();
        awardName = in.readString();
        coin = in.readInt();
        introduce = in.readString();
        // A fresh list is assigned before reading, so cover is never null after unparceling, even
        // if it was null when written.
        cover = new ArrayList<String>();
        in.readStringList(cover);
        wallType = in.readInt();
        wallId = in.readString();
        status = in.readInt();
        fill = in.readInt() == 1;
    }

    /**
     * Required by Parcelable; Android uses it to rebuild a GameEntity from a Parcel or to create
     * an array of them.
     */
    public static final Parcelable.Creator<GameEntity> CREATOR = new Parcelable.Creator<GameEntity>() {
        @Override
        public GameEntity createFromParcel(Parcel source) {
            return new GameEntity(source);
        }

        @Override
        public GameEntity[] newArray(int size) {
            return new GameEntity[size];
        }
    };
}
