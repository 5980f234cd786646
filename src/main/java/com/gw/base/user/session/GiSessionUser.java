package com.gw.base.user.session;

/**
 * 会话用户
 */
public interface GiSessionUser<T> {
}
