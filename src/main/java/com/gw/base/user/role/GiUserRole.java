package com.gw.base.user.role;

/**
 * 用户角色
 */
public interface GiUserRole {
}
