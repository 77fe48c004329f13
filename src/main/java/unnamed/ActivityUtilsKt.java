/*
 * Static helpers for Android activities. They toggle the window's full-screen flag, fetch
 * activity-scoped ViewModels and build Intents that start other screens with flags, bundles,
 * string extras or a request code. They also replace fragments, read an asset file as text and
 * open the web and help screens. Each overload that takes an int mask clears the arguments whose
 * bit is set and then delegates to the full overload of the same name. No state is kept between
 * calls.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.pelvavex.mini.view.help.HelpQAActivity;
import com.pelvavex.mini.view.web.AndroidWebActivity;
import com.pelvavex.mini.view.web.WebActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class ActivityUtilsKt {

    /**
     * 进入全屏
     */
    public static final void enterFullScreen(@NotNull FragmentActivity receiver) {
        // checkNotNullParameter throws before the window is touched if the activity is null.
        Intrinsics.checkNotNullParameter(receiver, "activity");
        // The same value is passed as both flags and mask, so only the full-screen bit is set and
        // the other window flags stay as they were.
        receiver.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 退出全屏
     */
    public static final void exitFullScreen(@NotNull FragmentActivity receiver) {
        Intrinsics.checkNotNullParameter(receiver, "activity");
        // Clears only the full-screen bit, undoing enterFullScreen and leaving the other window
        // flags alone.
        receiver.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 获得ViewModel
     */
    public static final <T extends ViewModel> T getViewModel(AppCompatActivity activity, Class<T> clazz) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // The provider is scoped to this activity, so asking again for the same class returns the
        // same stored instance while the activity's ViewModel store lives.
        ViewModelProvider provider = ViewModelProviders.of(activity);

        T viewModel = provider.get(clazz);
        Intrinsics.checkNotNullExpressionValue(viewModel, "of(this).get(T::class.java)");
        return viewModel;
    }

    /**
     * 页面跳转
     */
    public static final <T> void startActivityNewTask(@NotNull Activity activity, @NotNull Class<T> clazz) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        //清空当前任务栈，以新task启动要跳转的activity
        Intent intent = new Intent(activity, clazz);
        // CLEAR_TASK together with NEW_TASK finishes the activities of the existing task, so the
        // target becomes the root and Back does not return to the caller.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * 通过factory获得ViewModel
     */
    public static final <T extends ViewModel> T getViewModelWithFactory(AppCompatActivity activity, ViewModelProvider.NewInstanceFactory factory, Class<T> clazz) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(factory, "factory");
        // The factory is consulted only when no ViewModel of this class is already stored for the
        // activity; otherwise the existing one is returned.
        ViewModelProvider provider = ViewModelProviders.of(activity, factory);

        T viewModel = provider.get(clazz);
        Intrinsics.checkNotNullExpressionValue(viewModel, "of(this, factory).get(T::class.java)");
        return viewModel;
    }

    /**
     * 页面跳转
     */
    public static final <T> void startActivityAndFinish(@NotNull AppCompatActivity activity, @NotNull Context context, @NotNull Class<T> clazz) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        // The context is used only to build the Intent; the activity both launches it and is then
        // finished.
        activity.startActivity(new Intent(context, clazz));
        // Finishing after the start removes the caller from the back stack.
        activity.finish();
    }

    public static final <T> void startActivity(@NotNull Activity activity, @NotNull Class<T> clazz) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        activity.startActivity(new Intent(activity, clazz));
    }

    public static final void startActivityWithBundle(@NotNull Activity activity, @NotNull Class<?> cls, @NotNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(cls, "cls");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Intent intent = new Intent(activity, cls);
        // Copies the bundle's entries into the Intent's extras.
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 页面跳转（携带pairs中的参数）
     */
    public static final void startActivityWithParams(Context context, Class<?> cls, Pair<String, ? extends Object>... params) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(params, "params");
        Intent intent = new Intent(context, cls);
        // With no pairs, a plain Intent is started. A later pair with the same key overwrites an
        // earlier one.
        for (Pair pair : params) {
            String key = (String) pair.getFirst();
            // Each value is cast to String, so a pair holding any other type throws
            // ClassCastException.
            String value = (String) pair.getSecond();
            intent.putExtra(key, value);

        }
        context.startActivity(intent);
    }

    /**
     * 界面跳转（携带bundle）
     */

    public static final void startActivityFromContext(Context context, Class<?> cls, Bundle bundle) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    // mask中置位的参数使用默认值
    public static void openWebPage(Activity activity, String url, String from, String title, String content, int mask, Object obj) {
        // Each mask bit clears one argument. For example, mask 5 (bits 1 and 4) clears url and
        // title but keeps from and content.
        if ((mask & 1) != 0) {
            url = "";
        }
        if ((mask & 2) != 0) {
            from = "";
        }
        if ((mask & 4) != 0) {
            title = "";
        }
        if ((mask & 8) != 0) {
            content = "";
        }
        openWebPage(activity, url, from, title, content);
    }

    /**
     * 打开网页
     */
    public static final void openWebPage(@NotNull Activity activity, @NotNull String url, @NotNull String from, @NotNull String title, @NotNull String content) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");


        // Only the two protocol-page URLs fall through to the AndroidWebActivity branch. Any other
        // URL goes to WebActivity with all four extras.
        if (!Intrinsics.areEqual(url, "https://app-protocol.example/institution/protocol/private_web.html")) {
            if (!Intrinsics.areEqual(url, "https://app-protocol.example/institution/protocol/agreement_web.html")) {
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("intent_extra_normal", url);
                intent.putExtra("intent_extra_from", from);
                intent.putExtra(ActivityLauncher.EXTRA_TITLE, title);
                intent.putExtra(ActivityLauncher.EXTRA_CONTENT, content);
                activity.startActivity(intent);
                // Returning here keeps the protocol branch below from also starting a second
                // activity.
                return;
            }
        }

        // This branch passes only url and title; from and content are dropped.
        Bundle bundle = new Bundle();
        bundle.putString("intent_extra_normal", url);
        bundle.putString(ActivityLauncher.EXTRA_TITLE, title);
        Intent intent = new Intent(activity, AndroidWebActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);

    }

    // mask中置位的参数使用默认值
    public static void startActivityForResult(Activity activity, Class cls, Bundle bundle, int reqCode, int mask, Object obj) {
        // Only bit 4 is read. For example, mask 4 forces reqCode to 996 whatever value was passed;
        // other bits change nothing.
        if ((mask & 4) != 0) {
            reqCode = 996;
        }
        startActivityForResult(activity, cls, bundle, reqCode);
    }

    public static final void startActivityForResult(@NotNull Activity activity, @NotNull Class<?> cls, @NotNull Bundle bundle, int reqCode) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(cls, "cls");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Intent intent = new Intent(activity, cls);
        intent.putExtras(bundle);
        // The result comes back to this activity's onActivityResult tagged with reqCode.
        activity.startActivityForResult(intent, reqCode);
    }

    /**
     * fragment管理 替换fragment
     */
    public static void replaceFragment(AppCompatActivity activity, int viewId, Fragment fragment, String tag, int mask, Object obj) {
        // Bit 4 clears the tag; any other bits are ignored.
        if ((mask & 4) != 0) {
            tag = "";
        }
        replaceFragment(activity, viewId, fragment, tag);
    }

    public static final <T extends Fragment> void replaceFragment(@NotNull AppCompatActivity activity, int viewId, @NotNull T fragment, @NotNull String tag) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(tag, "tag");
        // An already-added fragment is left untouched instead of being placed a second time.
        if (fragment.isAdded()) {
            return;
        }
        // replace removes whatever fragments sit in the viewId container. commit is scheduled and
        // does not run synchronously.
        activity.getSupportFragmentManager().beginTransaction().replace(viewId, fragment, tag).setTransition(4099).commit();
    }

    /**
     * 获得assets文件下的文件内容
     */

    @NotNull
    public static final String readAssetFile(@NotNull Context context, @NotNull String assetPath) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(assetPath, "assetPath");
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getResources().getAssets();
            // try-with-resources closes the reader and the asset stream, even when reading throws.
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(assetPath)))) {
                while (true) {
                    String line = bf.readLine();
                    if (line == null) {
                        break;
                    }
                    // readLine strips line terminators, so lines are joined with no separator: an
                    // asset holding "a\nb" yields "ab".
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            // On an IOException, such as a missing asset, the trace is printed and whatever was
            // read so far is returned, possibly an empty string.
            e.printStackTrace();
        }
        String result = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "stringBuilder.toString()");
        return result;
    }

    // mask中置位的参数使用默认值
    public static void openHelpQA(Activity activity, String url, String from, String title, int mask, Object obj) {
        // For example, mask 3 clears url and from but keeps title.
        if ((mask & 1) != 0) {
            url = "";
        }
        if ((mask & 2) != 0) {
            from = "";
        }
        if ((mask & 4) != 0) {
            title = "";
        }
        openHelpQA(activity, url, from, title);
    }

    /**
     * 打开帮助中心
     */
    public static final void openHelpQA(@NotNull Activity activity, @NotNull String url, @NotNull String from, @NotNull String title) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(title, "title");
        // Passes the same url, from and title extra keys that openWebPage uses for WebActivity,
        // but no content.
        Intent intent = new Intent(activity, HelpQAActivity.class);
        intent.putExtra("intent_extra_normal", url);
        intent.putExtra("intent_extra_from", from);
        intent.putExtra(ActivityLauncher.EXTRA_TITLE, title);
        activity.startActivity(intent);
    }
}
