package com.gw.base.client.permission;

/**
 * 拥有权限的客户端
 */
public interface GiPermissionClient<T> {
}
