/*
 * Defines a source of permissions for a client object. getProvider fetches the provider bean from
 * Gw.beans by this interface and the client class, then applies an unchecked cast.
 */
package com.gw.base.client.permission;

import com.gw.base.Gw;
import com.gw.base.permission.GiPermission;

import java.util.Collection;

@SuppressWarnings({"unused"})
public interface GiClientPermissionProvider<PU extends GiPermissionClient<?>> {

    @SuppressWarnings("unchecked")
    static <T extends GiPermissionClient<?>> GiClientPermissionProvider<T> getProvider(Class<T> clientClass) {
        return Gw.beans.getBean(GiClientPermissionProvider.class, clientClass);
    }

    Collection<? extends GiPermission> clientPermissions(GiPermissionClient<?> client);
}
