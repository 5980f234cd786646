/*
 * Defines an activer tied to a GiActivable type. getActiver obtains one for a class through
 * GkMethodHand.invokeSelf, and getActive asks it for its current value and checks that value's
 * type.
 */
package com.gw.base.active;

import com.gw.base.exception.GwException;
import com.gw.base.lang.invoke.GaMethodHandDefine;
import com.gw.base.lang.invoke.GkMethodHand;

/**
 * 激活器, 可以通过关联类型来获取到具体的激活器
 */
public interface GiActiver<U extends GiActivable> {

    @GaMethodHandDefine(expectClassName = "com.gw.web.active.GwWebActiver", expectMethodName = "getActiver")
    static <T extends GiActivable> GiActiver<T> getActiver(Class<T> userClass) {
        return GkMethodHand.invokeSelf(userClass);
    }

    static <T extends GiActivable> T getActive(Class<T> userClass) {
        GiActiver<T> activer = getActiver(userClass);
        // Both a missing activer and a null result lead to the null return below.
        T act = activer == null ? null : activer.active();
        if (act != null) {
            // This check guards the unchecked generics. For example, if the activer for A returns
            // an unrelated B, the call throws GwException naming B and A.
            if (userClass.isInstance(act)) {
                return act;
            } else {
                throw new GwException("GiActiver获取错误的类型,实际的类型是:{},参数类型是:{}",
                        act.getClass().getName(), userClass.getName());
            }
        }
        return null;
    }

    /**
     * 激活器的激活方法
     *
     * @return 激活器的激活结果
     */
    U active();

    /**
     * 指定一个激活参数来激活
     *
     * @param activable 激活参数
     */
    void active(U activable);

    void deactive(U activable);
}
