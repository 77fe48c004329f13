/*
 * Relays item taps from the plain exercise book list to
 * SdkUtil.onBtnClickListener.showExerciseBook, passing the possibly null bean unchanged; the
 * helper registers the shared companion instance.
 */
package com.dalrotia.commoncomponent.helper

import com.dalrotia.commoncomponent.util.SdkUtil
import com.dalrotia.component_exercise_book.bean.ExerciseBookBean
import unnamed.ExerciseBookItemClickListener

class ExerciseBookClickListener : ExerciseBookItemClickListener {
    override fun onItemClick(info: ExerciseBookBean?) {
        SdkUtil.onBtnClickListener.showExerciseBook(info)
    }

    companion object {
        val instance = ExerciseBookClickListener()
    }
}
