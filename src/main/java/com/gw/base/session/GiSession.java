package com.gw.base.session;

/**
 * 会话
 */
public interface GiSession {
}
