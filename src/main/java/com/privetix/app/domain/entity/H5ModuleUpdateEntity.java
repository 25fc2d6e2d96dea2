package com.privetix.app.domain.entity;

/**
 * One H5 module as the server's module list and the local list describe it: its name (also the
 * name of its folder and of its downloaded package), the md5 of its package, where the package is
 * downloaded from, and whether the package held locally has been unpacked.
 */
public class H5ModuleUpdateEntity {
    private String name;
    private String md5;
    private String url;
    private boolean isUnpacked;

    public H5ModuleUpdateEntity() {
    }

    public H5ModuleUpdateEntity(String name, String md5, String url) {
        this.name = name;
        this.md5 = md5;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getMd5() {
        return md5;
    }

    public String getUrl() {
        return url;
    }

    public boolean isUnpacked() {
        return isUnpacked;
    }

    public void setIsUnpacked(boolean isUnpacked) {
        this.isUnpacked = isUnpacked;
    }

    @Override
    public String toString() {
        return "H5ModuleUpdateEntity{name=" + name + ", md5=" + md5 + ", url=" + url + ", isUnpacked=" + isUnpacked + "}";
    }
}
