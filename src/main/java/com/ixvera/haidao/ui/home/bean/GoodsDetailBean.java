/*
 * Holds what a goods detail view reads: text and media, prices as strings, and sale, group-buy,
 * pre-sale and flash-sale figures. It also holds the SKU and spec lists, the group list, reviews
 * and adverts for related goods. Counts and flags are ints that default to 0 when absent, and
 * every list field stays null until set. Two nested types describe SKUs with their spec value ids
 * and adverts that point to other goods.
 */
package com.ixvera.haidao.ui.home.bean;

import com.ixvera.haidao.model.SkuBean;
import com.ixvera.haidao.pop.bean.GoodsSpecBean;

import java.io.Serializable;
import java.util.List;

/**
 * Goods detail (GOODS_DETAIL). isCollection 1/0; isHaveParts 0 hides the parts tab;
 * descriptionUrl and imgIdArray are comma-separated image lists.
 */
public class GoodsDetailBean implements Serializable {
    private String goodsName;
    private String introduction;
    /**
     * The shipping text, the default address and its id are all kept as text.
     */
    private String shippingDesc;
    private String defaultAddress;
    private String addressId;
    private String descriptionUrl;
    private String imgIdArray;
    /**
     * The video's cover picture and source are kept as text.
     */
    private String videoPic;
    private String videoUrl;
    private String picture;
    /**
     * price and linePrice are text, so showing or comparing them needs formatting or parsing
     * first, as the adapters here do with ArithUtils.saveSecond.
     */
    private String price;
    private String linePrice;
    /**
     * The pre-sale start and flash-sale end are strings; this class never parses them.
     */
    private String preSaleStartTime;
    private String seckillEndTime;
    /**
     * An int here, whereas FishDetailBean keeps its isCollection as a string.
     */
    private int isCollection;
    private int isHaveParts;
    /**
     * Counts default to 0 when the data leaves them out, so a zero may mean either none or
     * missing.
     */
    private int evaluateCount;
    private int stock;
    private int realSales;
    /**
     * teamFoundNum is a count kept apart from teamFoundList, and nothing here makes the two agree.
     */
    private int teamFoundNum;
    /**
     * giverFishTicket and preSaleSum are plain ints with no range check.
     */
    private int giverFishTicket;
    private int preSaleSum;
    /**
     * Three SKU lists exist side by side: skuList holds SkuBean, skuListBeanList holds the nested
     * SkuListBean, and goodsSkuList holds GoodsSpecBean. This class keeps them independent and
     * never copies one into another.
     */
    private List<SkuBean> skuList;
    private List<SkuListBean> skuListBeanList;
    private List<GoodsSpecBean> goodsSkuList;
    /**
     * Group-buy entries use TeamListBean, reviews use EvaluateBean and adverts use the nested
     * BannerGoodsVOSBean.
     */
    private List<TeamListBean> teamFoundList;
    private List<EvaluateBean> evaluateList;
    /**
     * For the whole object to be serialized, every element of these lists must be serializable
     * too; the two nested types in this file are.
     */
    private List<BannerGoodsVOSBean> bannerGoodsVOS;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getShippingDesc() {
        return shippingDesc;
    }

    public void setShippingDesc(String shippingDesc) {
        this.shippingDesc = shippingDesc;
    }

    public String getDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(String defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getDescriptionUrl() {
        return descriptionUrl;
    }

    public void setDescriptionUrl(String descriptionUrl) {
        this.descriptionUrl = descriptionUrl;
    }

    public String getImgIdArray() {
        return imgIdArray;
    }

    public void setImgIdArray(String imgIdArray) {
        this.imgIdArray = imgIdArray;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public void setVideoPic(String videoPic) {
        this.videoPic = videoPic;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLinePrice() {
        return linePrice;
    }

    public void setLinePrice(String linePrice) {
        this.linePrice = linePrice;
    }

    public String getPreSaleStartTime() {
        return preSaleStartTime;
    }

    public void setPreSaleStartTime(String preSaleStartTime) {
        this.preSaleStartTime = preSaleStartTime;
    }

    public String getSeckillEndTime() {
        return seckillEndTime;
    }

    public void setSeckillEndTime(String seckillEndTime) {
        this.seckillEndTime = seckillEndTime;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public int getIsHaveParts() {
        return isHaveParts;
    }

    public void setIsHaveParts(int isHaveParts) {
        this.isHaveParts = isHaveParts;
    }

    public int getEvaluateCount() {
        return evaluateCount;
    }

    public void setEvaluateCount(int evaluateCount) {
        this.evaluateCount = evaluateCount;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getRealSales() {
        return realSales;
    }

    public void setRealSales(int realSales) {
        this.realSales = realSales;
    }

    public int getTeamFoundNum() {
        return teamFoundNum;
    }

    public void setTeamFoundNum(int teamFoundNum) {
        this.teamFoundNum = teamFoundNum;
    }

    public int getGiverFishTicket() {
        return giverFishTicket;
    }

    public void setGiverFishTicket(int giverFishTicket) {
        this.giverFishTicket = giverFishTicket;
    }

    public int getPreSaleSum() {
        return preSaleSum;
    }

    public void setPreSaleSum(int preSaleSum) {
        this.preSaleSum = preSaleSum;
    }

    public List<SkuBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<SkuBean> skuList) {
        this.skuList = skuList;
    }

    public List<SkuListBean> getSkuListBeanList() {
        return skuListBeanList;
    }

    public void setSkuListBeanList(List<SkuListBean> skuListBeanList) {
        this.skuListBeanList = skuListBeanList;
    }

    public List<GoodsSpecBean> getGoodsSkuList() {
        return goodsSkuList;
    }

    public void setGoodsSkuList(List<GoodsSpecBean> goodsSkuList) {
        this.goodsSkuList = goodsSkuList;
    }

    public List<TeamListBean> getTeamFoundList() {
        return teamFoundList;
    }

    public void setTeamFoundList(List<TeamListBean> teamFoundList) {
        this.teamFoundList = teamFoundList;
    }

    public List<EvaluateBean> getEvaluateList() {
        return evaluateList;
    }

    public void setEvaluateList(List<EvaluateBean> evaluateList) {
        this.evaluateList = evaluateList;
    }

    public List<BannerGoodsVOSBean> getBannerGoodsVOS() {
        return bannerGoodsVOS;
    }

    public void setBannerGoodsVOS(List<BannerGoodsVOSBean> bannerGoodsVOS) {
        this.bannerGoodsVOS = bannerGoodsVOS;
    }

    /**
     * A SKU; attrValueItems is the comma-separated list of its spec_value_id.
     */
    public static class SkuListBean implements Serializable {
        private String id;
        private String skuName;
        private String price;
        /**
         * teamCurrentPrice sits beside the normal price, and both are text.
         */
        private String teamCurrentPrice;
        /**
         * Example: a SKU built from spec values 3 and 7 carries 3,7, and splitting on the comma
         * gives the two ids back in that order.
         */
        private String attrValueItems;
        /**
         * The stock of this SKU alone, kept separate from the goods-level stock field.
         */
        private int stock;
        /**
         * This SKU's own picture, kept as text like the goods picture.
         */
        private String picture;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTeamCurrentPrice() {
            return teamCurrentPrice;
        }

        public void setTeamCurrentPrice(String teamCurrentPrice) {
            this.teamCurrentPrice = teamCurrentPrice;
        }

        public String getAttrValueItems() {
            return attrValueItems;
        }

        public void setAttrValueItems(String attrValueItems) {
            this.attrValueItems = attrValueItems;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }
    }

    /**
     * Advert of a related goods.
     */
    public static class BannerGoodsVOSBean implements Serializable {
        /**
         * imgUrl is the advert image and goodsId is the goods it leads to; both are text.
         */
        private String imgUrl;
        private String goodsId;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }
    }
}
