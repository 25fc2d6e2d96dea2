package com.privetix.android.entity;

import java.util.List;

/** A subject card: type 1 one banner (data), otherwise up to four images (dataArray) and an "all" link. */
public class DynamicSpecificSubject extends DynamicSpecificActivity {
    private List<DataArray> dataArray;
    private DynamicAllUrl allUrl;

    public List<DataArray> getDataArray() {
        return dataArray;
    }

    public DynamicAllUrl getAllUrl() {
        return allUrl;
    }

    public static class DataArray {
        private String img = "";
        private int openType;
        private DynamicOpenValue openValue;

        public String getImg() {
            return img;
        }

        public int getOpenType() {
            return openType;
        }

        public DynamicOpenValue getOpenValue() {
            return openValue;
        }
    }
}
