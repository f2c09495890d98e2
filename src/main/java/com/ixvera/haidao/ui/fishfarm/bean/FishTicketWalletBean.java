/*
 * Holds a ticket summary as text plus a list of per-pit entries, each with its id, pit name, shop
 * id, seat count, remaining seat count, an alreadySeal count and a stop-sell flag.
 */
package com.ixvera.haidao.ui.fishfarm.bean;

import java.util.List;

public class FishTicketWalletBean {

    /**
     * ticketSum is a String, not a number, so it is shown as given; nothing here totals it from
     * the list or checks it against the list.
     */
    private String ticketSum;
    private List<FishTicketBean> list;

    public String getTicketSum() {
        return ticketSum;
    }

    public void setTicketSum(String ticketSum) {
        this.ticketSum = ticketSum;
    }

    public List<FishTicketBean> getList() {
        return list;
    }

    public void setList(List<FishTicketBean> list) {
        this.list = list;
    }

    /**
     * Inner and non-static, so each FishTicketBean needs an enclosing FishTicketWalletBean
     * instance.
     */
    public class FishTicketBean {

        private String id;
        private String pitName;
        private String shopId;
        /**
         * seatCnt, surplusSeatCnt and alreadySeal are independent ints that default to 0; nothing
         * here keeps surplusSeatCnt at or below seatCnt or ties alreadySeal to their difference.
         */
        private int seatCnt;
        private int surplusSeatCnt;
        private int alreadySeal;
        /**
         * An int flag as in FishInfoDetailsBean; nothing here fixes which values mean stopped.
         */
        private int isStopSell;

        public int getIsStopSell() {
            return isStopSell;
        }

        public void setIsStopSell(int isStopSell) {
            this.isStopSell = isStopSell;
        }

        public int getAlreadySeal() {
            return alreadySeal;
        }

        public void setAlreadySeal(int alreadySeal) {
            this.alreadySeal = alreadySeal;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPitName() {
            return pitName;
        }

        public void setPitName(String pitName) {
            this.pitName = pitName;
        }

        public int getSeatCnt() {
            return seatCnt;
        }

        public void setSeatCnt(int seatCnt) {
            this.seatCnt = seatCnt;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public int getSurplusSeatCnt() {
            return surplusSeatCnt;
        }

        public void setSurplusSeatCnt(int surplusSeatCnt) {
            this.surplusSeatCnt = surplusSeatCnt;
        }


    }
}
