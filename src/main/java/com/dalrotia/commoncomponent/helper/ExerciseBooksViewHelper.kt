/*
 * Builds the exercise book view from a module JSON string and attaches it to a parent layout.
 * create parses the JSON to pick a catalog-style view or a plain list view. Both get the app id,
 * the current user's id and phone, and the raw JSON, and their click listeners forward to
 * SdkUtil.onBtnClickListener. addView runs the creation through parseAndAddView on the given
 * Scheduler.
 */
package com.dalrotia.commoncomponent.helper

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import com.blankj.utilcode.util.GsonUtils
import com.dalrotia.commoncomponent.util.SdkUtil
import com.dalrotia.component_exercise_book.ExerciseBookViewWithCatalog
import com.dalrotia.component_exercise_book.ExerciseBooksView
import com.dalrotia.data.bean.ExerciseBean
import io.reactivex.Scheduler
import unnamed.IHelper
import unnamed.SdkGlobals
import unnamed.parseAndAddView

/**
 * 刷题模块
 */
class ExerciseBooksViewHelper(private val context: Context, private val parentView: ViewGroup, private val jsonStr: String) :
        IHelper {

    /**
     * 数据组合
     */
    override fun create(): ViewGroup {
        // The JSON is parsed here only to read styleType; the views still receive the raw string
        // and bind it themselves.
        val bean = GsonUtils.fromJson<ExerciseBean>(jsonStr, ExerciseBean::class.java)

        // 1为带目录的样式
        if (bean.styleType == 1) {
            val catalog = ExerciseBookViewWithCatalog(context).apply {
                layoutParams = LinearLayout.LayoutParams(-1, -1)
                //数据填充（必传参数,userID、phone,moduleJson）
                bindExerciseData(SdkGlobals.uiParams.appid, SdkUtil.getUserInfo().userId, SdkUtil.getUserInfo().userPhone, jsonStr)
                //查看更多/收起按钮点击后提供跳转信息的回调接口
                setOnExerciseBooksMoreFoldClickListener(MoreFoldClickListener.instance)
                //内部点击需要返回对应外部参数给集成方处理
                setOnExerciseBooksItemClickListener(BookActionListener())
            }
            // The view is stored before bindCatalogView, so the field and the registered view are
            // the same object; any styleType other than 1 leaves the field as it was.
            exerciseBookViewWithCatalog = catalog
            SdkUtil.onBtnClickListener.bindCatalogView(exerciseBookViewWithCatalog)
            return catalog
        }

        val exerciseBooksView = ExerciseBooksView(context).apply {
            layoutParams = LinearLayout.LayoutParams(-1, -1)
            //数据填充（必传参数,userID、phone,moduleJson）
            bindExerciseData(SdkGlobals.uiParams.appid, SdkUtil.getUserInfo().userId, SdkUtil.getUserInfo().userPhone, jsonStr)
            //内部点击条目，需要返回对应外部参数给集成方处理
            setOnExerciseBooksItemClickListener(ExerciseBookClickListener.instance)
            //点击更多需要返回对应外部参数给集成方处理
            setOnExerciseBooksMoreClickListener(MoreClickListener.instance)
        }
        return exerciseBooksView
    }

    /**
     * Holds the latest catalog view and stays null until create takes the styleType 1 path.
     */
    var exerciseBookViewWithCatalog: ExerciseBookViewWithCatalog? = null

    /**
     * 检测可创建后，将创建的视图添加到父布局
     */
    override fun addView(single: Scheduler) {
        parseAndAddView(single, context, { createByNull() }, { parentView.addView(create()) })
    }

    private fun createByNull(): Boolean {
        return true
    }

    fun createView(): ViewGroup {
        if (createByNull()) {
            return create()
        }
        return create()
    }
}
