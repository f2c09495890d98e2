/*
 * Holds one review of a goods item: reviewer nickname and avatar path, star count, text, the SKU
 * name bought and the creation time. All of it is copied in and out through plain getters and
 * setters.
 */
package com.ixvera.haidao.ui.home.bean;

import java.io.Serializable;

/**
 * A goods review.
 */
public class EvaluateBean implements Serializable {
    private String nickName;
    private String headPic;
    /**
     * The star count is an int that defaults to 0; this class puts no limit on its range.
     */
    private int star;
    private String content;
    private String skuName;
    /**
     * The creation time is kept as text exactly as set; nothing here parses it.
     */
    private String createTime;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
