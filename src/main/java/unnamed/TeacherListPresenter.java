/*
 * Loads the contact list of classes, role groups and users from the server, shows it grouped on
 * the view and keeps a flat local copy of each user. loadUserList posts JSON, lets the result
 * mapper build the display tree and rewrite the teacher table, and then the subscriber drives the
 * view through loading, content and error states. The database rewrite runs inside the map step,
 * before the view receives the list.
 */
package unnamed;

import com.dalrotia.onlinesdk.db.TeacherInfoItemDBDao;
import com.dalrotia.onlinesdk.old.rong.TeacherInfoItemDB;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import lib_smart_http.exception.ApiException;
import lib_smart_http.model.ApiResult;
import lib_smart_http.request.PostRequest;
import lib_smart_http.subsciber.BaseSubscriber;

import org.jetbrains.annotations.NotNull;

public class TeacherListPresenter extends BasePresenter4<ContactListView> {

    /**
     * Taken once from the shared DAO session at construction and used for the teacher table
     * rewrite.
     */
    public final TeacherInfoItemDBDao teacherInfoDao;

    public TeacherListPresenter(ContactListView view) {
        super(view);
        teacherInfoDao = StudyRecordManager2.getInstance().getDaoSession().getTeacherInfoItemDBDao();
    }

    public void loadUserList() {

        RequestParams.Builder params = new RequestParams.Builder();
        // The body carries the login id and the current date-time; the Content-Type entry is a
        // body field, not a request header, because it goes into the same params map that is
        // serialized to JSON.
        params.put("user_id", ImUserManager.getInstance().getLoginId());
        params.put("pelvavex-dateTime", DateUtils2.getCurrentDateTime());
        params.put("Content-Type", "application/json; charset=utf-8");
        String json_params = new Gson().toJson(params.build().getParams());

        // The session token goes in a header, and the response is unwrapped from ApiResult to the
        // list of classes before mapping.
        addDisposable(SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v3/im/userlist")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(json_params)
                .execute(new ResultTypeToken<ApiResult<List<ImClassBean>>, List<ImClassBean>>(new TypeToken<List<ImClassBean>>() {
                }.getType()) {
                })
                .map(new Function<List<ImClassBean>, List<ContactGroupItem>>() {
                    @Override
                    public List<ContactGroupItem> apply(@NotNull List<ImClassBean> mClassLists) {
                        List<TeacherInfoItemDB> teacherInfoItemDB = new ArrayList<>();

                        List<ContactGroupItem> classListsSelect = new ArrayList<>();

                        // For a class with role A holding two users and role B holding one, the
                        // sub-items come out as: A header, user, user, separator, B header, user.
                        for (ImClassBean man : mClassLists) {


                            ContactGroupItem xClassListsItem = new ContactGroupItem(man.getClassName());


                            // Classes with no role groups still become an empty group item.
                            if (!ListUtils4.isEmpty(man.getRoleGroups())) {
                                for (ImRoleGroupBean xClassListsTeamListsItem : man.getRoleGroups()) {

                                    xClassListsItem.addSubItem(new TeacherRoleContact(xClassListsTeamListsItem.getRoleName()));

                                    if (!ListUtils4.isEmpty(xClassListsTeamListsItem.getUsers())) {
                                        for (int j = 0; j < xClassListsTeamListsItem.getUsers().size(); j++) {
                                            ImUserBean xClassListsTeamListsPeopleListsItem = xClassListsTeamListsItem.getUsers().get(j);
                                            // One row per user per role group per class, so a user
                                            // in two classes yields two rows.
                                            TeacherInfoItemDB infoItemDB = new TeacherInfoItemDB();
                                            infoItemDB.setClass_name(man.getClassName());
                                            infoItemDB.setClass_id(man.getClassId());
                                            List<String> subjectIDS = new ArrayList<>();
                                            List<String> subjectNames = new ArrayList<>();
                                            // Subject ids are stored as strings; without subjects
                                            // both lists stay empty, not null.
                                            if (!ListUtils4.isEmpty(xClassListsTeamListsPeopleListsItem.getAnswerSubjects())) {
                                                for (AnswerSubjectBean subjectBeen : xClassListsTeamListsPeopleListsItem.getAnswerSubjects()) {
                                                    subjectIDS.add(String.valueOf(subjectBeen.getId()));
                                                    subjectNames.add(subjectBeen.getName());
                                                }
                                            }
                                            infoItemDB.setAnswer_subject_id(subjectIDS);
                                            infoItemDB.setAnswer_subject_name(subjectNames);
                                            infoItemDB.setIsHideClass(man.getIsHideClass());
                                            infoItemDB.setName(xClassListsTeamListsPeopleListsItem.getName());
                                            infoItemDB.setRemark(xClassListsTeamListsPeopleListsItem.getRemark());
                                            infoItemDB.setAvatar(xClassListsTeamListsPeopleListsItem.getAvatar());
                                            infoItemDB.setRole_name(xClassListsTeamListsItem.getRoleName());
                                            infoItemDB.setRole_type(xClassListsTeamListsPeopleListsItem.getRoleType());
                                            infoItemDB.setIm_group_id(xClassListsTeamListsPeopleListsItem.getImGroupId());
                                            infoItemDB.setUser_id(xClassListsTeamListsPeopleListsItem.getUserId());
                                            infoItemDB.setToken(xClassListsTeamListsPeopleListsItem.getToken());

                                            infoItemDB.setSso_id(xClassListsTeamListsPeopleListsItem.getSsoId());
                                            infoItemDB.setTeacher_id(xClassListsTeamListsPeopleListsItem.getTeacherId());
                                            infoItemDB.setSource_type(man.getSourceType());
                                            infoItemDB.setTeaching_role_name(xClassListsTeamListsPeopleListsItem.getTeachingRoleName());
                                            infoItemDB.setTeaching_subject_name(xClassListsTeamListsPeopleListsItem.getTeachingSubjectName());
                                            // The same object serves as the list entry and the
                                            // database row.
                                            xClassListsItem.addSubItem(infoItemDB);
                                            teacherInfoItemDB.add(infoItemDB);
                                        }
                                        // A separator follows each role group except the last, and
                                        // only when the group has users; groups without users get
                                        // a header and no separator.
                                        if (man.getRoleGroups().indexOf(xClassListsTeamListsItem) != man.getRoleGroups().size() - 1) {
                                            xClassListsItem.addSubItem(new ExpandableTypeItem());
                                        }
                                    }


                                }
                            }
                            // Hidden classes are left out of the list, yet their users were
                            // already collected and still reach the database.
                            if (!man.getIsHideClass())
                                classListsSelect.add(xClassListsItem);
                        }
                        // The table is cleared and then refilled in one transaction, so it holds
                        // only this response's users.
                        getDao(TeacherListPresenter.this).deleteAll();
                        getDao(TeacherListPresenter.this).insertOrReplaceInTx(teacherInfoItemDB);

                        return classListsSelect;
                    }
                })
                .subscribeWith(new BaseSubscriber<List<ContactGroupItem>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Errors reach the view only while it is attached; both the raw exception
                        // and its display message are passed on.
                        if (isViewAttached()) {
                            getView().onApiError(e);
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onStart() {
                        // Loading is shown when the request starts, again only with a view
                        // attached.
                        super.onStart();
                        if (isViewAttached()) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    public void onNext(@NotNull List<ContactGroupItem> xClassListsWholeItems) {
                        super.onNext(xClassListsWholeItems);
                        getView().showContacts(xClassListsWholeItems);
                        getView().showContent();
                    }
                }));
    }

    public static TeacherInfoItemDBDao getDao(TeacherListPresenter teacherListPresenter) {
        return teacherListPresenter.teacherInfoDao;
    }

}
