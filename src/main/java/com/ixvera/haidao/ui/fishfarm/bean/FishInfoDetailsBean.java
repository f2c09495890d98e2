package com.ixvera.haidao.ui.fishfarm.bean;

import java.util.List;

/**
 * Seat sale state for one pit, split into unsold and already sold seat lists.
 */
public class FishInfoDetailsBean {

    /**
     * An int flag rather than a boolean; the shown code gives no meaning to its values.
     */
    private int isStopSell;
    private List<UnsoIdBean> unsold;
    private List<UnsoIdBean> alreadySold;

    public int getIsStopSell() {
        return isStopSell;
    }

    public void setIsStopSell(int isStopSell) {
        this.isStopSell = isStopSell;
    }

    public List<UnsoIdBean> getUnsold() {
        return unsold;
    }

    public void setUnsold(List<UnsoIdBean> unsold) {
        this.unsold = unsold;
    }

    public List<UnsoIdBean> getAlreadySold() {
        return alreadySold;
    }

    public void setAlreadySold(List<UnsoIdBean> alreadySold) {
        this.alreadySold = alreadySold;
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing
     * FishInfoDetailsBean. Creating one outside that class needs an outer instance.
     */
    public class UnsoIdBean {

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
