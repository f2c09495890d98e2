/*
 * A Serializable holder for one shipping address: receiver name and phone, three area fields and a
 * detail line, all as text. Being Serializable, it can be passed as an Intent or Bundle extra.
 * AddressManageAdapter shows areap, areac, areax and detailedAddress in that order as one line.
 */
package com.ixvera.haidao.ui.mine.bean;

import java.io.Serializable;

/**
 * Shipping address.
 */
public class AddressBean implements Serializable {
    /**
     * The only field the list display does not show; the display uses the other six.
     */
    private String id;
    private String reciverName;
    private String reciverTelephone;
    private String areap;
    private String areac;
    private String areax;
    private String detailedAddress;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReciverName() {
        return reciverName;
    }

    public void setReciverName(String reciverName) {
        this.reciverName = reciverName;
    }

    public String getReciverTelephone() {
        return reciverTelephone;
    }

    public void setReciverTelephone(String reciverTelephone) {
        this.reciverTelephone = reciverTelephone;
    }

    public String getAreap() {
        return areap;
    }

    public void setAreap(String areap) {
        this.areap = areap;
    }

    public String getAreac() {
        return areac;
    }

    public void setAreac(String areac) {
        this.areac = areac;
    }

    public String getAreax() {
        return areax;
    }

    public void setAreax(String areax) {
        this.areax = areax;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }
}
