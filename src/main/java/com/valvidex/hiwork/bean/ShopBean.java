/*
 * Holds the goods list for the shop. Each item carries an ID, name, description, stock, image,
 * HiCoin amount and state. String getters turn null into an empty string, numeric fields default
 * to 0 when absent, and a missing list reads as a new empty list.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商城数据
 */
public class ShopBean implements Serializable {

    private List<ShopBean.Goods> Goods;

    /**
     * The empty list returned for null is not kept, so store changes with setGoods.
     */
    public List<ShopBean.Goods> getGoods() {

        if (Goods == null) {
            return new ArrayList<>();
        } else {
            return Goods;
        }

    }

    public void setGoods(List<ShopBean.Goods> goods) {
        Goods = goods;
    }

    /**
     * Non-static inner class: each Goods is bound to an enclosing ShopBean, and serializing one
     * also writes out that enclosing bean.
     */
    public class Goods implements Serializable {

        private int GoodsID;
        private String GoodsName;
        private String GoodsDesc;
        /**
         * The int getters return the stored value with no range check, so stock, HiCoin and state
         * are whatever was set, or 0 if never set.
         */
        private int GoodsStock;
        private String GoodsImage;
        private int GoodsHiCoin;
        private int GoodsState;

        public int getGoodsID() {
            return GoodsID;
        }

        public void setGoodsID(int goodsID) {
            GoodsID = goodsID;
        }

        public String getGoodsName() {
            return GoodsName == null ? "" : GoodsName;
        }

        public void setGoodsName(String goodsName) {
            GoodsName = goodsName;
        }

        public String getGoodsDesc() {
            return GoodsDesc == null ? "" : GoodsDesc;
        }

        public void setGoodsDesc(String goodsDesc) {
            GoodsDesc = goodsDesc;
        }

        public int getGoodsStock() {
            return GoodsStock;
        }

        public void setGoodsStock(int goodsStock) {
            GoodsStock = goodsStock;
        }

        public String getGoodsImage() {
            return GoodsImage == null ? "" : GoodsImage;
        }

        public void setGoodsImage(String goodsImage) {
            GoodsImage = goodsImage;
        }

        public int getGoodsHiCoin() {
            return GoodsHiCoin;
        }

        public void setGoodsHiCoin(int goodsHiCoin) {
            GoodsHiCoin = goodsHiCoin;
        }

        public int getGoodsState() {
            return GoodsState;
        }

        public void setGoodsState(int goodsState) {
            GoodsState = goodsState;
        }
    }

}
