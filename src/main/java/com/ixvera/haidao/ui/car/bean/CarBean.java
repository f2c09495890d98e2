/*
 * Holds one displayed cart row: picture, name, spec text, price, count, shelf status and a
 * selection flag. The fields are plain properties; meaning is given only by the code that reads
 * them.
 */
package com.ixvera.haidao.ui.car.bean;

import java.io.Serializable;

/**
 * Cart row. isShow "2" means the goods is off the shelf; select is a client flag.
 */
public class CarBean implements Serializable {
    private String goodsPicture;
    private String goodsName;
    /**
     * Price is kept as text and parsed to a double when the cart total is computed.
     */
    private String price;
    private String skuName;
    /**
     * Count of this item in the cart; the cart screen keeps it at 1 or more by refusing to step
     * below 1.
     */
    private int num;
    /**
     * Compared against the string "2", so the value has to be text, not a number.
     */
    private String isShow;
    /**
     * Defaults to false, so freshly parsed rows start unselected unless a caller restores the
     * flag.
     */
    private boolean isSelect;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
