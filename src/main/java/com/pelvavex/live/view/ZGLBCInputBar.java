/*
 * Builds the bottom input bar of the live room. It inflates one layout, wires three input views
 * (room chat, public chat, Q&A) and the more, hands, cart, question, sign-in and like items, and
 * forwards their taps to a single OnBCInputBarClickListener. Event-bus messages, handled on the
 * main thread, insert or delete emoji in whichever input is visible and apply chat bans, ask bans
 * and send intervals to the matching input. showLike updates the shared like counter in
 * ZGLConstants, plays the like view and reports the user's own likes through postLike. Call
 * setListener before user interaction, and call onDestroy so the bar leaves the event bus and its
 * inputs are released.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.pelvavex.live.R;
import com.pelvavex.live.api.zgLiveNetWork.ZGLProgressSubscriber;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLEnumBannedType;
import com.pelvavex.live.bean.ZGLEnumInputType;
import com.pelvavex.live.bean.ZGLMqttBanAllBean;
import com.pelvavex.live.bean.ZGLMqttBanAllPublicBean;
import com.pelvavex.live.bean.ZGLMqttBanAskBean;
import com.pelvavex.live.bean.ZGLMqttBanIntervalBean;
import com.pelvavex.live.bean.ZGLMqttBanIntervalPublicBean;
import com.pelvavex.live.bean.ZGLMqttBanOneBean;
import com.pelvavex.live.bean.ZGLMqttBanOnePublicBean;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLParseUtils;
import com.pelvavex.live.util.ZGLUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppUtils3;
import unnamed.Result2;
import unnamed.EventBus2;
import unnamed.StringValidator;

/**
 * 大班直播底部输入栏（常规、点赞、签到、问答等）<br>
 */
public class ZGLBCInputBar extends RelativeLayout implements View.OnClickListener {

    /**
     * Log tag; it is the simple class name.
     */
    public static final String TAG = ZGLBCInputBar.class.getSimpleName();

    public LinearLayout mRootBar;
    public RelativeLayout mContainerInputView;
    /**
     * The inputs have fixed roles: mInputView1 is room chat, mInputView2 is public chat and
     * mInputView3 is Q&A. Ban events and visibility switches target them by these roles.
     */
    public ZGLInputView mInputView1;
    public ZGLInputView mInputView2;
    public ZGLInputView mInputView3;
    public View mEmptyMiddle;
    public ZGLInputBarItemView mItemQ;
    public ZGLInputBarItemView mItemSignIn;
    public ZGLInputBarItemView mItemCart;
    public ZGLHandsActionView mHandsActionView;
    public ZGLInputBarItemView mItemMore;
    //点赞
    public ZGLLikeActionView mLikeActionView;
    /**
     * Receives each like added in showLike, with its sender flag, type and count.
     */
    public ZGLLikeView mLikeView;
    /**
     * May be null; every callback site checks it first, so taps before setListener are dropped.
     */
    public OnBCInputBarClickListener mOnBCInputBarClickListener;

    /**
     * Child index that addInputView inserts at. getInputView overwrites it with the menu action
     * type it was given.
     */
    public int mCurPos = 1;
    public int mActionMoreType = 1;

    /**
     * All four constructors end in init, so the bar is wired the same way whichever inflation path
     * creates it.
     */
    public ZGLBCInputBar(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ZGLBCInputBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLBCInputBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The four-argument RelativeLayout constructor exists only from API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLBCInputBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Runs once per instance, from the constructor. It inflates, registers for events, looks up
     * the child views, configures the inputs, attaches listeners and applies any ban already
     * recorded in ZGLConstants.
     */
    private void init(Context context) {
        // With a null root the inflated layout's own layout params are discarded, so the next line
        // supplies match-parent width and wrap-content height explicitly.
        View rootView = LayoutInflater.from(context).inflate(R.layout.zgl_view_bc_input_bar, null);
        addView(rootView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Must be balanced by onDestroy, which unregisters. Otherwise the bus keeps delivering
        // events to this view after it is gone.
        EventBus2.register(this);

        mRootBar = (LinearLayout) rootView.findViewById(R.id.root_bar);
        mContainerInputView = (RelativeLayout) rootView.findViewById(R.id.container_inputview);
        mInputView1 = (ZGLInputView) rootView.findViewById(R.id.inputview_1);
        mInputView2 = (ZGLInputView) rootView.findViewById(R.id.inputview_2);
        mInputView3 = (ZGLInputView) rootView.findViewById(R.id.inputview_3);

        mItemQ = (ZGLInputBarItemView) rootView.findViewById(R.id.view_q);
        mItemSignIn = (ZGLInputBarItemView) rootView.findViewById(R.id.view_signin);
        mHandsActionView = (ZGLHandsActionView) rootView.findViewById(R.id.view_hands_action);
        mItemCart = (ZGLInputBarItemView) rootView.findViewById(R.id.view_cart);
        mLikeActionView = (ZGLLikeActionView) rootView.findViewById(R.id.viewgroup_like);
        mLikeView = (ZGLLikeView) rootView.findViewById(R.id.view_like);
        mItemMore = (ZGLInputBarItemView) rootView.findViewById(R.id.view_more);

        mEmptyMiddle = rootView.findViewById(R.id.view_middle);

        // Starts every input in portrait styling; setOrientation later passes isPortrait to the
        // same setter.
        mInputView1.setBCInputBar(true);
        mInputView2.setBCInputBar(true);
        mInputView3.setBCInputBar(true);

        // Room chat input, tagged "chat_room"; its focus reports index 1.
        mInputView1.setSendType(ZGLEnumInputType.CHAT);
        mInputView1.setTAG("chat_room");
        // The callback fires only when focus is gained, not when it is lost.
        mInputView1.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && mOnBCInputBarClickListener != null) {
                    mOnBCInputBarClickListener.onInputViewClick(1);
                }
            }
        });
        // Public chat input, tagged "chat_public"; its focus reports index 2.
        mInputView2.setSendType(ZGLEnumInputType.CHAT);
        mInputView2.setTAG("chat_public");
        mInputView2.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && mOnBCInputBarClickListener != null) {
                    mOnBCInputBarClickListener.onInputViewClick(2);
                }
            }
        });
        // The Q&A input gets the QA send type and no tag; its focus reports index 3.
        mInputView3.setSendType(ZGLEnumInputType.QA);
        mInputView3.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && mOnBCInputBarClickListener != null) {
                    mOnBCInputBarClickListener.onInputViewClick(3);
                }
            }
        });

        mItemMore.setOnClickListener(this);
        mHandsActionView.setOnClickListener(this);
        mItemCart.setOnClickListener(this);
        mItemQ.setOnClickListener(this);
        mItemSignIn.setOnClickListener(this);
        // A single tap counts one like and a long press counts ten; see showLike.
        mLikeActionView.setOnLikeViewGroupClickListener(new ZGLLikeActionView.OnLikeViewGroupClickListener() {
            @Override
            public void onClick() {
                // Rapid repeat taps skip the vibration and the like, but the listener below is
                // still told about every tap.
                if (!ZGLUtils.isFastDoubleClick()) {
                    ZGLUtils.vibrate(getContext());
                    showLike(true, 1, 0);
                }

                if (mOnBCInputBarClickListener != null) {
                    mOnBCInputBarClickListener.onLikeClick();
                }
            }

            @Override
            public void onLongClick() {
                // Long presses are not debounced; each one vibrates and adds ten likes.
                ZGLUtils.vibrate(getContext());
                showLike(true, 2, 0);

                if (mOnBCInputBarClickListener != null) {
                    mOnBCInputBarClickListener.onLikeClick();
                }
            }
        });

        // Bans set before this bar existed are applied to the room chat input, so a bar created
        // after a ban starts banned. Any exception here is ignored, so construction still
        // finishes.
        try {
            if (ZGLConstants.sBannedOne) {
                mInputView1.setBannedType(ZGLEnumBannedType.CHAT_ONE, true);
            }
            if (ZGLConstants.sBannedAll) {
                mInputView1.setBannedType(ZGLEnumBannedType.CHAT_ALL, true);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Menu type 0 shows public chat when isPublic is true and room chat otherwise; any other menu
     * type hides all three inputs. curFragmentActionType is only logged.
     */
    public void refreshInputViewState(int menuActionType, int curFragmentActionType, boolean isPublic) {
        ZGLLogUtils.e(TAG, "refreshInputViewState " + menuActionType + "," + curFragmentActionType);
        if (menuActionType == 0) {
            if (!isPublic) {
                mInputView1.setVisibility(VISIBLE);
                mInputView2.setVisibility(GONE);
                mInputView3.setVisibility(GONE);
            } else {
                mInputView1.setVisibility(GONE);
                mInputView2.setVisibility(VISIBLE);
                mInputView3.setVisibility(GONE);
            }
        } else {
            mInputView1.setVisibility(GONE);
            mInputView2.setVisibility(GONE);
            mInputView3.setVisibility(GONE);
        }
    }

    /**
     * Toggles the inner root bar, not this view; hidden uses GONE, so the bar takes no space.
     */
    public void setVisibleCustom(boolean isVisible) {
        if (isVisible) {
            mRootBar.setVisibility(VISIBLE);
        } else {
            mRootBar.setVisibility(GONE);
        }
    }

    /**
     * 横竖屏切换刷新
     *
     * @param isPortrait
     */
    public void setOrientation(boolean isPortrait) {
        // Each item switches between landscape styling (dark circle background, white text,
        // landscape icons, middle spacer shown) and portrait styling (no background, color_333333
        // text, spacer hidden).
        mInputView1.setBCInputBar(isPortrait);
        mInputView2.setBCInputBar(isPortrait);
        mInputView3.setBCInputBar(isPortrait);
        if (!isPortrait) {
            mItemMore.getRootItem().setBackgroundResource(R.drawable.zgl_bg_circle_black);
            mItemMore.getIvItem().setImageResource(R.mipmap.zgl_inputbar_more_land);
            mItemMore.getTvItem().setTextColor(getResources().getColor(android.R.color.white));

            mItemQ.getRootItem().setBackgroundResource(R.drawable.zgl_bg_circle_black);
            mItemQ.getIvItem().setImageResource(R.mipmap.zgl_inputbar_q_land);
            mItemQ.getTvItem().setTextColor(getResources().getColor(android.R.color.white));

            mItemSignIn.getRootItem().setBackgroundResource(R.drawable.zgl_bg_circle_black);
            mItemSignIn.getIvItem().setImageResource(R.mipmap.zgl_inputbar_signin_sc);
            mItemSignIn.getTvItem().setTextColor(getResources().getColor(android.R.color.white));

            mHandsActionView.mItemView.getRootItem().setBackgroundResource(R.drawable.zgl_bg_circle_black);
            mHandsActionView.mItemView.getIvItem().setImageResource(R.mipmap.zgl_inputbar_hands_land);
            mHandsActionView.mItemView.getTvItem().setTextColor(getResources().getColor(android.R.color.white));

            mItemCart.getRootItem().setBackgroundResource(R.drawable.zgl_bg_circle_black);
            mItemCart.getIvItem().setImageResource(R.mipmap.zgl_inputbar_cart_land);
            mItemCart.getTvItem().setTextColor(getResources().getColor(android.R.color.white));

            mLikeActionView.getContainer().setBackgroundResource(R.drawable.zgl_bg_circle_black);
            mLikeActionView.getItemView().getIvItem().setImageResource(R.mipmap.zgl_inputbar_like_off_land);
            mLikeActionView.getItemView().getTvItem().setTextColor(getResources().getColor(android.R.color.white));

            // The middle spacer is shown only in landscape, next to the fixed-width input
            // container.
            mEmptyMiddle.setVisibility(VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mContainerInputView.getLayoutParams();
            // In landscape the input container gets a fixed width of screen width / 4.5 with
            // weight 0, so it no longer takes the leftover space. For example, 1920 px becomes 426
            // px after the int cast. Portrait restores the layout's item styling and its
            // 0 width / weight 1.
            layoutParams.width = (int) (AppUtils3.getScreenWidth(getContext()) / 4.5);
            layoutParams.weight = 0;
        } else {
            // Passing 0 to setBackgroundResource removes the landscape circle background.
            mItemMore.getRootItem().setBackgroundResource(0);
            mItemMore.getIvItem().setImageResource(R.mipmap.zgl_inputbar_more);
            mItemMore.getTvItem().setTextColor(getResources().getColor(R.color.color_333333));

            mItemQ.getRootItem().setBackgroundResource(0);
            mItemQ.getIvItem().setImageResource(R.mipmap.zgl_inputbar_more);
            mItemQ.getTvItem().setTextColor(getResources().getColor(R.color.color_333333));

            mItemSignIn.getRootItem().setBackgroundResource(0);
            mItemSignIn.getIvItem().setImageResource(R.mipmap.zgl_inputbar_more);
            mItemSignIn.getTvItem().setTextColor(getResources().getColor(R.color.color_333333));

            mHandsActionView.mItemView.getRootItem().setBackgroundResource(0);
            mHandsActionView.mItemView.getIvItem().setImageResource(R.mipmap.zgl_inputbar_more);
            mHandsActionView.mItemView.getTvItem().setTextColor(getResources().getColor(R.color.color_333333));

            mItemCart.getRootItem().setBackgroundResource(0);
            mItemCart.getIvItem().setImageResource(R.mipmap.zgl_inputbar_more);
            mItemCart.getTvItem().setTextColor(getResources().getColor(R.color.color_333333));

            mLikeActionView.getContainer().setBackgroundResource(0);
            mLikeActionView.getItemView().getIvItem().setImageResource(R.mipmap.zgl_inputbar_like_off_land);
            mLikeActionView.getItemView().getTvItem().setTextColor(getResources().getColor(R.color.color_333333));

            // Portrait hides the spacer and returns the container to width 0 with weight 1, so it
            // fills the width left over by the items.
            mEmptyMiddle.setVisibility(GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mContainerInputView.getLayoutParams();
            layoutParams.width = 0;
            layoutParams.weight = 1;
        }
    }


    /**
     * Inserts at mCurPos, so call getInputView first to choose the index. For example, after
     * getInputView(2, false) the view goes in at child index 2. An index above the container's
     * child count makes ViewGroup.addView throw IndexOutOfBoundsException.
     */
    public void addInputView(ZGLInputView view) {
        ZGLLogUtils.eas(TAG, "addInputView " + mCurPos);
        mContainerInputView.addView(view, mCurPos);
    }

    /**
     * Type 0 returns the public or room chat input according to isPublic, type 1 returns the
     * public input and type 2 returns the Q&A input. Every call also stores the type in mCurPos,
     * even when it returns null.
     */
    public ZGLInputView getInputView(int menuActionType, boolean isPublic) {
        ZGLLogUtils.eas(TAG, "getInputView " + menuActionType);
        mCurPos = menuActionType;
        if (menuActionType == 0) { //聊天
            if (!isPublic) {
                return mInputView1;
            } else {
                return mInputView2;
            }
        } else if (menuActionType == 1) {
            return mInputView2;
        } else if (menuActionType == 2) { //问答
            return mInputView3;
        } else {
            // Any other type yields null, so callers must check the result.
            return null;
        }
    }

    /**
     * Clicks arriving too soon after the previous one, as judged by AppUtils3.isFastClick, are
     * dropped before dispatch. The rest are routed by view id to one listener method each.
     */
    @Override
    public void onClick(final View v) {
        if (AppUtils3.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.view_more) {
            if (mOnBCInputBarClickListener != null) {
                mOnBCInputBarClickListener.onShowMore();
            }
        } else if (v.getId() == R.id.view_hands_action) {
            if (mOnBCInputBarClickListener != null) {
                mOnBCInputBarClickListener.onHands();
            }
        } else if (v.getId() == R.id.view_cart) {
            if (mOnBCInputBarClickListener != null) {
                mOnBCInputBarClickListener.onCart();
            }
        } else if (v.getId() == R.id.view_q) {
            if (mOnBCInputBarClickListener != null) {
                mOnBCInputBarClickListener.onQ();
            }
        } else if (v.getId() == R.id.view_signin) {
            if (mOnBCInputBarClickListener != null) {
                mOnBCInputBarClickListener.onSignIn();
            }
        }
    }

    /**
     * Stores the value given; nothing in this view reads it back.
     */
    public void setActionMoreType(int type) {
        mActionMoreType = type;
    }

    /**
     * Implemented by the host; every method runs on the thread that delivered the tap or focus
     * change.
     */
    public interface OnBCInputBarClickListener {
        void onShowMore();

        void onHands();

        void onCart();

        /**
         * index is 1 for room chat, 2 for public chat and 3 for Q&A, matching the focus listeners
         * in init.
         */
        void onInputViewClick(int index);

        void onSignIn();

        void onQ();

        void onLikeClick();
    }

    /**
     * Replaces any earlier listener; passing null silences all callbacks.
     */
    public void setListener(OnBCInputBarClickListener listener) {
        mOnBCInputBarClickListener = listener;
    }

    /**
     * Unregisters from the event bus before releasing the three inputs, so no event can reach an
     * input after its onDestroy.
     */
    public void onDestroy() {
        EventBus2.unregister(this);
        if (mInputView1 != null) {
            mInputView1.onDestroy();
        }
        if (mInputView2 != null) {
            mInputView2.onDestroy();
        }
        if (mInputView3 != null) {
            mInputView3.onDestroy();
        }
    }

    /**
     * ThreadMode.MAIN makes the bus deliver on the main thread, so the view changes below need no
     * posting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Result2 result) {
        // A null payload stays null, so the ban cases below read it as empty.
        String strData = result.getData() == null ? null : String.valueOf(result.getData());

        switch (result.getCode()) {
            // Emoji insertion goes to the first visible input, checked in the order room chat,
            // public chat, Q&A. If none is visible the emoji is dropped.
            case 10000: {
                if (mInputView1 != null && mInputView1.getVisibility() == VISIBLE) {
                    mInputView1.addEmotion2EditText(strData);
                } else if (mInputView2 != null && mInputView2.getVisibility() == VISIBLE) {
                    mInputView2.addEmotion2EditText(strData);
                } else if (mInputView3 != null && mInputView3.getVisibility() == VISIBLE) {
                    mInputView3.addEmotion2EditText(strData);
                }
                break;
            }
            // Deletes text from the first visible input, in the same order as emoji insertion.
            case 10001: {
                if (mInputView1 != null && mInputView1.getVisibility() == VISIBLE) {
                    mInputView1.delEditTextContent();
                } else if (mInputView2 != null && mInputView2.getVisibility() == VISIBLE) {
                    mInputView2.delEditTextContent();
                } else if (mInputView3 != null && mInputView3.getVisibility() == VISIBLE) {
                    mInputView3.delEditTextContent();
                }
                break;
            }
            // Single-user ban on room chat. An empty payload bans unconditionally; a parsed
            // payload applies its banned flag only if the uuid is the current user's.
            case 26: {
                if (mInputView1 == null) {
                    return;
                } else {
                    if (StringValidator.isEmpty((Object) strData)) {
                        mInputView1.setBannedType(ZGLEnumBannedType.CHAT_ONE, true);
                    } else {
                        ZGLMqttBanOneBean bean = ZGLParseUtils.parseObjectByGson(strData, ZGLMqttBanOneBean.class);
                        // The uuid must be non-empty and belong to the current user. A ban aimed
                        // at someone else leaves this input unchanged, as does an unparsable
                        // payload.
                        if (bean != null && !TextUtils.isEmpty(bean.uuid) && ZGLUtils.isSelf(getContext(), bean.uuid)) {
                            mInputView1.setBannedType(ZGLEnumBannedType.CHAT_ONE, bean.isBanned());
                        }
                    }
                }
                break;
            }
            // Ban on everyone in room chat. An empty payload bans; otherwise the parsed flag is
            // applied, and an unparsable payload changes nothing.
            case 27: {
                if (mInputView1 == null) {
                    return;
                } else {
                    if (StringValidator.isEmpty((Object) strData)) {
                        mInputView1.setBannedType(ZGLEnumBannedType.CHAT_ALL, true);
                    } else {
                        ZGLMqttBanAllBean bean = ZGLParseUtils.parseObjectByGson(strData, ZGLMqttBanAllBean.class);
                        if (bean != null) {
                            mInputView1.setBannedType(ZGLEnumBannedType.CHAT_ALL, bean.isBanned());
                        }
                    }
                }
                break;
            }
            // Sets the room chat send interval from banned_time. There is no empty-payload branch
            // here; a null parse result is ignored.
            case 32: {
                if (mInputView1 == null) {
                    return;
                } else {
                    ZGLMqttBanIntervalBean bean = ZGLParseUtils.parseObjectByGson(strData, ZGLMqttBanIntervalBean.class);
                    if (bean != null) {
                        mInputView1.setInterval(bean.banned_time);
                    }
                }
                break;
            }
            // Same as the room interval case, but for the public chat input, using
            // hall_banner_time.
            case 98: {
                if (mInputView2 == null) {
                    return;
                } else {
                    ZGLMqttBanIntervalPublicBean bean = ZGLParseUtils.parseObjectByGson(strData, ZGLMqttBanIntervalPublicBean.class);
                    if (bean != null) {
                        mInputView2.setInterval(bean.hall_banner_time);
                    }
                }
                break;
            }
            // Single-user ban on public chat, with the same empty-payload and uuid rules as the
            // room case.
            case 99: {
                if (mInputView2 == null) {
                    return;
                } else {
                    if (StringValidator.isEmpty((Object) strData)) {
                        mInputView2.setBannedType(ZGLEnumBannedType.CHAT_ONE, true);
                    } else {
                        ZGLMqttBanOnePublicBean bean = ZGLParseUtils.parseObjectByGson(strData, ZGLMqttBanOnePublicBean.class);
                        if (bean != null && !TextUtils.isEmpty(bean.uuid) && ZGLUtils.isSelf(getContext(), bean.uuid)) {
                            mInputView2.setBannedType(ZGLEnumBannedType.CHAT_ONE, bean.isBanned());
                        }
                    }
                }
                break;
            }
            // Ban on everyone in public chat, with the same rules as the room case.
            case 95: {
                if (mInputView2 == null) {
                    return;
                } else {
                    if (StringValidator.isEmpty((Object) strData)) {
                        mInputView2.setBannedType(ZGLEnumBannedType.CHAT_ALL, true);
                    } else {
                        ZGLMqttBanAllPublicBean bean = ZGLParseUtils.parseObjectByGson(strData, ZGLMqttBanAllPublicBean.class);
                        if (bean != null) {
                            mInputView2.setBannedType(ZGLEnumBannedType.CHAT_ALL, bean.isBanned());
                        }
                    }
                }
                break;
            }
            // Ask ban on the Q&A input. An empty payload bans; otherwise isBannedAsk from the
            // parsed payload decides.
            case 34: {
                if (StringValidator.isEmpty((Object) strData)) {
                    mInputView3.setBannedType(ZGLEnumBannedType.ASK, true);
                } else {
                    ZGLMqttBanAskBean bean = ZGLParseUtils.parseObjectByGson(strData, ZGLMqttBanAskBean.class);
                    if (bean != null) {
                        mInputView3.setBannedType(ZGLEnumBannedType.ASK, bean.isBannedAsk());
                    }
                }
                break;
            }
        }
    }

    /**
     * Reports count likes to the server. It returns at once when there is no context or no
     * network, so those likes are never reported; showLike still counts them locally.
     */
    private void postLike(int count) {
        if (getContext() == null) return;
        if (!AppUtils3.isNetworkAvailable(getContext())) {
            return;
        }
        // The request is subscribed on the IO scheduler and its result observed on the main
        // thread. Both the response and the error are ignored here.
        ZGLRetrofitManager.getInstance(getContext()).postLike(count).
                observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
                subscribe(new ZGLProgressSubscriber(getContext()) {
                    @Override
                    public void onResponse(Object response) {

                    }

                    @Override
                    public boolean onError(int code, String message) {
                        return true;
                    }

                });
    }

    /**
     * @param isSelf 是否为自己点赞，是则上报
     * @param type   0：服务端反馈;1:点一次赞;2:长按赞(连点10次)
     * @param num    点赞个数
     */
    public void showLike(boolean isSelf, int type, int num) {
        // Server feedback uses the given num. It posts only if isSelf is true, so likes echoed
        // from others are displayed without being reported again.
        if (type == 0) {
            if (isSelf) {
                postLike(num);
            }
        } else if (type == 1) {
            num = 1;
            if (isSelf) {
                postLike(num);
            }
        } else if (type == 2) {
            // A long press counts as ten likes. For example, the counter and animation gain 10 at
            // once, and the report of 10 is sent about 1600 ms later.
            num = 10;
            if (isSelf) {
                // The no-argument Handler binds to the calling thread's looper, here the main
                // thread of the like listener.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        postLike(10);
                    }
                }, 1000 + 600);
            }
        } else {
            // Unknown types count one like locally and send no report.
            num = 1;
        }
        // The counter is a static in ZGLConstants and is added to here for every like, whoever
        // sent it. refreshCount is called right after it is raised.
        ZGLConstants.sCurLikeCount += num;
        mLikeActionView.refreshCount();
        mLikeView.add(getContext(), isSelf, type, num);
    }
}
