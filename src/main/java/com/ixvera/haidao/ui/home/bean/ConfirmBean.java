/*
 * Carries the data of an order confirmation: the goods lines, the delivery address and contact,
 * the amount to pay, the shipping cost and the coupon flag. Every money value is kept as text, so
 * any arithmetic needs parsing first. Each goods line is a ListBean, and both classes are
 * serializable so the whole confirmation can be passed at once.
 */
package com.ixvera.haidao.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Order confirmation (GOODS_CONFIRM_ORDER). hasCoupon "1" means coupons exist.
 */
public class ConfirmBean implements Serializable {
    /**
     * Stays null until set, because no default list is created.
     */
    private List<ListBean> list;
    private String addressDetail;
    private String userName;
    private String mobile;
    /**
     * Id of the address that addressDetail, userName and mobile describe; it is kept as text like
     * every id here.
     */
    private String addressId;
    /**
     * The total to pay and the shipping cost are strings, so a value such as 12.50 must be parsed
     * before it is added or compared.
     */
    private String payMoney;
    private String shippingMoney;
    /**
     * Because the field is a String, a check must compare it with the text 1; a null value means
     * the field was never set.
     */
    private String hasCoupon;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getShippingMoney() {
        return shippingMoney;
    }

    public void setShippingMoney(String shippingMoney) {
        this.shippingMoney = shippingMoney;
    }

    public String getHasCoupon() {
        return hasCoupon;
    }

    public void setHasCoupon(String hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    /**
     * A goods line of the order.
     */
    public static class ListBean implements Serializable {
        /**
         * Goods and SKU ids identify the line, and the SKU picks the variant whose name is in
         * skuName.
         */
        private String goodsId;
        private String skuId;
        /**
         * The quantity is a plain int that defaults to 0, while the unit price beside it is text.
         * A line total such as 2 × 9.90 therefore needs the price parsed first.
         */
        private int num;
        private String price;
        private String goodsPicture;
        private String goodsName;
        private String skuName;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getGoodsPicture() {
            return goodsPicture;
        }

        public void setGoodsPicture(String goodsPicture) {
            this.goodsPicture = goodsPicture;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }
    }
}
