/*
 * Holds one fish farm's shop record: its id, name and images, address parts and map coordinates,
 * opening time and phone, the owner's name, identity and certification documents, and the stocking
 * details of fish amount, fingerling, fish condition and play way. It is a plain mutable holder
 * with one getter and setter per field and no logic between fields.
 * DetailsInformationFragment.showData reads the play way, fingerling, fish amount and fish
 * condition from it to fill its form.
 */
package com.ixvera.haidao.ui.fishfarm.bean;

public class FishFarmInformationBean {

    private String shopId;
    private String shopName;
    private String shopImg;
    private String shopAddress;
    /**
     * areapName, areacName and areaxName are three separate name strings kept beside shopAddress
     * and detailsAddress; nothing here joins them into one address.
     */
    private String areapName;
    private String areacName;
    private String areaxName;
    private String detailsAddress;
    private String openStart;
    private String mobile;
    /**
     * lat and lng are primitives, so a record that never sets them reads as 0.0, not null.
     */
    private double lat;
    private double lng;
    private String idCard;
    private String username;
    /**
     * certificationStatus is held as free text; nothing here limits which values it may take.
     */
    private String certificationStatus;
    private String businessLicense;
    private String idCardFront;
    private String idCardContrary;
    /**
     * An unset amountFish reads as 0; it is an int here, while the details form sends it back as
     * trimmed text.
     */
    private int amountFish;
    private String fingerling;
    private String fishCondition;
    private String playWay;

    /**
     * img is a field of its own, apart from shopImg; the class does not relate the two.
     */
    private String img;

    /**
     * Only this getter and getMobile turn a stored null into "", so callers may use these two
     * without a null check; every other String getter can return null.
     */
    public String getUsername() {
        return username == null ? "" : username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getAmountFish() {
        return amountFish;
    }

    public void setAmountFish(int amountFish) {
        this.amountFish = amountFish;
    }

    public String getAreapName() {
        return areapName;
    }

    public void setAreapName(String areapName) {
        this.areapName = areapName;
    }

    public String getAreacName() {
        return areacName;
    }

    public void setAreacName(String areacName) {
        this.areacName = areacName;
    }

    public String getAreaxName() {
        return areaxName;
    }

    public void setAreaxName(String areaxName) {
        this.areaxName = areaxName;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getCertificationStatus() {
        return certificationStatus;
    }

    public void setCertificationStatus(String certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    public String getDetailsAddress() {
        return detailsAddress;
    }

    public void setDetailsAddress(String detailsAddress) {
        this.detailsAddress = detailsAddress;
    }

    public String getFingerling() {
        return fingerling;
    }

    public void setFingerling(String fingerling) {
        this.fingerling = fingerling;
    }

    public String getFishCondition() {
        return fishCondition;
    }

    public void setFishCondition(String fishCondition) {
        this.fishCondition = fishCondition;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIdCardContrary() {
        return idCardContrary;
    }

    public void setIdCardContrary(String idCardContrary) {
        this.idCardContrary = idCardContrary;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    /**
     * Same rule as getUsername: the field itself still holds null, and only the value read back
     * changes.
     */
    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOpenStart() {
        return openStart;
    }

    public void setOpenStart(String openStart) {
        this.openStart = openStart;
    }

    public String getPlayWay() {
        return playWay;
    }

    public void setPlayWay(String playWay) {
        this.playWay = playWay;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopImg() {
        return shopImg;
    }

    public void setShopImg(String shopImg) {
        this.shopImg = shopImg;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

}
