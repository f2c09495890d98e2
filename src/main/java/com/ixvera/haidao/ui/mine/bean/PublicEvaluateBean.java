/*
 * Pairs one order goods item with a star rating and review text. Defaults are applied on read, not
 * on write.
 */
package com.ixvera.haidao.ui.mine.bean;

import java.io.Serializable;

public class PublicEvaluateBean implements Serializable {
    private OrderGoodsBean goodsBean;//商品信息
    private int star;//星级 默认为5星
    private String content;//评价内容


    public OrderGoodsBean getGoodsBean() {
        return goodsBean;
    }

    public void setGoodsBean(OrderGoodsBean goodsBean) {
        this.goodsBean = goodsBean;
    }

    public int getStar() {
        // A stored 0, including the unset default, reads back as 5, so a rating of 0 can never be
        // returned. Other values, including values out of range, pass through unchecked.
        return star == 0 ? 5 : star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getContent() {
        // Unset content reads back as "", while the goods item can still be null.
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
