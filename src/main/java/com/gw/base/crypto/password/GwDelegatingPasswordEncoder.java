/*
 * Encodes with one fixed id and writes that id in braces before the delegate's output. Matching
 * reads the id from the stored string instead, so any registered encoder can verify its own
 * format.
 */
package com.gw.base.crypto.password;

import com.gw.base.exception.GwException;

import java.util.Map;

/**
 * 代理的密码转换器: 以{encodingId}前缀选择已注册的encoder
 */
public class GwDelegatingPasswordEncoder implements GiPasswordEncoder {

    private final String encodingId;

    // 注册表本身, 之后注册的encoder也会被使用
    private final Map<String, GiPasswordEncoder> encoders;

    public GwDelegatingPasswordEncoder(String encodingId, Map<String, GiPasswordEncoder> encoders) {
        this.encodingId = encodingId;
        this.encoders = encoders;
    }

    @Override
    public String encode(CharSequence rawPassword) {
        GiPasswordEncoder encoder = encoders.get(encodingId);
        // The id is looked up on every call. Registering after construction is enough, and an
        // unknown id fails only when encode runs.
        if (encoder == null) {
            throw new GwException("没有注册的PasswordEncoder:{}", encodingId);
        }
        return "{" + encodingId + "}" + encoder.encode(rawPassword);
    }

    @Override
    public boolean matches(CharSequence rawPassword, String encodedPassword) {
        if (encodedPassword == null || !encodedPassword.startsWith("{")) {
            return false;
        }
        int end = encodedPassword.indexOf('}');
        // For "{rev}terces", end is 4 and the id is rev, which then checks the raw password
        // against "terces". No closing brace, or an unknown id, yields false.
        GiPasswordEncoder encoder = end < 0 ? null : encoders.get(encodedPassword.substring(1, end));
        return encoder != null && encoder.matches(rawPassword, encodedPassword.substring(end + 1));
    }
}
