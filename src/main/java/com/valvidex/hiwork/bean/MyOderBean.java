/*
 * Holds a list of bills. Each bill records a purchase of one Goods item with a quantity, an
 * integer amount, an integer state and order, ship and finish timestamp strings. Goods describes
 * the item by name, description, stock, image string, a coin price and a state code. Lists and
 * strings come back empty rather than null, but getGoods can still return null, so code that reads
 * goods fields needs a null check.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyOderBean implements Serializable {
    private List<Bills> Bills;

    /**
     * Returns a new empty list when Bills is null; that list is not stored, so adding to it
     * changes nothing in this bean.
     */
    public List<Bills> getBills() {
        if (null == Bills) return new ArrayList<>();
        return Bills;
    }

    public void setBills(List<Bills> bills) {
        Bills = bills;
    }

    /**
     * Non-static inner class, so a Bills instance can only be built through an enclosing
     * MyOderBean instance.
     */
    public class Bills implements Serializable {
        private int BillID;
        private int Quantity;
        /**
         * Amount and Quantity are separate ints; nothing here computes one from the other or
         * checks that they agree.
         */
        private int Amount;
        /**
         * State is a raw int code; this class gives it no labels and no range check.
         */
        private int State;
        private String FinishDttm;
        private String OrderDttm;
        private String ShipDttm;
        private Goods Goods;

        public int getBillID() {
            return BillID;
        }

        public void setBillID(int billID) {
            BillID = billID;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int quantity) {
            Quantity = quantity;
        }

        public int getAmount() {
            return Amount;
        }

        public void setAmount(int amount) {
            Amount = amount;
        }

        public int getState() {
            return State;
        }

        public void setState(int state) {
            State = state;
        }

        public String getFinishDttm() {
            return null == FinishDttm ? "" : FinishDttm;
        }

        public void setFinishDttm(String finishDttm) {
            FinishDttm = finishDttm;
        }

        public String getOrderDttm() {
            return null == OrderDttm ? "" : OrderDttm;
        }

        public void setOrderDttm(String orderDttm) {
            OrderDttm = orderDttm;
        }

        public String getShipDttm() {
            return null == ShipDttm ? "" : ShipDttm;
        }

        public void setShipDttm(String shipDttm) {
            ShipDttm = shipDttm;
        }

        /**
         * Returns the stored Goods unchanged, which may be null, unlike the string getters.
         */
        public Goods getGoods() {
            return Goods;
        }

        public void setGoods(Goods goods) {
            Goods = goods;
        }


        /**
         * Nested inside Bills as a non-static inner class, so each Goods needs an enclosing Bills
         * instance.
         */
        public class Goods implements Serializable {
            private int GoodsID;
            private String GoodsName;
            private String GoodsDesc;
            private int GoodsStock;
            private String GoodsImage;
            /**
             * GoodsHiCoin is an int, so every price is a whole number of coins.
             */
            private int GoodsHiCoin;
            private int GoodsState;

            public int getGoodsID() {
                return GoodsID;
            }

            public void setGoodsID(int goodsID) {
                GoodsID = goodsID;
            }

            public String getGoodsName() {
                return null == GoodsName ? "" : GoodsName;
            }

            public void setGoodsName(String goodsName) {
                GoodsName = goodsName;
            }

            public String getGoodsDesc() {
                return null == GoodsDesc ? "" : GoodsDesc;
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
                return null == GoodsImage ? "" : GoodsImage;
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

}
