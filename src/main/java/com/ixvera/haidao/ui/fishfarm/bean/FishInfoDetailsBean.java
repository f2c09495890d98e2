/*
 * Holds the sale state of a set of seats: an int stop-sell flag and two lists, unsold and already
 * sold, where each seat carries its number and a user name.
 */
package com.ixvera.haidao.ui.fishfarm.bean;

import java.util.List;

public class FishInfoDetailsBean {

    /**
     * An int flag; nothing here fixes which values mean selling has stopped.
     */
    private int isStopSell;
    private List<SeatBean> unsold;
    private List<SeatBean> alreadySold;

    public int getIsStopSell() {
        return isStopSell;
    }

    public void setIsStopSell(int isStopSell) {
        this.isStopSell = isStopSell;
    }

    public List<SeatBean> getUnsold() {
        return unsold;
    }

    public void setUnsold(List<SeatBean> unsold) {
        this.unsold = unsold;
    }

    public List<SeatBean> getAlreadySold() {
        return alreadySold;
    }

    public void setAlreadySold(List<SeatBean> alreadySold) {
        this.alreadySold = alreadySold;
    }

    /**
     * SeatBean is an inner, non-static class, so each instance is tied to an enclosing
     * FishInfoDetailsBean and cannot be created without one.
     */
    public class SeatBean {

        private int seatNo;
        private String userName;

        public int getSeatNo() {
            return seatNo;
        }

        public void setSeatNo(int seatNo) {
            this.seatNo = seatNo;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
