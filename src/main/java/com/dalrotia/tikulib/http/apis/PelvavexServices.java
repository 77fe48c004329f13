package com.dalrotia.tikulib.http.apis;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface PelvavexServices {
    /* ---------------------以下是学习（个人中心）模块------------------------ */
    /**
     * 获取个人资料
     */
    @POST("user/register/getMyInfo")
    @FormUrlEncoded
    Call<String> getMeInfo(@Field("user_id") String userId);

    /**
     * 绑定手机号
     */
    @POST("user/register/addOrEditPhone")
    @FormUrlEncoded
    Call<String> updatePhoneNumber(@Field("phone") String phone, @Field("user_id") String userId);

    /**
     * 我反馈的题目搜索结果
     */
    @POST("search/question/userFeedback")
    @FormUrlEncoded
    Call<String> postSearchResult(@Field("user_id") String userId,
                                  @Field("image_id") String image_id,
                                  @Field("question_id") String question_id,
                                  @Field("feedback") Integer feedback);


    /**
     * 上传图片
     */
    @POST("user/register/uploadUserAvator")
    @Multipart
    Call<String> uploadFile(@Part List<MultipartBody.Part> partList);


    /**
     * 修改昵称
     */
    @POST("user/register/editUserName")
    @FormUrlEncoded
    Call<String> updateNickname(@Field("user_id") String userId, @Field("nickname") String nickname);

    /* ---------------------以上是学习（个人中心）模块------------------------ */

    /* ---------------------以下是分享模块------------------------ */

    /**
     * 扫描二维码拿到的链接进行登录webview
     */
    @POST("qrcode/qrcode/checkUrl")
    @FormUrlEncoded
    Call<String> zxingScan(@Field("userId") String userId, @Field("url") String url, @Field("phone") String phone);

    /* ---------------------以上是分享模块------------------------ */

    /* ---------------------以下是公共功能模块web接口------------------------ */

    /**
     * 获取默认考试+班型+是否绑定信息
     */
    @POST("exam/exam/getUserExamByAppid")
    @FormUrlEncoded
    Call<String> getUserAreaByAppId(@Field("appid") String appid, @Field("user_id") String uid);

    /**
     * 根据考试appid获取考试信息用户考试选择班型页面
     */
    @POST("exam/exam/getExamByAppid")
    @FormUrlEncoded
    Call<String> getExamListByAppid(@Field("appid") String appid);

    /**
     * 获取默认考试+班型
     */
    @POST("exam/province/getUserArea")
    @FormUrlEncoded
    Call<String> getUserArea(@Field("user_id") String uid);

    /**
     * desc 更新设置默认考试和班型
     *
     * @param uid 如果没有登录则用“sdk_notlogin”
     * @param id  班型id
     */
    @POST("exam/province/setDefaultExam")
    @FormUrlEncoded
    Call<String> setDefaultExam(@Field("user_id") String uid, @Field("id") String id);

    /**
     * get  获取考试信息用户考试选择班型页面
     *
     * @param parent_id 小于大于0 就是获取全部考试列表
     */
    @POST("exam/exam/getExamList")
    @FormUrlEncoded
    Call<String> getExamList(@Field("parent_id") String parent_id);

    /**
     * get  获取科目（大于等于10000的为考试id，小于10000的为相应的科目），没传id时为游客获取考试列表，传1的时候为我的科目
     *
     * @param pid
     */
    @POST("exam/subject/getExamSubjects")
    @FormUrlEncoded
    Call<String> getExamSubjects(@Field("exam_id") String pid);

    /**
     * 获取应用更新信息
     */
    @POST("info/info/getAppInfo")
    @FormUrlEncoded
    Call<String> appUpdate(@Field("platform") String platform, @Field("user_id") String user_id, @Field("version") String version, @Field("store") String store);
    /**
     * 用户信息统计
     */
    @POST("datareport/Abilityatlas/getAbilitys")
    @FormUrlEncoded
    Call<String> getCapabilityAnalysisInfo(@Field("user_id") String uid,
                                           @Field("exam_id") String exam_id,
                                           @Field("is_position") int is_position,
                                           @Field("user_position_id") String user_position_id
    );

    /**
     * 模考数据信息
     */
    @POST("datareport/mockdata/getmockinfo")
    @FormUrlEncoded
    Call<String> getMoldTestResultInfo(@Field("user_id") String uid,
                                       @Field("exam_id") String exam_id,
                                       @Field("is_position") int is_position,
                                       @Field("user_position_id") String user_position_id);

    /**
     * desc 获取改卷查询题目列表接口
     */
    @POST("correcting/manual/getCorrectList")
    @FormUrlEncoded
    Call<String> getUseCorrectList(@Field("page") int page,
                                   @Field("pagesize") int pagesize);

    /**
     * Single-field form POST keyed by spu_id under the correcting/manual path. The reply is the
     * undecoded body string, and its meaning is left to the caller. getGoodsIsBuy sends the same
     * spu_id key to a different path and names the user as sso_id, so the two calls are not
     * interchangeable.
     */
    @POST("correcting/manual/getPurchaseStatus")
    @FormUrlEncoded
    Call<String> getPurchaseStatus(@Field("spu_id") String spu_id);

    /**
     * Two-argument form of the shared getRightList endpoint. The body carries only the paging
     * keys; for example, page=1 and pagesize=20 send "page=1&pagesize=20". getBuyCorrectList posts
     * the same two fields to the same path, so both build an identical request. Because both
     * parameters are int, they are always present, and paging cannot be left out through this
     * method.
     */
    @POST("correcting/manual/getRightList")
    @FormUrlEncoded
    Call<String> getRightList(@Field("page") int page,
                              @Field("pagesize") int pagesize);

    /**
     * Overload that adds a type filter in front of the paging keys. Java chooses between the
     * overloads by argument count, so callers need no cast. Keys appear in the body in parameter
     * order: type "2", page 1 and pagesize 20 give "type=2&page=1&pagesize=20". A null type is
     * dropped from the form, so getRightList(null, 1, 20) sends the same body as getRightList(1,
     * 20).
     */
    @POST("correcting/manual/getRightList")
    @FormUrlEncoded
    Call<String> getRightList(@Field("type") String type,
                              @Field("page") int page,
                              @Field("pagesize") int pagesize);

    @POST("correcting/manual/getRightType")
    Call<String> getRightType();

    /**
     * 获取改卷立享所有权益接口
     * @param page
     * @param pagesize
     * @return
     */
    @POST("correcting/manual/getRightList")
    @FormUrlEncoded
    Call<String> getBuyCorrectList(@Field("page") int page,
                                   @Field("pagesize") int pagesize);

    /**
     * 用户手动改卷 查询申请列表
     */
    @POST("mock/mock/getList")
    @FormUrlEncoded
    Call<String> getCorrectMockList(@Field("page") int page, @Field("pagesize") int pagesize, @Field("exam_id") String exam_id, @Field("mock_id") String mock_id);

    /**
     * 学习安排
     */

    @POST("datareport/growth/getGrowths")
    @FormUrlEncoded
    Call<String> getLearningPathInfo(@Field("user_id") String uid,
                                     @Field("type") String type,
                                     @Field("exam_id") String exam_id,
                                     @Field("is_position") int is_position,
                                     @Field("user_position_id") String user_position_id

    );

    /**
     * desc 获取检查手机号是否注册
     *
     * @param phone 电话
     */
    @POST("user/register/checkUserPhoneIfExist")
    @FormUrlEncoded
    Call<String> checkPhoneIsRegister(@Field("phone") String phone);

    /**
     * desc 更新设置默认考试和班型
     *
     * @param uid 如果没有登录则用“sdk_notlogin”
     * @param id  班型id
     */
    @POST("exam/province/setUserExam")
    @FormUrlEncoded
    Call<String> setUserExam(@Field("user_id") String uid, @Field("id") String id);

    /**
     * desc 删除班型
     *
     * @param uid 如果没有登录则用“sdk_notlogin”
     * @param id  班型id
     */
    @POST("exam/province/deleteUserExam")
    @FormUrlEncoded
    Call<String> deleteUserExam(@Field("user_id") String uid, @Field("id") String id);

    /**
     * desc 新注册绑定手机号
     *
     * @param login_type 登录类型 1.手机号+密码 2.验证码 3.微信 4.qq 5. 新浪
     * @param phone      电话
     * @param uid        用户id
     * @param code       验证码
     */
    @POST("user/register/bindUserByPhone")
    @FormUrlEncoded
    Call<String> activationPhone(@Field("user_id") String uid,
                                 @Field("phone") String phone,
                                 @Field("code") String code,
                                 @Field("login_type") String login_type);

    /**
     * desc 获取验证码接口 #验证码生成规则#
     * 1.验证码发送接口接受type字段请求参数，根据规则返回验证码，并发送短信，触发短信频率限制
     * 2.发送短信成功后，10分钟内有效
     * <p>
     * $arr = [
     * '0'     => '发送验证码',
     * '1'     => '注册登录',
     * '2'     => '忘记密码',
     * '3'     => '修改绑定手机号 -> 发送旧手机号',
     * '4'     => '修改绑定手机号 -> 发送新手机号',
     * '6'     => '手机号绑定',
     * '7'     => '验证身份'
     * <p>
     * '10'    => '试卷提交',
     * ]
     *
     * @param phone 电话
     * @param type  验证码类型
     */
    @POST("user/register/getCode")
    @FormUrlEncoded
    Call<String> getVerifyCode(@Field("phone") String phone,
                               @Field("area") String area,
                               @Field("type") Integer type);


    /**
     * desc 验证码校验接口
     * 1.接口接受type字段请求参数，根据规则生成验证码
     * 2.发送短信成功后，10分钟内有效
     *
     * @param phone 电话
     * @param code  验证码 1.注册登录 2.忘记密码 3.手机号绑定
     */
    @POST("user/register/checkCode")
    @FormUrlEncoded
    Call<String> checkVerifyCode(@Field("phone") String phone,
                                 @Field("code") String code);

    /**
     * desc 个人中心 -》 首页 获取默认考试/班型列表接口
     */
    @POST("exam/user/getUserExam")
    @FormUrlEncoded
    Call<String> getUserScoreInfo(@Field("user_id") String uid, @Field("exam_id") String exam_id);


    /**
     * desc 个人中心 -》 首页 获取默认考试/班型列表接口 升级版
     */
    @POST("exam/user/getUserExamInfo")
    @FormUrlEncoded
    Call<String> getUserScoreInfo2(@Field("user_id") String uid, @Field("exam_id") String exam_id);

    /**
     * desc 删除收藏文件夹
     *
     * @param user_id
     * @param catalog_id
     * @return
     */
    @POST("notebook/mynotebook/delUserNoteCatalog")
    @FormUrlEncoded
    Call<String> getDeleteCollectFolder(@Field("user_id") String user_id,
                                        @Field("catalog_id") String catalog_id);

    /**
     * desc 新建收藏文件夹
     *
     * @param user_id      用户id
     * @param catalog_name 文件夹名称
     */
    @POST("notebook/mynotebook/addUserNoteCatalog")
    @FormUrlEncoded
    Call<String> getBuildCollectFolder(@Field("user_id") String user_id,
                                       @Field("catalog_name") String catalog_name);

    /**
     * desc 修改收藏文件夹
     *
     * @param user_id
     * @param catalog_name
     * @param catalog_id
     */
    @POST("notebook/mynotebook/updateUserNoteCatalog")
    @FormUrlEncoded
    Call<String> getModifyCollectFolderName(@Field("user_id") String user_id,
                                            @Field("catalog_name") String catalog_name,
                                            @Field("id") String catalog_id);

    /**
     * desc 获取收藏夹/笔记本科目/章节/知识点列表
     *
     * @param user_id
     */
    @POST("notebook/mynotebook/getUserNoteCatalogList")
    @FormUrlEncoded
    Call<String> getCollectFolderList(@Field("user_id") String user_id);

    /**
     * desc 收藏夹按章节获取列表
     *
     * @param need_note_only
     * @param user_id
     * @param subject_id
     * @param catalog_id
     */
    @POST("notebook/mynotebook/getMyNotebookByCate")
    @FormUrlEncoded
    Call<String> getNoteBookByCate(@Field("has_note_only") int need_note_only,
                                   @Field("user_id") String user_id,
                                   @Field("subject_id") String subject_id,
                                   @Field("catalog_id") int catalog_id);

    /**
     * desc 收藏夹按时间获取列表
     *
     * @param user_id
     * @param subject_id
     * @param page
     * @param pagesize
     * @param catalog_id
     */
    @POST("notebook/mynotebook/getMyNotebookByTime")
    @FormUrlEncoded
    Call<String> getNoteBookByTime(@Field("has_note_only") int need_note_only,
                                   @Field("user_id") String user_id,
                                   @Field("subject_id") String subject_id,
                                   @Field("page") int page,
                                   @Field("pagesize") int pagesize,
                                   @Field("catalog_id") int catalog_id);


    /**
     * desc 收藏夹展开章节获取exam_id下的相关知识点或章节的列表
     *
     * @param user_id
     * @param exam_id
     * @param cate_id  知识树/章节树id(展开知识树/章节树中一级子节点时必传)
     * @param level    知识树/章节树等级：1.一级子节点 2.二级子节点
     * @param subject_id
     * @param catalog_id
     */
    @POST("notebook/mynotebook/getMyNotebookByCateId")
    @FormUrlEncoded
    Call<String> getNoteBookByCateId(@Field("has_note_only") int need_note_only,
                                     @Field("exam_id") String exam_id,
                                     @Field("user_id") String user_id,
                                     @Field("cate_id") String cate_id,
                                     @Field("level") int level,
                                     @Field("page") int page,
                                     @Field("pagesize") int pagesize,
                                     @Field("subject_id") String subject_id,
                                     @Field("catalog_id") int catalog_id);

    /**
     * desc 收藏夹获取所有系统科目
     *
     * @param user_id
     * @param catalog_id
     */
    @POST("notebook/Mynotebook/getNotebookSubject")
    @FormUrlEncoded
    Call<String> getNoteBookSubject(@Field("user_id") String user_id, @Field("catalog_id") int catalog_id);


    /**
     * desc 收藏或取消收藏题目接口
     *
     * @param catalog_id 文件夹id（取消收藏不传，系统默认） 如果传这个需要传user_id
     * @param user_id    用户id不传子文件夹id
     * @param orgin      是否收藏  0 取消收藏 1 收藏  题目收藏需要先判断questiong_id是否已经收藏过，
     *                   收藏前先获取当前对象是不是已经收藏了，后在进行收藏
     * @param question_id 问题id
     */
    @POST("notebook/mynotebook/setMyNotebook")
    @FormUrlEncoded
    Call<String> setMyNoteBook(@Field("question_id") String question_id, @Field("user_id") String user_id,
                               @Field("orgin") int orgin,
                               @Field("catalog_id") String catalog_id);

    /**
     * desc 删除收藏题目接口
     *
     * @param user_id     用户user_id
     * @param question_id 问题question_id
     */
    @POST("notebook/mynotebook/deleteNoteFromQuestion")
    @FormUrlEncoded
    Call<String> deleteNoteFromQuestion(@Field("question_id") String question_id, @Field("user_id") String user_id);

    /**
     * desc 批量新建收藏文件夹并收藏
     *
     * @param user_id      用户id
     * @param catalog_name 题组/试卷名称
     * @param question_id  试卷question_id使用'-‘拼接
     * @param channel      来源 1 试卷 2 模拟考试 3 题组
     * @param orgin        收藏状态 0常规下修改传当前状态，系统/旧版录入默认传null001
     */
    @POST("notebook/mynotebook/addUserNoteCatalog")
    @FormUrlEncoded
    Call<String> buildCollectFolderAndCollect(@Field("user_id") String user_id,
                                              @Field("catalog_name") String catalog_name,
                                              @Field("question_id") String question_id,
                                              @Field("channel") String channel,
                                              @Field("orgin") String orgin);

    /**
     * desc 错题本模块接口
     * @param need_note_only  0:所有知识点，1:有错题的知识点
     * @param user_id
     * @param subject_id
     * @param channel         来源 1 试卷 2 模拟考试 3 备考练习 4题组
     */
    @POST("record/ExerciseRecord/getWrongQuestionByCate")
    @FormUrlEncoded
    Call<String> getWrongNoteBookByCate(@Field("has_note_only") int need_note_only,
                                        @Field("user_id") String user_id,
                                        @Field("subject_id") String subject_id,
                                        @Field("channel") String channel);

    /**
     * desc 错题本模块接口 按时间
     * @param user_id
     * @param subject_id
     * @param channel
     * @param page
     * @param pagesize
     */
    @POST("record/ExerciseRecord/getWrongQuestionByTime")
    @FormUrlEncoded
    Call<String> getWrongNoteBookByTime(@Field("has_note_only") int need_note_only,
                                        @Field("user_id") String user_id,
                                        @Field("subject_id") String subject_id,
                                        @Field("channel") String channel,
                                        @Field("page") int page,
                                        @Field("pagesize") int pagesize);

    /**
     * desc 错题本模块接口 获取科目
     * @param user_id
     * @param channel
     */
    @POST("record/ExerciseRecord/getWrongQuestionSubjectIndex")
    @FormUrlEncoded
    Call<String> getWrongNoteBookSubject(@Field("user_id") String user_id,
                                         @Field("channel") String channel);

    /**
     * desc 获取错题本知识树展开列表（exam_id） exam_id
     * @param need_note_only,      //1 有错题的科目｜0所有科目
     * @param user_id,             //用户id
     * @param cate_id,             //知识树/章节树id(展开知识树/章节树中一级子节点时必传)
     * @param level,               //知识树/章节树等级：1.一级子节点 2.二级子节点
     * @param subject_id,          //科目id
     * @param channel,             //来源 1 试卷 2 模拟考试 3 备考练习 4题组
     */
    @POST("record/ExerciseRecord/getWrongQuestionByCateId")
    @FormUrlEncoded
    Call<String> getWrongNoteBookByCateId(@Field("has_note_only") int need_note_only,
                                          @Field("exam_id") String exam_id,
                                          @Field("user_id") String user_id,
                                          @Field("cate_id") String cate_id,
                                          @Field("level") int level,
                                          @Field("page") int page,
                                          @Field("pagesize") int pagesize,
                                          @Field("subject_id") String subject_id,
                                          @Field("channel") String channel);

    /**
     * desc 获取错题记录列表
     *
     * @param user_id  用户id
     * @param page     页数
     * @param pagesize 每页个数
     */
    @POST("record/ExerciseRecord/getWrongRecordList")
    @FormUrlEncoded
    Call<String> getWrongRecordList(@Field("user_id") String user_id,
                                    @Field("page") Integer page,
                                    @Field("pagesize") Integer pagesize);

    /**
     * 获取评估询问状态
     * @param exam_type
     * @param page
     * @param pagesize
     * @return
     */
    @POST("examine/index/getEstimateInfo")
    @FormUrlEncoded
    Call<String> getEstimateInfo(@Field("user_id") String uid,
                                 @Field("exam_id") String exam_id,
                                 @Field("exam_type") String exam_type,
                                 @Field("page") int page,
                                 @Field("pagesize") int pagesize);

    /**
     * desc 获取评估试卷的卷子信息接口
     */
    @POST("examine/estimate/getEstimatePaperBlocks")
    @FormUrlEncoded
    Call<String> getEstimatePaperBlocks(@Field("user_id") String uid,
                                        @Field("examine_id")String esamine_id,
                                        @Field("examine_paper_id")String esamine_paper_id);

    /**
     * desc firt 添加岗位信息
     */
    @POST("examine/index/addExaminePosition")
    @FormUrlEncoded
    Call<String> addExaminePosition(@Field("user_id") String uid,
                                    @Field("examine_id")String esamine_id,
                                    @Field("department_id")String department_id,
                                    @Field("position_id")String position_id);

    /**
     * desc 获取可以继续的评估列表
     */
    @POST("examine/index/getUserEstimate")
    @FormUrlEncoded
    Call<String> getUserEstimate(@Field("user_id") String uid,
                                 @Field("page")int page);

    /**
     * desc 获取评估数量
     */
    @POST("examine/index/getEstimateCount")
    @FormUrlEncoded
    Call<String> getEvaluateCount(@Field("user_id") String uid);

    /**
     * desc 根据部门获取岗位
     */
    @POST("position/office/position")
    @FormUrlEncoded
    Call<String> getPosition(@Field("department_id") int department_id);

    /**
     * desc 取消帐号
     */
    @POST("user/user/cancelUser")
    @FormUrlEncoded
    Call<String> cancelAccount(@Field("phone") String phone);


    /**
     * desc 微信登陆
     *
     * @param platform   平台来源 WAP WEB PC IOS A 微信
     * @param version    当前版本号
     * @param open_id    open_id
     * @param nickname   用户昵称
     * @param avatar     头像
     * @param union_id   union_id
     * @param login_type 3
     * @param device_id  手机唯一标识
     */
    @POST("user/register/thirdLogin")
    @FormUrlEncoded
    Call<String> thirdLogin(@Field("platform") String platform,
                            @Field("version") String version,
                            @Field("open_id") String open_id,
                            @Field("nickname") String nickname,
                            @Field("avatar") String avatar,
                            @Field("union_id") String union_id,
                            @Field("login_type") String login_type, //4qq 5新浪 3微信
                            @Field("device_id") String device_id);

    /**
     * desc 绑定
     *
     * @param platform   平台来源
     * @param version    当前版本号
     * @param device_id  手机唯一标识
     * @param nickname   用户昵称
     * @param avatar     头像
     * @param union_id   union_id
     * @param login_type 登录类型
     */
    @POST("user/register/bindThirdLoginByUserId")
    @FormUrlEncoded
    Call<String> thridBanding(@Field("platform") String platform,
                              @Field("version") String version,
                              @Field("device_id") String device_id,
                              @Field("open_id") String open_id,
                              @Field("nickname") String nickname,
                              @Field("avatar") String avatar,
                              @Field("union_id") String union_id,
                              @Field("login_type") String login_type,
                              @Field("user_id") String user_id);

    /**
     * desc 验证是否重复密码
     *
     * @param phone     手机号
     * @param passwd    密码
     * @param system    当前版本号
     * @param device_id 手机唯一标识
     */
    @POST("user/profile/checkPwd")
    @FormUrlEncoded
    Call<String> checkPwd(@Field("phone") String phone,
                          @Field("passwd") String passwd,
                          @Field("system") String system,
                          @Field("platform") String platform,
                          @Field("version") String version,
                          @Field("device_id") String device_id);

    /**
     * desc 重置密码通过旧的密码
     *
     * @param phone     手机号
     * @param passwd    密码
     * @param system    当前版本号
     * @param device_id 手机唯一标识
     */
    @POST("user/profile/resetPasswd")
    @FormUrlEncoded
    Call<String> resetCheckPasswd(@Field("phone") String phone,
                                  @Field("passwd") String passwd,
                                  @Field("system") String system,
                                  @Field("platform") String platform,
                                  @Field("version") String version,
                                  @Field("device_id") String device_id,
                                  @Field("passcode") String passcode);

    /**
     * 统计接口
     */
    @POST("operation/operation/position")
    Call<String> getOperationData();

    /**
     * desc 登录
     *
     * @param platform   平台来源
     * @param version    当前版本号
     * @param device_id  手机唯一标识
     * @param passwd     密码
     * @param phone      手机号
     * @param passcode   验证码
     * @param system     登录来源：A安卓，I 苹果
     */
    @POST("user/register/login")
    @FormUrlEncoded
    Call<String> login(@Field("phone") String phone,
                       @Field("passwd") String passwd,
                       @Field("system") String system,
                       @Field("platform") String platform,
                       @Field("version") String version,
                       @Field("device_id") String device_id,
                       @Field("passcode") String passcode);

    /**
     * 注册
     * @param phone
     * @param passwd
     * @param system
     * @param platform
     * @param version
     * @param device_id
     * @param passcode
     * @return
     */
    @POST("user/register/register")
    @FormUrlEncoded
    Call<String> register(@Field("phone") String phone,
                          @Field("passwd") String passwd,
                          @Field("system") String system,
                          @Field("platform") String platform,
                          @Field("version") String version,
                          @Field("device_id") String device_id,
                          @Field("passcode") String passcode);

    /**
     * desc 忘记密码重置密码接口
     *
     * @param phone     手机号
     * @param passwd    密码
     * @param system    当前版本号
     * @param device_id 手机唯一标识
     */
    @POST("user/register/resetPasswd")
    @FormUrlEncoded
    Call<String> resetPasswd(@Field("phone") String phone,
                             @Field("passwd") String passwd,
                             @Field("system") String system,
                             @Field("platform") String platform,
                             @Field("version") String version,
                             @Field("device_id") String device_id,
                             @Field("passcode") String passcode);

    /**
     * desc 加载历史考试试卷
     *
     * @param exam_id 考试id
     */
    @POST("workbook/practicequestion/getAiPracticeList")
    @FormUrlEncoded
    Call<String> getAiPractice(@Field("user_id") String user_id, @Field("exam_id") String exam_id, @Field("channel") int channel);

    /**
     * desc 获取全部真题试卷列表
     *
     * @param exam_id  考试id
     * @param all_type 列表类型
     */
    @POST("exampaper/handle/getAllRealPaperList")
    @FormUrlEncoded
    Call<String> getAllOldExamPaperList(@Field("exam_id") String exam_id, @Field("all_type") int all_type);


    /**
     *  科目标签中的练习本列表接口
     * @param exam_id
     */
    @POST("exampaper/handle/getExamPaperNav")
    @FormUrlEncoded
    Call<String> postExamPaperTab(@Field("exam_id") String exam_id, @Field("paper_list_type") String paper_list_type);

    /**
     * desc 加载历史考试试卷列表
     *
     * @param tab_id 练习本id
     */
    @POST("exampaper/handle/getExamNavPaperList")
    @FormUrlEncoded
    Call<String> getPagerNewList(@Field("exam_id") String exam_id,
                                 @Field("user_id") String user_id,
                                 @Field("tab_id") int tab_id,
                                 @Field("page") int page,
                                 @Field("pagesize") int pagesize);

    /**
     * 获取备考练习书架信息
     * @param exam_id
     * @return
     */
    @POST("workbook/indexpractice/getBookshelfInfo")
    @FormUrlEncoded
    Call<String> getPracticeShelfInfo(@Field("exam_id") String exam_id);

    /**
     * 获取书架下面的对应的列表；根据shelf_id
     * @param shelf_id 备考练习顶部tab中的tab_id
     */
    //练习列表

    @POST("workbook/indexpractice/getPracticeListByShelf")
    @FormUrlEncoded
    Call<String> getPackageListByShelf(@Field("shelf_id") String shelf_id,
                                       @Field("exam_id") String exam_id,
                                       @Field("user_id") String user_id,
                                       @Field("channel") int channel,
                                       @Field("practice_pattern") String practice_pattern);

    /** 获取最近一次练习列表
     *
     * @param user_id   用户id
     * @param exam_id   考试id
     * @param channel   来源
     * @param page      页数
     * @param pattern   练习模式
     * @return
     */
    @POST("workbook/indexpractice/getRecentPracticeList")
    @FormUrlEncoded
    Call<String> getRecentlyPractice(@Field("user_id") String user_id,
                                     @Field("exam_id") String exam_id,
                                     @Field("channel") int channel,
                                     @Field("page") int page,
                                     @Field("practice_pattern") String pattern);

    /**
     * 书架下其他列表
     * @param exam_id
     * @param user_id
     * @param channel
     * @return
     */
    @POST("workbook/Indexpractice/getIndexPracticeInfo")
    @FormUrlEncoded
    Call<String> getPracticeInfo(@Field("exam_id") String exam_id,
                       @Field("user_id") String user_id,
                       @Field("channel") int channel,
                       @Field("practice_pattern") String pattern);

    /**
     * 获取练习详情
     * @param user_id      用户id
     * @param practice_id  练习id
     * @param exam_id      考试id
     * @param channel      来源
     * @param refresh_cate 是否刷新分类
     */
    @POST("workbook/practicedetail/getPracticeDetail")
    @FormUrlEncoded
    Call<String> getPracticeDetail(@Field("user_id") String user_id,
                                   @Field("practice_id") String practice_id,
                                   @Field("exam_id") String exam_id,
                                   @Field("channel") int channel,
                                   @Field("refresh_cate") int refresh_cate);

    /**
    * 获取练习记录条数
    * @param user_id   用户id
    * @param channel   来源
    * @param orgin     考试模式 或练习模式
    * @param page      页数
    * @param pagesize  每页结果数
    * @return
    */
    @POST("record/ExerciseRecord/getPracticeExerRecord")
    @FormUrlEncoded
    Call<String> getPracticeExerRecord(@Field("user_id") String user_id,
                                       @Field("channel") int channel,
                                       @Field("orgin") String orgin,
                                       @Field("page") int page,
                                       @Field("pagesize") int pagesize);

    /**
     * desc 加载真题试卷列表页面
     *
     * @param page     页数
     * @param pagesize 每页个数
     * @param exam_id  如果学员有考试班型用该处传exam_id
     * @param paper_id 往期真题/最新真题
     */
    // 改卷查询获取真题列表
    @POST("exampaper/getList")
    @FormUrlEncoded
    Call<String> getCorrectPaperList(@Field("page") int page,
                                     @Field("pagesize") int pagesize,
                                     @Field("exam_id") String exam_id,
                                     @Field("paper_id") String paper_id);


    /**
     * 手机回答题时 重新学习本次接口
     */
    @POST("workbook/Handle/reStudyPracticeV3")
    @FormUrlEncoded
    Call<String> reStudyPractice(@Field("user_id") String uid,
                                 @Field("practice_id") String exam_id);


    /**
     * desc 第三方SDK 答题前获取user_id 跟token接口*
     *
     * @param phone    手机号
     * @param system   学员标识
     * @param platform 平台标识
     * @param version  版本
     */
    @POST("user/register/getThirdPartyUserInfo")
    @FormUrlEncoded
    Call<String> getSdkUserToken(@Field("phone") String phone,
                                 @Field("system") String system,
                                 @Field("platform") String platform,
                                 @Field("version") String version,
                                 @Field("device_id") String device_id,
                                 @Field("appid") String appid,
                                 @Field("channel") int channel,
                                 @Field("sdk_version") String sdk_version);


    /**
     * desc 获取试卷收藏状态
     *
     * @param mock_subject_id 试卷id
     * @param user_id         用户id
     */
    @POST("mock/mock/isJoin")
    @FormUrlEncoded
    Call<String> getIsDone(@Field("mock_subject_id") String mock_subject_id,
                           @Field("user_id") String user_id,
                           @Field("paper_id") String paper_id);

    /**
     * desc 答题参加考试接口
     *
     * @param user_id         用户id
     * @param mock_id         模拟卷id
     * @param mock_subject_id 模拟卷科目id
     * @param mock_sub_id     跟上面一样的id
     */
    @POST("mock/index/joinMock")
    @FormUrlEncoded
    Call<String> getJoinMock(@Field("user_id") String user_id,
                             @Field("mock_sub_id") String mock_sub_id,
                             @Field("mock_subject_id") String mock_subject_id,
                             @Field("mock_id") String mock_id,
                             @Field("parent_id") String parent_id,
                             @Field("mock_unit_id") String mock_unit_id);


    /**
     * desc 获取其它考试接口
     */
    @POST("mock/mock/getAllFutureMock")
    @FormUrlEncoded
    Call<String> getOtherMock(@Field("user_id") String user_id,
                              @Field("exam_id") String exam_id);


    /**
     * desc 获取模考报名接口
     *
     * @param user_id     用户id
     * @param mock_id     模拟卷id
     * @param mock_sub_id 跟上面一样的id
     */
    @POST("mock/index/signUpMock")
    @FormUrlEncoded
    Call<String> applyMockExamSeat(@Field("user_id") String user_id,
                                   @Field("exam_id") String mock_sub_id,
                                   @Field("mock_sub_id") String mock_subject_id,
                                   @Field("mock_id") String mock_id);

    /**
     * desc 获取用户地区省份
     */
    @POST("user/register/getItemInfo")
    @FormUrlEncoded
    Call<String> getCityStates(@Field("user_id") String user_id,
                               @Field("exam_id") String exam_id);

    /**
     * desc 获取用户当前是否有岗位
     */
    @POST("position/userposition/userInfo")
    @FormUrlEncoded
    Call<String> getUserJobInfo(@Field("user_id") String user_id,
                                @Field("exam_id") String exam_id);

    /**
     * desc 由于岗位切换获取缓存岗位信息错误，需要调用相关接口，重新请求岗位信息缓存
     *
     * @param uid 如果没有登录则用“sdk_notlogin”
     * @param exam_id  班型id
     */
    @POST("position/userposition/changeObj")
    @FormUrlEncoded
    Call<String> changeObj(@Field("user_id") String uid, @Field("exam_id") String exam_id);

    /**
     * desc 第一次进入学习要判断当前考试年龄和性别
     *
     * @param exam_id 考试id
     */
    @POST("datareport/growth/checkIfCivil")
    @FormUrlEncoded
    Call<String> checkIfCivil(@Field("exam_id") String exam_id);


    /**
     * desc 修复弹窗
     */
    @POST("push/Apppush/checkPushExam")
    @FormUrlEncoded
    Call<String> checkPushExam(@Field("exam_ids") String exam_ids, @Field("practice_id") String practice_id);

    /**
     * desc 模考预估
     */
    @POST("mock/mock/getUserMock")
    @FormUrlEncoded
    Call<String> getHistoryPartMockExams(@Field("exam_id") String exam_id,
                                         @Field("user_id") String user_id,
                                                     @Field("page") int page,
                                                     @Field("pagesize") int pagesize);

    /**
     * desc 获取模考已(往期模考)
     */
    @POST("mock/mock/getMockPastList")
    @FormUrlEncoded
    Call<String> getHistoryMockExams(@Field("exam_id") String exam_id,
                                     @Field("user_id") String user_id,
                                     @Field("page") int page,
                                     @Field("pagesize") int pagesize);

    /**
     * desc 获取模拟试卷往期模考信息
     *
     * @param mock_id  模考id
     * @param user_id  用户id
     */
    @POST("mock/mock/getPastMockDetail")
    @FormUrlEncoded
    Call<String> getHistoryMockDetail(@Field("mock_id") String mock_id, @Field("user_id") String user_id);

    /**
     * desc 获取模拟考试科目汇总页状态
     */
    @POST("mock/mock/getSubjectStatus")
    @FormUrlEncoded
    Call<String> getSubjectStatus(@Field("record_id") String record_id);


    /**
     * desc 模拟考试审核中列表 （模考跟踪界面）
     */
    @POST("mock/track/getList")
    @FormUrlEncoded
    Call<String> getMockTrackingList(@Field("exam_id") String exam_id,
                                     @Field("page") String page,
                                     @Field("pagesize") String pagesize);


    /*
     获取模拟考试科目汇总页内容
     */
    @POST("mock/index/getSubject")
    @FormUrlEncoded
    Call<String> getMockListExplain(@Field("mock_subject_id") String mock_subject_id);

    /*
     获取模拟考试列表
     */
    @POST("mock/index/getMockList")
    @FormUrlEncoded
    Call<String> getMockList(@Field("exam_id") String exam_id, @Field("user_id") String user_id);

    /*
        获取考试成绩汇总
     */
    @POST("mock/index/getMockResult")
    @FormUrlEncoded
    Call<String> getMockTotalReport(@Field("user_id") String user_id, @Field("position_id") String position_id, @Field("mock_id") String mock_id, @Field("version") String version);

    /**
     * desc 清除上次的灯状态
     */
    @POST("datareport/subject/getExerStats")
    @FormUrlEncoded
    Call<String> getDiligentData(@Field("exam_id") String exam_id,
                                 @Field("subject_id") String subject_id,
                                 @Field("position_id") String position_id);

    /**
     * desc 预估整体成绩
     */
    @POST("datareport/subject/getKPPower")
    @FormUrlEncoded
    Call<String> getKpPower(@Field("exam_id") String exam_id,
                            @Field("subject_id") String subject_id,
                            @Field("position_id") String position_id);

    /**
     * desc 预估整体成绩
     */
    @POST("datareport/subject/getPredictScore")
    @FormUrlEncoded
    Call<String> getPredictScore(@Field("exam_id") String exam_id,
                                 @Field("subject_id") String subject_id,
                                 @Field("position_id") String position_id);

    /**
     * desc 获取消息列表
     *
     * @param platform 平台来源
     * @param user_id  用户id
     * @param pagesize 每页个数
     * @param page     页数
     */
    @POST("push/push/getMsg")
    @FormUrlEncoded
    Call<String> getMessage(@Field("platform") String platform, @Field("page") int page, @Field("pagesize") int pagesize, @Field("user_id") String user_id);

    /**
     * desc 获取百度token,用户记录手机唯一标识，以及消息推送
     *
     * @param user_id   用户id
     * @param device_id 手机唯一标识
     * @param platform  登录来源：A安卓，I 苹果
     * @param pushtoken
     * @param version   当前版本号
     */
    @POST("push/push/recordPushToken")
    @FormUrlEncoded
    Call<String> sendPushToken(@Field("user_id") String user_id, @Field("device_id") String device_id,
                               @Field("platform") String platform, @Field("pushtoken") String pushtoken,
                               @Field("version") String version);


    /**
     * desc 图片进行搜题
     */
    @POST("search/question/searchQuestionDetailByImage")
    @FormUrlEncoded
    Call<String> searchQuestionByImage(@Field("image") String image,
                                       @Field("user_id") String user_id);

    /**
     * desc 文字搜题详细内容接口
     */
    @POST("search/question/getTextSearchQuestionParse")
    @FormUrlEncoded
    Call<String> getTextSearchDetail(@Field("user_id") String user_id, @Field("question_message") String question_message);

    /**
     * desc 图片查询
     */
    @POST("search/question/getImageSearchQuestionParse")
    @FormUrlEncoded
    Call<String> getImageSearchDetail(@Field("user_id") String user_id, @Field("image") String imageId);

    /**
     * desc 问题搜索接口
     */
    @POST("search/question/getTextSearchList")
    @FormUrlEncoded
    Call<String> getTextSearchResultList(@Field("text") String text,
                                         @Field("page") int page,
                                         @Field("pageSize") int pageSize,
                                         @Field("user_id") String user_id);

    /**
     * 获取可跳转的首页模块
     */
    @POST("exam/recommend/getRecommend")
    @FormUrlEncoded
    Call<String> getHomeRecommend(@Field("exam_id") String exam_id);

    /**
     * desc 检查在线商品是否购买
     */
    @POST("api/Retailers/getGoodsIsBuy")
    @FormUrlEncoded
    Call<String> getGoodsIsBuy(@Field("sso_id") String uid,
                     @Field("spu_id") String spu_id);

}
