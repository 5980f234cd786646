/*
 * Keeps a static table of password encoders by id and builds delegating encoders over it. Before
 * building one, it runs a static classInit on an optional PasswordEncoder4Gw class whenever that
 * class can be loaded.
 */
package com.gw.base.crypto.password;

import com.gw.base.util.GutilClass;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"unused"})
public class GwPasswordEncoderFactories {

    private static Map<String, GiPasswordEncoder> encoders = new HashMap<>();

    /**
     * 注册一个输入别名的PasswordEncoder
     * 
     * @param encodingId encode
     * @param passwordEncoder coder
     */
    public static void registerEncoder(String encodingId, GiPasswordEncoder passwordEncoder) {
        // A second registration under the same id replaces the earlier encoder.
        encoders.put(encodingId, passwordEncoder);
    }

    /**
     * 创建一个PasswordEncoder的代理, 以encodingId为默认编码, 使用已注册的encoders
     */
    public static GiPasswordEncoder createDelegatingPasswordEncoder(String encodingId) {
        boolean has = GutilClass.isPresent("com.gw.spi.crypto.password.PasswordEncoder4Gw", null);
        if (has) {
            try {
                Class<?> internalEncoderClass = GutilClass.forName("com.gw.spi.crypto.password.PasswordEncoder4Gw", null);
                // getDeclaredMethod also finds a private classInit, which is why setAccessible
                // follows. A non-static classInit is skipped silently.
                Method classInitMethod = internalEncoderClass.getDeclaredMethod("classInit");
                if (Modifier.isStatic(classInitMethod.getModifiers())) {
                    if (!classInitMethod.isAccessible()) {
                        classInitMethod.setAccessible(true);
                    }
                    classInitMethod.invoke(null);
                }
            } catch (Exception e) {
                // 初始化失败时忽略
            }
        }
        // This line is reached whether classInit ran, was skipped or threw, because every
        // exception is swallowed. Each call repeats the reflection, and the encoder gets
        // encodingId as its default together with the shared map.
        return new GwDelegatingPasswordEncoder(encodingId, encoders);
    }

}
