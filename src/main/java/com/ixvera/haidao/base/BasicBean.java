package com.ixvera.haidao.base;

import java.io.Serializable;

/**
 * 数据类基类
 */
public class BasicBean implements Serializable {
}
