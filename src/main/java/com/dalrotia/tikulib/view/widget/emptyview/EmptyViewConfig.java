/*
 * Holds the settings for an empty or error page. A mutable Builder collects image, text, button
 * and listener values. build() wraps that same Builder instance in an EmptyViewConfig whose
 * getters read straight from it. Resource ID fields use -1 to mean unset, and the display type
 * defaults to 3 (no data).
 */
package com.dalrotia.tikulib.view.widget.emptyview;

import android.view.View;

public class EmptyViewConfig {

    public static class Builder{
        /**
         * -1 marks each resource ID as unset; ViewErrorView then keeps its default image or text
         * for type 3, or leaves the widget untouched for type 4.
         */
        public int showImageId = -1;//缺省页图片ID
        public int showEmptyStringId = -1;//无数据提示语ID
        public int showOtherEmptyString = -1;
        public int showBtnStringId = -1;//按钮文字
        /**
         * The default 3 selects the no-data branch of ViewErrorView.setErrorPageData; any value
         * other than 0, 2, 3 or 4 selects the data-error branch.
         */
        public int errorCode = 3;//页面显示类型
        /**
         * An empty string means no literal text; a non-empty value wins over showEmptyStringId for
         * type 3, because the view sets it after the resource text.
         */
        public String showEmptyString = "";
        /**
         * myClick is used only by type 4, refreshClick by type 0 and the data-error branch, and
         * backClick, when non-null, by the back arrow for every type.
         */
        public View.OnClickListener myClick = null;
        public View.OnClickListener refreshClick = null;
        public View.OnClickListener backClick = null;
        /**
         * False makes the view hide the back arrow with GONE.
         */
        public boolean backVisible = false;

        public Builder setBackClick(View.OnClickListener backClick) {
            this.backClick = backClick;
            return this;
        }

        public Builder setBackVisible(boolean backVisible) {
            this.backVisible = backVisible;
            return this;
        }

        public Builder(){
        }

        /**
         * 设置缺省页图片
         * @param value 资源ID
         * @return
         */
        public Builder setShowImageId(int value){
            showImageId = value;
            return this;
        }

        /**
         * 设置空页面显示类型
         * 类型包括：<BR/>
         * 0 无网络<BR/>
         * 2 服务器繁忙<BR/>
         * 3 暂无数据<BR/>
         * 4 会显示自定义图片和文字<BR/>
         * 其他值 数据错误
         * @param value
         * @return
         */
        public Builder setErrorCode(int value){
            errorCode = value;
            return this;
        }

        /**
         * 设置显示的字符串ID，针对暂无数据类型（3）有效
         * @param value
         * @return
         */
        public Builder setEmptyString(int value){
            showEmptyStringId = value;
            return this;
        }

        public Builder setEmptyString(String value){
            this.showEmptyString = value;
            return this;
        }

        /**
         * 设置自定义类型（4）显示的字符串ID
         * @param value
         * @return
         */
        public Builder setOtherEmptyString(int value){
            showOtherEmptyString = value;
            return this;
        }

        /**
         * 设置按钮上的文字，针对自定义类型（4）有效
         * @param value
         * @return
         */
        public Builder setBtnString(int value){
            showBtnStringId = value;
            return this;
        }

        /**
         * 需要重新设置数据时，会调用这个方法，针对自定义类型（4）有效
         * @param value
         * @return
         */
        public Builder setMyClickListener(View.OnClickListener value){
            myClick = value;
            return this;
        }

        /**
         * 重新刷新数据时，会调用这个方法，针对无网络（0）和数据错误类型有效
         * @param value
         * @return
         */
        public Builder setRetryClickListener(View.OnClickListener value){
            refreshClick = value;
            return this;
        }

        /**
         * Passes this builder itself rather than a copy, so setter calls made on the same builder
         * after build() still change what the config returns.
         */
        public EmptyViewConfig build(){
            return new EmptyViewConfig(this);
        }
    }

    /**
     * Every getter reads through this reference, so the config has no fields of its own.
     */
    public Builder mBuilder;

    public View.OnClickListener getBackClick() {
        return mBuilder.backClick;
    }

    public boolean isBackVisible() {
        return mBuilder.backVisible;
    }

    public int getDefaultImageId(){return mBuilder.showImageId;}
    public int getDefaultEmptyStringId(){return mBuilder.showEmptyStringId;}
    public String getDefaultEmptyString(){return mBuilder.showEmptyString;}
    public int getOtherEmptyStringId(){return mBuilder.showOtherEmptyString;}
    public int getBtnStringId(){return mBuilder.showBtnStringId;}
    public int getErrorCode(){return mBuilder.errorCode;}
    public View.OnClickListener getMyClick(){return mBuilder.myClick;}
    public View.OnClickListener getRefreshClick(){return mBuilder.refreshClick;}

    /**
     * Private, so instances come only from Builder.build().
     */
    private EmptyViewConfig(Builder builder){
        mBuilder = builder;
    }

}
