package com.gw.base.user.session;

import com.gw.base.bean.GwBeanFactorySpLoader;
import com.gw.base.session.GiSession;
import com.gw.base.sp.GkSP;
import com.gw.base.sp.GwSpHelper;

/**
 * <b>GiUserSessionProvider</b> 用户与会话提供者
 *
 * @param <SU> 会话用户类型
 */
@GkSP(loader = GwBeanFactorySpLoader.class)
public interface GiUserSessionProvider<SU extends GiSessionUser<?>> {

    /**
     * 返回用户会话
     *
     * @param createIfAbsent 会话不存在时是否创建
     * @return 用户会话
     */
    GiSession userSession(boolean createIfAbsent);

    /**
     * 获取用户与会话的提供者
     *
     * @param sessionUser 目标用户与会话的类型
     * @param <U>     目标用户与会话的类型
     * @return the current provider
     */
    static <U extends GiSessionUser<?>> GiUserSessionProvider<U> getProvider(Class<U> sessionUser) {
        // The requested session-user class is passed as the single type argument, matching the one
        // type parameter SU, so the lookup can be keyed on GiUserSessionProvider parameterized by
        // that class.
        return GwSpHelper.load(GiUserSessionProvider.class, sessionUser);
    }
}
