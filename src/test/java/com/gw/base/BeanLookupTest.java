/*
 * Checks that typed lookups through the shared registry match on exact type arguments. The mapper
 * is keyed by source and target class in that order, and the providers by their client or user
 * class.
 */
package com.gw.base;

import com.gw.base.client.permission.GiClientPermissionProvider;
import com.gw.base.client.permission.GiPermissionClient;
import com.gw.base.convert.GiBeanMapper;
import com.gw.base.permission.GiPermission;
import com.gw.base.session.GiSession;
import com.gw.base.user.session.GiSessionUser;
import com.gw.base.user.session.GiUserSessionProvider;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class BeanLookupTest {

    @Test
    void mapperIsFoundByBothClasses() {
        GiBeanMapper<String, StringBuilder> registered = (name, account) -> account.append(name);
        // Registered with (String, StringBuilder), so a lookup must give the same classes in the
        // same order.
        Gw.beans.registerBean(registered, String.class, StringBuilder.class);
        StringBuilder account = new StringBuilder();
        // The static mapper call finds the registered lambda, which appends the name to the
        // account.
        GiBeanMapper.mapper("ann", account);
        assertEquals("ann", account.toString());
        GiBeanMapper<String, StringBuilder> mapper = GiBeanMapper.getMapper(String.class, StringBuilder.class);
        assertSame(registered, mapper);
        // Reversed type arguments find nothing.
        assertNull(GiBeanMapper.getMapper(StringBuilder.class, String.class));
    }

    static class AppClient implements GiPermissionClient<String> {
    }

    static class OtherClient implements GiPermissionClient<String> {
    }

    @Test
    void clientPermissionProviderIsFoundByClientClass() {
        GiPermission read = new GiPermission() {
        };
        GiClientPermissionProvider<AppClient> provider = client -> List.of(read);
        Gw.beans.registerBean(provider, AppClient.class);
        assertEquals(List.of(read),
                GiClientPermissionProvider.getProvider(AppClient.class).clientPermissions(new AppClient()));
        // Registration is per class. OtherClient has no provider even though it has the same
        // generic parameter.
        assertNull(GiClientPermissionProvider.getProvider(OtherClient.class));
    }

    static class WebUser implements GiSessionUser<String> {
    }

    @Test
    void userSessionProviderIsFoundBySessionUserClass() {
        GiSession session = new GiSession() {
        };
        GiUserSessionProvider<WebUser> provider = createIfAbsent -> session;
        Gw.beans.registerBean(provider, WebUser.class);
        // userSession(true) returns the session the lambda captured, whatever the flag.
        assertSame(session, GiUserSessionProvider.getProvider(WebUser.class).userSession(true));
    }
}
