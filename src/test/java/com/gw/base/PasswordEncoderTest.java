/*
 * Tests the delegating encoder over the shared registry. Encoded output carries the default id,
 * matching follows the id written in the stored string, and malformed or unknown input yields
 * false.
 */
package com.gw.base;

import com.gw.base.crypto.password.GiPasswordEncoder;
import com.gw.base.crypto.password.GwPasswordEncoderFactories;
import com.gw.base.exception.GwException;
import org.junit.jupiter.api.Test;

import java.util.function.UnaryOperator;

import static org.junit.jupiter.api.Assertions.*;

class PasswordEncoderTest {

    /**
     * Wraps a string function as an encoder; matches encodes the raw password again and compares.
     */
    record Encoder(UnaryOperator<String> function) implements GiPasswordEncoder {
        public String encode(CharSequence rawPassword) {
            return function.apply(rawPassword.toString());
        }

        public boolean matches(CharSequence rawPassword, String encodedPassword) {
            return encode(rawPassword).equals(encodedPassword);
        }
    }

    @Test
    void encodesWithTheDefaultIdAndMatchesAnyRegisteredId() {
        GwPasswordEncoderFactories.registerEncoder("rev", new Encoder(s -> new StringBuilder(s).reverse().toString()));
        GiPasswordEncoder encoder = GwPasswordEncoderFactories.createDelegatingPasswordEncoder("rev");
        // The reversed secret, prefixed with the id rev in braces.
        assertEquals("{rev}terces", encoder.encode("secret"));
        assertTrue(encoder.matches("secret", "{rev}terces"));
        assertFalse(encoder.matches("Secret", "{rev}terces"));
        GwPasswordEncoderFactories.registerEncoder("plain", new Encoder(s -> s));
        // Registered after the delegating encoder was built, yet still used, because the encoder
        // reads the shared registry on every call.
        assertTrue(encoder.matches("pw", "{plain}pw"));
    }

    @Test
    void refusesUnknownIdsAndMissingPrefixes() {
        GwPasswordEncoderFactories.registerEncoder("same", new Encoder(s -> s));
        GiPasswordEncoder encoder = GwPasswordEncoderFactories.createDelegatingPasswordEncoder("same");
        assertFalse(encoder.matches("x", "{nope}x"));
        assertFalse(encoder.matches("x", "x"));
        // There is no closing brace, so no id is read and the match fails.
        assertFalse(encoder.matches("{same", "{same"));
        assertFalse(encoder.matches("x", null));
        GwException missing = assertThrows(GwException.class,
                () -> GwPasswordEncoderFactories.createDelegatingPasswordEncoder("nope").encode("x"));
        assertTrue(missing.getMessage().contains("nope"));
    }
}
