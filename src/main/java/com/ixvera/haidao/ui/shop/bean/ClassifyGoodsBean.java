/*
 * Empty serializable bean with no fields, so its instances carry no data.
 */
package com.ixvera.haidao.ui.shop.bean;

import java.io.Serializable;

public class ClassifyGoodsBean implements Serializable {

}
