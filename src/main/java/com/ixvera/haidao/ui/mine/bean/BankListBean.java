/*
 * An empty Serializable bean with no fields or methods, so its instances carry no data.
 */
package com.ixvera.haidao.ui.mine.bean;

import java.io.Serializable;

public class BankListBean implements Serializable {
}
