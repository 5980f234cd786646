package com.gw.base.permission;

/**
 * 权限
 */
public interface GiPermission {
}
