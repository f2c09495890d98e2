/*
 * Carries one home banner: the image to show, plus the link kind and the target that together
 * decide what a tap opens.
 */
package com.ixvera.haidao.ui.home.bean;

import java.io.Serializable;

/**
 * Home banner. linkType "1" opens goods targetId, "3" opens the web page targetId.
 */
public class HomeBannerBean implements Serializable {
    private String imgUrl;
    /**
     * Held as text, not a number, so a code must match its string exactly; the class comment gives
     * meanings only for "1" and "3".
     */
    private String linkType;
    /**
     * Read together with linkType: the same field holds a goods id for one kind and a page for the
     * other.
     */
    private String targetId;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
