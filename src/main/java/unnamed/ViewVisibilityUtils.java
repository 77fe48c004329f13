/*
 * Sets a view to VISIBLE or GONE from the origin value in AppConfig and, in some methods, from
 * flags in PracticeRecordStore. Each method reads the origin again on every call. Origin 1 shows
 * the view in every method except hideForRole, which shows it only for origin 3. INVISIBLE is
 * never used, so a hidden button gives up its layout space.
 */
package unnamed;

import android.view.View;

public class ViewVisibilityUtils {

    /**
     * 角色1显示，其它角色按答案开关显示
     *
     * @param button 按钮
     */
    public static void updateVisibilityDefault(View button) {
        if (AppConfig.getOrigin() == 1) {
            button.setVisibility(View.VISIBLE);
        } else {
            // For any origin other than 1, only an answer-enable flag of exactly 1 shows the
            // button; any other value hides it.
            if (PracticeRecordStore.getInstance().getAnswerEnable() == 1) {
                button.setVisibility(View.VISIBLE);
            } else {
                button.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 仅角色1显示
     *
     * @param button 按钮
     */
    public static void updateVisibilityStrict(View button) {
        if (AppConfig.getOrigin() == 1) {
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.GONE);
        }
    }

    /**
     * 角色1和角色3显示
     *
     * @param button 按钮
     */
    public static void updateVisibilityRole3(View button) {
        // Origins 2 and anything else, for example 0, take the same GONE result.
        if (AppConfig.getOrigin() == 1) {
            button.setVisibility(View.VISIBLE);
        } else if (AppConfig.getOrigin() == 3) {
            button.setVisibility(View.VISIBLE);
        } else if (AppConfig.getOrigin() == 2) {
            button.setVisibility(View.GONE);
        } else {
            button.setVisibility(View.GONE);
        }
    }

    /**
     * 仅角色3显示
     *
     * @param button 按钮
     */
    public static void hideForRole(View button) {
        // Origin 3 is the only value that shows the button; 1, 2 and any other origin hide it.
        if (AppConfig.getOrigin() == 1) {
            button.setVisibility(View.GONE);
        } else if (AppConfig.getOrigin() == 3) {
            button.setVisibility(View.VISIBLE);
        } else if (AppConfig.getOrigin() == 2) {
            button.setVisibility(View.GONE);
        } else {
            button.setVisibility(View.GONE);
        }
    }

    /**
     * 此方法用于显示某些元素（3个角色都显示）
     *
     * @param button 按钮
     */
    public static void showForRoles(View button) {
        // Any origin outside 1, 2 and 3, such as 0, hides the button.
        if (AppConfig.getOrigin() == 1) {
            button.setVisibility(View.VISIBLE);
        } else if (AppConfig.getOrigin() == 3) {
            button.setVisibility(View.VISIBLE);
        } else if (AppConfig.getOrigin() == 2) {
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.GONE);
        }
    }

    /**
     * @param button     按钮
     * @param Visibility 为 true 时按 value 决定显隐
     * @param value      1 表示显示，其它值表示隐藏
     * @param signSwitch 为 true 时按全局显示状态决定显隐
     */
    public static void updateVisibilityWithAnswer(View button, boolean Visibility,
                                                  int value, boolean signSwitch ) {
        // Origin 1 shows the button whatever the arguments are. Otherwise signSwitch takes
        // precedence over Visibility, and value is read only when signSwitch is false and
        // Visibility is true.
        if (AppConfig.getOrigin() == 1) {
            button.setVisibility(View.VISIBLE);
        } else {
            if (signSwitch) {
                // A show status of 0 hides the button; any nonzero status shows it.
                if (PracticeRecordStore.getInstance().getShowStatus() == 0) {
                    button.setVisibility(View.GONE);
                } else {
                    button.setVisibility(View.VISIBLE);
                }
            } else {
                if (Visibility) {
                    if (value == 1) {
                        button.setVisibility(View.VISIBLE);
                    } else {
                        button.setVisibility(View.GONE);
                    }
                } else {
                    // Same rule as the signSwitch branch: a show status of 0 hides the button, and
                    // anything else shows it.
                    if (PracticeRecordStore.getInstance().getShowStatus() == 0) {
                        button.setVisibility(View.GONE);
                    } else {
                        button.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
