/*
 * Holds a list of account-cancellation reasons, each with a display name and a boolean that
 * records whether it is selected.
 */
package com.ixvera.haidao.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Account cancellation reasons.
 */
public class CancelAccountBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A reason; check is a client flag.
     */
    public static class ListBean implements Serializable {
        private String name;
        /**
         * A boolean field starts as false in every new instance, so each reason begins unselected
         * until setCheck(true) is called.
         */
        private boolean isCheck;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }
}
