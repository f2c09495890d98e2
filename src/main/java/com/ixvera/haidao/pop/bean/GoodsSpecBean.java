/*
 * Pairs one spec name with the list of its selectable values (SubClassSpecBean).
 */
package com.ixvera.haidao.pop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * First-level spec (e.g. colour) with its values.
 */
public class GoodsSpecBean implements Serializable {
    private String spec_name;
    /**
     * Stays null until set, so callers iterating it must handle a spec that has no values.
     */
    private List<SubClassSpecBean> value;

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public List<SubClassSpecBean> getValue() {
        return value;
    }

    public void setValue(List<SubClassSpecBean> value) {
        this.value = value;
    }
}
