/*
 * Static helpers that take a Fragment as their first argument. They cover ViewModel lookup scoped
 * to that fragment, short toasts, package version lookup, and starting activities with intents
 * built from the fragment's host activity.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.pelvavex.mini.helper.extens.AutoClearedValue;
import com.pelvavex.mini.view.web.WebActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * description ： Fragment 扩展函数
 *
 */
public final class FragmentExtensionsKt {

    /**
     * 创建一个随 Fragment 自动清除的值
     */
    @NotNull
    public static final <T> AutoClearedValue<T> autoCleared(@NotNull Fragment $this$autoCleared) {
        return new AutoClearedValue<>($this$autoCleared);
    }

    //获取对应  viewmodel
    public static final <T extends ViewModel> T getViewModel(Fragment $this$viewModel, Class<T> clazz) {
        // Scoped to the fragment, so the same class returns the same ViewModel instance for as
        // long as the fragment's ViewModelStore lives.
        ViewModelProvider providers = ViewModelProviders.of($this$viewModel);
        return providers.get(clazz);
    }

    public static final void showToast(@NotNull Fragment $this$showToast, @NotNull String message) {
        Toast.makeText($this$showToast.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static final <T extends ViewModel> T getViewModel(Fragment $this$viewModel, ViewModelProvider.NewInstanceFactory factory, Class<T> clazz) {
        // The factory is used only when no instance of clazz is stored yet.
        ViewModelProvider providers=ViewModelProviders.of($this$viewModel,factory);
        return providers.get(clazz);
    }

    @NotNull
    public static final  String getVersionName(@NotNull Fragment $this$versionCode){
        PackageInfo packageInfo=getPackageInfo3($this$versionCode);
        // Returns an empty string, never null, when either the package info or its versionName is
        // missing.
        return packageInfo!=null?packageInfo.versionName!=null?packageInfo.versionName:"":"";
    }

    @Nullable
    public static final PackageInfo getPackageInfo3(@NotNull Fragment $this$packageInfo3){
        PackageInfo packageInfo = null;
        try {
            // A fragment with no context yields null, and any exception from the lookup is
            // swallowed, which also leaves null.
            packageInfo = $this$packageInfo3.getContext()!=null? $this$packageInfo3.getContext().getPackageManager().getPackageInfo($this$packageInfo3.getContext().getPackageName(), 16384):null;
        } catch (Exception e) {

        }
        return packageInfo;
    }
    //封装无参的启动Activity
    public static final<T>  void startActivity(@NotNull Fragment $this$startActivity,@NotNull Class<T> clazz){
        // Starts clazz with a plain intent that carries no extras.
        $this$startActivity.startActivity(new Intent($this$startActivity.getActivity(),clazz));
    }
    //封装无参的启动Activity，清空原任务栈
    public static final<T>  void startActivityNewTask(@NotNull Fragment $this$startActivityNewTask,@NotNull Class<T> clazz){
        Intent intent=new Intent($this$startActivityNewTask.getActivity(),clazz);
        // NEW_TASK together with CLEAR_TASK clears the existing task before the target starts, so
        // Back does not return to the earlier screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        $this$startActivityNewTask.startActivity(intent);
    }


    public static final void openWebActivity(@NotNull Fragment $this$openWebActivity, @NotNull String str,@NotNull String title,@NotNull String content,@NotNull String from){
        Intent intent=new Intent($this$openWebActivity.getActivity(), WebActivity.class);
        // Two extras use literal keys here, while the content and title keys come from
        // ActivityLauncher.
        intent.putExtra("intent_extra_normal", str);
        intent.putExtra(ActivityLauncher.INSTANCE.getIntentExtraContent(),content);
        intent.putExtra(ActivityLauncher.INSTANCE.getIntentExtraTitle(),title);
        intent.putExtra("intent_extra_from",from);
        $this$openWebActivity.startActivity(intent);
    }

    public static final void startActivityWithBundle(@NotNull Fragment $this$startActivityWithBundle,@NotNull Class<?> cls,@NotNull Bundle bundle){
        FragmentActivity activity= $this$startActivityWithBundle.getActivity();
        // When the fragment is detached its activity is null, and nothing is started.
        if(activity!=null) {
            ActivityUtilsKt.startActivityWithBundle(activity,cls,bundle);
        }
    }

}
