/*
 * Builds the message the product module passes to other modules. It adds a page level to the id
 * and module mark held by BaseCommunication. The Companion factory creates a message with an empty
 * id and the mark "ProductOtherToProductView", and createViewMap wraps one such message in a
 * one-entry map.
 */
package com.dalrotia.cp_product.communication;

import com.pelvavex.base.lib.communication.BaseCommunication;

import java.io.Serializable;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * 商品模块与其他模块通信使用的bean,主要按层级区分模块
 */
public class BaseProductCommuniaction extends BaseCommunication {
    /**
     * 最上级的页面，目前此层级主要为主页面，学习中心，相关展示
     */
    public static final int level1 = 1;

    /**
     * 第二层级的页面，主要为包含tablayout的页面，也就是自定义配置的页面
     */
    public static final int level2 = 2;

    /**
     * The factory methods are instance methods of Companion, so callers reach them through this
     * shared field.
     */
    @NotNull
    public static final Companion Companion = new Companion();

    /**
     * 页面的层级,
     */
    public int pagerLevel;

    public BaseProductCommuniaction(int pagerLevel, @NotNull Serializable id, @NotNull Serializable moduleMark) {
        super(id, moduleMark);
        this.pagerLevel = pagerLevel;
    }

    public final int getPagerLevel() {
        return pagerLevel;
    }

    public final void setPagerLevel(int pagerLevel) {
        this.pagerLevel = pagerLevel;
    }

    public static final class Companion {
        public Companion() {
        }

        //展示上一个页面
        /**
         * 创建用于展示上一个页面的bean
         * 跳转时模块不用关注
         */
        @NotNull
        public final BaseProductCommuniaction createOtherProductView(int level) {
            // The level argument becomes pagerLevel. The id is always empty, so receivers can tell
            // these messages apart only by level and mark.
            return new BaseProductCommuniaction(
                level,
                "",
                "ProductOtherToProductView"
            );
        }

        /**
         * 构建展示的bean的对应容器
         */
        @NotNull
        public final HashMap<Object, BaseCommunication> createViewMap(
            int level,
            int otherPagerLevel
        ) {
            // The key is the boxed otherPagerLevel and the value carries level. For example,
            // createViewMap(2, 1) maps Integer 1 to a message whose pagerLevel is 2.
            HashMap<Object, BaseCommunication> hashMad = new HashMap<>();
            hashMad.put(otherPagerLevel, createOtherProductView(level));

            return hashMad;
        }
    }
}
