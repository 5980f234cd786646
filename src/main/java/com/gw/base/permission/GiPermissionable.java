package com.gw.base.permission;

/**
 * 可权限化的对象
 */
public interface GiPermissionable {
}
