/*
 * Keeps every registered activity in one static Stack, created on the first push, and treats the
 * last element as the current screen. Lookups and finish calls match either the instance or the
 * exact class. Finishing removes the entry and then calls finish, whereas pop only removes it.
 * exitApp cancels notifications, finishes every stacked activity and ends the process. restartApp
 * uses isAppInBackground to decide whether to relaunch an activity before killing the process.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.NoSuchElementException;
import java.util.Stack;

/**
 * 应用程序Activity管理类，管理Activity的出栈与入栈操作
 */
public class ActivityStack {
	
	/**
	 * Static, so all callers share one list however many instances exist; it stays null until the
	 * first push, which is why most readers check for null first.
	 */
	public static Stack<Activity> activities;
	
	// 单例模式
	public static ActivityStack instance;
	
	/**
	 * ActivityStack 单例
	 *
	 * @return the instance of ActivityStack
	 */
	public static ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}
	
	/**
	 * Activity入栈操作
	 *
	 * @param activity Activity
	 */
	public void push(Activity activity) {
		if (activities == null) {
			activities = new Stack<Activity>();
		}
		// Appends even if the activity is already present; remove drops only the first match, so
		// an activity pushed twice needs two pops.
		activities.add(activity);
	}
	
	/**
	 * 关闭Activity
	 *
	 * @param activity 要关闭的Activity
	 */
	public void finishActivity(Activity activity) {
		if (activity != null) {
			activities.remove(activity);
			activity.finish();
		}
	}
	
	/**
	 * Activity出栈操作
	 *
	 * @param activity Activity
	 */
	public void pop(Activity activity) {
		if (activities == null || activity == null) {
			return;
		}
		activities.remove(activity);
	}
	
	/**
	 * 获取Activity
	 *
	 * @param cls Activity类
	 * @return the Activity
	 */
	public Activity findActivity(Class<?> cls) {
		if (activities == null) {
			return null;
		}
		for (Activity activity : activities) {
			// Exact class match, so a subclass of cls is not found; the earliest pushed match
			// wins.
			if (activity.getClass().equals(cls)) {
				return activity;
			}
		}
		return null;
	}
	
	/**
	 * 取得当前Activity
	 *
	 * @return the instance of activity
	 */
	public Activity currentActivity() {
		Activity activity = null;
		if (activities != null && activities.size() > 0) {
			try {
				activity = activities.lastElement();
			} catch (NoSuchElementException e) {
				// ignore
			}
		}
		return activity;
	}
	
	/**
	 * 结束当前Activity
	 */
	public void finishCurrent() {
		Activity activity = null;
		if (activities != null && activities.size() > 0) {
			try {
				activity = activities.lastElement();
			} catch (NoSuchElementException e) {
				// ignore
			}
		}
		finishActivity(activity);
	}
	
	/**
	 * 结束所有activity
	 */
	public void finishAll() {
		if (activities != null && activities.size() > 0) {
			int size = activities.size();
			// Walks oldest first without removing inside the loop, so indexes stay valid; the
			// stack is cleared once afterwards.
			for (int i = 0; i < size; i++) {
				if (activities.get(i) != null) {
					activities.get(i).finish();
				}
			}
		}
		if (activities != null) {
			activities.clear();
		}
	}
	
	/**
	 * 结束栈中第一个属于指定类的Activity
	 *
	 * @param cls Activity类
	 */
	public void finishActivity(Class<?> cls) {
		Activity activity = null;
		if (activities != null && activities.size() > 0) {
			for (Activity act : activities) {
				if (act.getClass().equals(cls)) {
					activity = act;
					break;
				}
			}
		}
		if (activity != null) {
			finishActivity(activity);
		}
	}

	/**
	 * 结束栈中所有属于指定类的Activity
	 *
	 * @param cls Activity类
	 */
	public void finishAllOf(Class<?> cls) {
		if (activities == null) {
			return;
		}
		// Iterates a copy because finishActivity removes from activities, and removing from the
		// Stack while iterating it would throw ConcurrentModificationException.
		for (Activity act : new java.util.ArrayList<Activity>(activities)) {
			if (act.getClass().equals(cls)) {
				finishActivity(act);
			}
		}
	}
	
	/**
	 * 关闭应用
	 *
	 * @param context 上下文
	 */
	@SuppressWarnings("deprecation")
	public void exitApp(Context context) {
		try {
			// The steps run in order and any exception silently ends the sequence, so a failure
			// before System.exit leaves the process running.
			NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			if (notificationManager != null) {
				notificationManager.cancelAll();
			}
			finishAll();
			ActivityManager mgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			mgr.restartPackage(context.getPackageName());
			System.exit(0);
		} catch (Exception ignored) {
			// ignored
		}
	}
	
	/**
	 * 判断应用是否处于后台
	 *
	 * @param context 上下文
	 * @return 该应用是否处于后台
	 */
	@SuppressWarnings("deprecation")
	public boolean isAppInBackground(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningAppProcessInfo processInfo : am.getRunningAppProcesses()) {
			// Only the process named after the package decides. If no such process is listed the
			// result is false, and any importance other than IMPORTANCE_BACKGROUND also gives
			// false.
			if (processInfo.processName.equals(context.getPackageName())) {
				if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
					return true;
				}
				break;
			}
		}
		return false;
	}
	
	/**
	 * 重启App
	 *
	 * @param context 上下文
	 * @param cls     需要重启的Activity的类对象
	 */
	public void restartApp(Context context, Class cls) {
		if (!isAppInBackground(context)) {
			Intent intent = new Intent(context, cls);
			// NEW_TASK is needed because the context may not be an Activity; the process is killed
			// right after in both branches.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
}
