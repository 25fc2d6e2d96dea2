package io.galvafen.privetix.entity.Search;

import io.galvafen.privetix.entity.BaseEntity;
import io.galvafen.privetix.entity.User;

import java.io.Serializable;
import java.util.List;

/**
 * The reply of a search: what the key names exactly (type 2 a game, 1 a user, 0 nothing), the
 * matching games, and the first page of matching videos and users with their totals.
 */
public class SearchResultInfo extends BaseEntity {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private int type;
        private SearchResultMatchGame matchGame;
        private User matchHr;
        private SearchResultGameInfo game;
        private List<SearchResultVideoInfo> video;
        private int videoTotal;
        private List<User> user;
        private int userTotal;

        public int getType() {
            return type;
        }

        public SearchResultMatchGame getMatchGame() {
            return matchGame;
        }

        public User getMatchHr() {
            return matchHr;
        }

        public SearchResultGameInfo getGame() {
            return game;
        }

        public List<SearchResultVideoInfo> getVideo() {
            return video;
        }

        public int getVideoTotal() {
            return videoTotal;
        }

        public List<User> getUser() {
            return user;
        }

        public int getUserTotal() {
            return userTotal;
        }
    }
}
