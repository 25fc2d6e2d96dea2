/*
 * Container for home page data: a list of product entries and a list of recommended games, each
 * stored and returned as the same list reference given to its setter.
 */
package com.privetix.zhw.domain.bean;

import java.util.List;

public class HomePageDataEntity {
    private List<HomePageProductEntity> product;
    private List<GameEntity> recommend;

    public List<HomePageProductEntity> getProduct() {
        return product;
    }

    public void setProduct(List<HomePageProductEntity> product) {
        this.product = product;
    }

    public List<GameEntity> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<GameEntity> recommend) {
        this.recommend = recommend;
    }

}
