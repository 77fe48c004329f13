/*
 * Holds a selection result made of a nested list object and the chosen component and option pair,
 * both of which may be null. ProductComponentParam stores only two ids: the component id and the
 * selected option id. Its no-arg constructor fills both ids with empty strings, so the @NotNull
 * fields are set from the start.
 */
package com.dalrotia.cp_product.data;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class ExamChooseDataEntity {

    /**
     * product_component_param : {"product_component_id":"c1b19fa3-7a8c-4d9b-e192-7c9a4b500257","product_component_name":"报考省","select_option_id":"30b2a71f-3770-46c2-ed64-ebe73aceb3b4","select_option_name":"北京"}
     */

    @Nullable
    public ExamChooseEntity list;

    @Nullable
    public ProductComponentParam product_component_param;

    /**
     * Both arguments are stored as given, with no defaults, so either getter may return null.
     */
    public ExamChooseDataEntity(@Nullable ExamChooseEntity list, @Nullable ProductComponentParam product_component_param) {
        this.list = list;
        this.product_component_param = product_component_param;
    }

    @Nullable
    public final ExamChooseEntity getList() {
        return list;
    }

    public final void setList(@Nullable ExamChooseEntity list) {
        this.list = list;
    }

    @Nullable
    public final ProductComponentParam getProduct_component_param() {
        return product_component_param;
    }

    public final void setProduct_component_param(@Nullable ProductComponentParam product_component_param) {
        this.product_component_param = product_component_param;
    }

    /**
     * It is static nested, so it can be created without an outer ExamChooseDataEntity instance.
     */
    public static final class ProductComponentParam {
        /**
         * The snake_case parameters are copied into the camelCase fields. Only those two values
         * are kept, even though the sample in the comment below lists names as well.
         */
        public ProductComponentParam(@NotNull String product_component_id, @NotNull String select_option_id) {
            super();
            this.productComponentId = product_component_id;
            this.selectOptionId = select_option_id;
        }

        /**
         * product_component_id : c1b19fa3-7a8c-4d9b-e192-7c9a4b500257
         * product_component_name : 报考省
         * select_option_id : 30b2a71f-3770-46c2-ed64-ebe73aceb3b4
         * select_option_name : 北京
         */

        @NotNull
        public String productComponentId;

        @NotNull
        public String selectOptionId;

        @NotNull
        public final String getProductComponentId() {
            return this.productComponentId;
        }

        public final void setProductComponentId(@NotNull String productComponentId) {
            this.productComponentId = productComponentId;
        }

        @NotNull
        public final String getSelectOptionId() {
            return this.selectOptionId;
        }

        public final void setSelectOptionId(@NotNull String selectOptionId) {
            this.selectOptionId = selectOptionId;
        }

        public ProductComponentParam() {
            this("", "");
        }
    }
}
