package io.galvafen.privetix.entity.Search;

import io.galvafen.privetix.entity.BaseEntity;
import io.galvafen.privetix.entity.User;

import java.util.List;

/**
 * A page of users (search results, user rankings) and their total.
 */
public class ResultUserDetailInfo extends BaseEntity {
    private List<User> data;
    private int total;

    public List<User> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
