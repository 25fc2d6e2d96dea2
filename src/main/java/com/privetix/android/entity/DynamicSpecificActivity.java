/*
 * An activity card: a type, a line of detail and an optional Data block with banner, game, join
 * count, times, status and tap target. DynamicSpecificSubject and DynamicOfficialActivity extend
 * it, so changes here reach subject and official cards too.
 */
package com.privetix.android.entity;

/** An activity card: type 1 shows data's banner, with its game zone, interest count and times. */
public class DynamicSpecificActivity {
    private int type;
    private String detail = "";
    /**
     * data has no initializer and stays null when absent; check it before reading the banner.
     */
    private Data data;

    public int getType() {
        return type;
    }

    public String getDetail() {
        return detail;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String img = "";
        private String game = "";
        private String gameUrl = "";
        private int joinCount;
        private long startTime;
        private long endTime;
        private int status;
        /**
         * openType selects which of openValue's id, url or extra applies.
         */
        private int openType;
        private DynamicOpenValue openValue;

        public String getImg() {
            return img;
        }

        public String getGame() {
            return game;
        }

        public String getGameUrl() {
            return gameUrl;
        }

        public int getJoinCount() {
            return joinCount;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getStatus() {
            return status;
        }

        public int getOpenType() {
            return openType;
        }

        public DynamicOpenValue getOpenValue() {
            return openValue;
        }
    }
}
