/*
 * Declares encoding of raw passwords and matching of raw passwords against encoded ones.
 */
package com.gw.base.crypto.password;

/**
 * 密码转换器
 *
 */
@SuppressWarnings({"unused"})
public interface GiPasswordEncoder {

    String encode(CharSequence rawPassword);

    boolean matches(CharSequence rawPassword, String encodedPassword);

    // Returns false by default, so no hash is flagged for re-encoding unless an implementation
    // overrides this.
    default boolean upgradeEncoding(String encodedPassword) {
        return false;
    }
}
