/*
 * Combines a user role with permission capabilities, adding one method that returns permission
 * objects.
 */
package com.gw.base.user.role;

import com.gw.base.permission.GiPermission;
import com.gw.base.permission.GiPermissionable;

import java.util.Collection;

/**
 * <b>GiPermissionableUserRole</b> 可权限化角色
 */
public interface GiPermissionableUserRole extends GiUserRole, GiPermissionable {

    /**
     * The wildcard return type lets implementations return a collection typed to any GiPermission
     * subtype.
     */
    Collection<? extends GiPermission> permissionReverses();
}
