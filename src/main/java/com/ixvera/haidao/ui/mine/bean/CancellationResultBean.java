/*
 * Carries a cancellation result: a cause, an int type code and out_id. Both text fields are turned
 * from null into an empty string.
 */
package com.ixvera.haidao.ui.mine.bean;

import java.io.Serializable;

public class CancellationResultBean implements Serializable {
    private String cause;
    private int type;
    private String out_id;

    public String getCause() {
        // Null is replaced both when the value is set and when it is read. The text getters
        // therefore never return null, even for a field that was never set.
        return cause == null ? "" : cause;
    }

    public void setCause(String cause) {
        this.cause = cause == null ? "" : cause;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOut_id() {
        return out_id == null ? "" : out_id;
    }

    public void setOut_id(String out_id) {
        this.out_id = out_id == null ? "" : out_id;
    }
}
