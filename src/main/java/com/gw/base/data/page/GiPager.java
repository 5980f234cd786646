package com.gw.base.data.page;

/**
 * 分页器
 */
public interface GiPager {
}
