/*
 * Picks entries out of a list of mock exams by their status: the make-up entry, the entry matching
 * a sub-id, and a flag summarising the sign-up state. All three return null for an empty list. The
 * two bean finders fall back to the first element when nothing matches.
 */
package com.dalrotia.tikulib.utils;

import android.text.TextUtils;

import com.dalrotia.tikulib.beans.mockExam.MainSinUpFlag;
import com.dalrotia.tikulib.beans.mockExam.MocklistBean;

import java.util.List;

public class MockUtil {

    /**
     * 返回补考模考的bean
     */
    public static MocklistBean getMakeUpMockBean(List<MocklistBean> list){
        if(ListUtils.isEmpty(list)){
            return null;
        }
        // The loop keeps overwriting, so the last bean with a non-empty record id wins; with none,
        // the first element is returned.
        MocklistBean makeUpBean = list.get(0);
        for (int i = 0; i < list.size(); i++) {
            MocklistBean bean = list.get(i);
            if(bean.getStatus() != null && !TextUtils.isEmpty(bean.getStatus().getRecord_id())){
                makeUpBean = bean;
            }
        }
        return makeUpBean;
    }

    /**
     * 模考名称及报名状态的判断，返回的MainSinUpFlag，统一使用flag字段来判断
     *     第一轮: 已做补考或模考
     *     第二轮: 已报名
     *     第三轮: 未报名,去参加
     */
    public static MainSinUpFlag getMockSignStatus(List<MocklistBean> list){
        MainSinUpFlag flag = new MainSinUpFlag();

        if (ListUtils.isEmpty(list)) {
            return null;
        }

        // Three passes in priority order. Pass 0 returns the first bean counted as done. Pass 1
        // returns the first bean with status 2. Pass 2 returns START_JOIN with OTHER_MOCK_SUB_ID
        // at its first element, so a non-empty list always ends in one of these returns.
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < list.size(); j++) {
                MocklistBean mocklist = list.get(j);

                //1.已参加补考(唯一)/模考(共享)
                if(mocklist.getStatus() != null && i == 0){
                    //状态为0, 获取recordId不为空, 或者状态为1或3
                    if(!TextUtils.isEmpty(mocklist.getStatus().getRecord_id()) &&
                            mocklist.getStatus().getStatus() == 0 ||
                            mocklist.getStatus().getStatus() == 1 ||
                            mocklist.getStatus().getStatus() == 3){
                        // Java binds && before ||, so the test above reads as (record id non-empty
                        // and status 0) or status 1 or status 3.
                        flag.setFlag(MainSinUpFlag.JoinStatus.ALREADY_DO_EXERCISE.getValue());
                        flag.setMockName(mocklist.getTitle());
                        flag.setMock_sub_id(mocklist.getMock_sub_id());
                        return flag;
                    }

                }else if(mocklist.getStatus() != null &&
                        i == 1 &&
                        mocklist.getStatus().getStatus() == 2){
                    //2.已报名
                    flag.setFlag(MainSinUpFlag.JoinStatus.ALREADY_JOIN.getValue());
                    flag.setMockName(mocklist.getTitle());
                    flag.setMock_sub_id(mocklist.getMock_sub_id());
                    return flag;
                }else if(i == 2){
                    //3.未报名,去参加
                    flag.setFlag(MainSinUpFlag.JoinStatus.START_JOIN.getValue());
                    flag.setMock_sub_id(MainSinUpFlag.OTHER_MOCK_SUB_ID);
                    return flag;
                }

            }
        }

        return flag;
    }

    /**
     * 获取普通模考的bean
     */
    public static MocklistBean getNormalMockBean(List<MocklistBean> list,String mock_sub_id){
        if(ListUtils.isEmpty(list)){
            return null;
        }
        // Last match wins, as in getMakeUpMockBean. Every visited bean needs a non-null
        // getMock_sub_id(), since equals is called on it; a null argument simply matches nothing.
        MocklistBean normalBean = list.get(0);
        for (int i = 0; i < list.size(); i++) {
            MocklistBean bean = list.get(i);
            if(bean.getMock_sub_id().equals(mock_sub_id)){
                normalBean = bean;
            }
        }
        return normalBean;
    }

}
