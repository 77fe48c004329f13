/*
 * Declares HTTP endpoints for Retrofit to turn into callable requests. Each method maps to one
 * relative path and sends its arguments either as form-encoded body fields (POST) or as URL query
 * parameters (GET). It returns an unexecuted Call whose response body is delivered as a String.
 * Nothing is sent until the caller executes or enqueues that Call, and each Call runs only once,
 * so a retry needs clone(). Relative paths resolve against the Retrofit base URL, which must end
 * in a slash. Many methods repeat another method's path and fields under a new name, so changing
 * one endpoint's contract means updating every method that shares its path.
 */
package unnamed;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ExamApiService {
    /**
     * office_id is a primitive int, so it is always sent, as its decimal text.
     * getOfficeDepartments further down posts exactly this request.
     */
    @FormUrlEncoded
    @POST("position/office/department")
    retrofit2.Call<String> getOfficeDepartment(
            @Field("office_id") int office_id);

    /**
     * origin and level are sent as decimal text and record_id and level_id as given.
     * getTeacherCorrect posts the same four fields to this path.
     */
    @FormUrlEncoded
    @POST("mock/Aicheckfornwn/getUseRecordComment")
    retrofit2.Call<String> getUseRecordComment(@Field("origin") int origin, @Field("record_id") String record_id, @Field("level") int level, @Field("level_id") String level_id);

    /**
     * A null record_id or question_id is left out of the form body rather than sent empty. origin,
     * being an int, is always present.
     */
    @FormUrlEncoded
    @POST("correcting/manual/getCorrectCount")
    retrofit2.Call<String> getCorrectCount(
            @Field("origin") int origin,
            @Field("record_id") String record_id,
            @Field("question_id") String question_id);

    /**
     * The keys here are spelled orgin and orgin_id, while other endpoints use origin. Each key
     * goes on the wire exactly as written, so renaming one changes what the server receives.
     * getPaperReport repeats this request.
     */
    @FormUrlEncoded
    @POST("user/exercise/getNormalPaperReport")
    retrofit2.Call<String> getNormalPaperReport(@Field("orgin") int orgin,
                                                @Field("orgin_id") String orgin_id,
                                                @Field("record_id") String record_id,
                                                @Field("channel") int channel,
                                                @Field("correct_type") int correct_type,
                                                @Field("has_comment") int has_comment
    );

    /**
     * The first parameter is named orgin but is sent under the key type. The seven-argument
     * overload of submitPaper posts to submitPracticeV3 instead, so the argument list alone picks
     * the endpoint. submitPaperReport, releasePaper and uploadPaperRecord send this same
     * twelve-field request.
     */
    @FormUrlEncoded
    @POST("user/exercise/submitPaper")
    retrofit2.Call<String> submitPaper(@Field("type") int orgin,
                                       @Field("paper_id") String paper_id,
                                       @Field("record_id") String record_id,
                                       @Field("user_id") String user_id,
                                       @Field("duration") String duration,
                                       @Field("channel") int channel,
                                       @Field("extra_param") String extra_param,
                                       @Field("allow_answer") int allow_answer,
                                       @Field("is_work") int is_work,
                                       @Field("work_id") String work_id,
                                       @Field("homework_pkg_id") String homework_pkg_id,
                                       @Field("bc_id") String bc_id
    );

    /**
     * right_id, exam_id and spu_type are all text, so callers must turn any numeric ids into
     * strings before the call.
     */
    @FormUrlEncoded
    @POST("correcting/manual/newCorrect")
    retrofit2.Call<String> submitNewCorrect(
            @Field("origin") int origin,
            @Field("record_id") String record_id,
            @Field("question_id") String question_id,
            @Field("right_id") String right_id,
            @Field("exam_id") String exam_id,
            @Field("spu_type") String spu_type);

    /**
     * The whole payload travels as one data field, which Retrofit percent-escapes. Callers
     * serialise it beforehand. saveSubjectiveRecord, submitSubjectiveImages and saveShenlunRecord
     * share this path and field.
     */
    @FormUrlEncoded
    @POST("mock/Answersheet/submitSubjectiveAnswerSheet")
    retrofit2.Call<String> submitSubjectiveAnswerSheet(@Field("data") String data);

    /**
     * data is form-escaped and channel is sent as decimal text. submitAnswerRecord,
     * uploadBookPracticeRecord and the two-argument submitAnswers post the same pair.
     */
    @FormUrlEncoded
    @POST("user/exercise/doExercise")
    retrofit2.Call<String> doExercise(@Field("data") String data,
                                      @Field("channel") int channel);

    /**
     * queryRecordState, submitRecord, checkRecord, savePaperRecord, the four-argument
     * submitAnswerSheet, submitAnswerCard, saveAnswers, deleteRecordAnswers and checkRecordStatus
     * all build this identical request, so the server cannot tell them apart.
     */
    @FormUrlEncoded
    @POST("user/exercise/checkSubmit")
    retrofit2.Call<String> checkSubmit(@Field("record_id") String record_id,
                                       @Field("orgin") int orgin,
                                       @Field("question_ids") String question_ids,
                                       @Field("allow_answer") int allow_answer);

    /**
     * The body is keyed by name, so record_id coming first here and third in getNormalPaperReport
     * changes nothing on the wire. The keys are record_id, orgin, orgin_id, channel and
     * correct_type.
     */
    @FormUrlEncoded
    @POST("user/exercise/getSubjectivePaperReport")
    retrofit2.Call<String> getSubjectivePaperReport(@Field("record_id") String record_id,
                                                    @Field("orgin") int orgin,
                                                    @Field("orgin_id") String orgin_id,
                                                    @Field("channel") int channel,
                                                    @Field("correct_type") int correct_type
    );

    /**
     * submitBookRecord, finishBookPractice and the seven-argument submitPaper send these same
     * seven fields. The int values is_work and channel are always included.
     */
    @FormUrlEncoded
    @POST("user/exercise/submitPracticeV3")
    retrofit2.Call<String> submitPracticeV3(@Field("record_id") String record_id,
                                            @Field("channel") int channel,
                                            @Field("exer_cate") String exer_cate,
                                            @Field("is_work") int is_work,
                                            @Field("work_id") String work_id,
                                            @Field("homework_pkg_id") String homework_pkg_id,
                                            @Field("bc_id") String bc_id
    );

    @GET("homework/getQuestionParse")
    retrofit2.Call<String> getQuestionParse(@Query("record_id") String record_id,
                                            @Query("origin") int origin,
                                            @Query("question_ids") String question_ids,
                                            @Query("sso_id") String sso_id,
                                            @Query("channel") int channel,
                                            @Query("product") int product,
                                            @Query("iip_paper_id") String iip_paper_id,
                                            @Query("work_id") String work_id,
                                            @Query("mock_unit_id") String mock_unit_id
    );

    /**
     * consumetime is a long here. savePaperTime passes an int and saveTime a long; both produce
     * the same decimal text, for example 125 becomes consumetime=125.
     */
    @FormUrlEncoded
    @POST("exampaper/mockpaper/updateConsumeTime")
    retrofit2.Call<String> updateConsumeTime(@Field("recordId") String recordId,
                                             @Field("consumetime") long consumetime,
                                             @Field("origin") int origin);

    /**
     * Two text fields, each omitted if null. getMockPaperModule posts the identical request.
     */
    @FormUrlEncoded
    @POST("mock/submit/getMockPaperBlocks")
    retrofit2.Call<String> getMockPaperBlocks(@Field("mock_subject_id") String mock_subject_id,
                                              @Field("user_id") String user_id);

    /**
     * The keys are user_id, orgin_id and channel. getReportRecordIds duplicates this call.
     */
    @FormUrlEncoded
    @POST("user/exercise/getNormalPaperRecordid")
    retrofit2.Call<String> getNormalPaperRecordId(@Field("user_id") String user_id,
                                                  @Field("orgin_id") String orgin_id,
                                                  @Field("channel") int channel
    );

    /**
     * The office, department and position ids are ints here, so they are always sent, while
     * addExaminePosition passes its ids as text. saveSelectedJob posts these same five fields.
     */
    @FormUrlEncoded
    @POST("position/userposition/positioninfo")
    retrofit2.Call<String> getPositionInfo(@Field("user_id") String user_id,
                                           @Field("exam_id") String exam_id,
                                           @Field("office_id") int office_id,
                                           @Field("department_id") int department_id,
                                           @Field("position_id") int position_id
    );

    /**
     * The keys origin and origin_id are spelled in full here, unlike the orgin keys elsewhere.
     * submitCorrection sends identical fields to this path.
     */
    @FormUrlEncoded
    @POST("mock/Aicheck/getCorrectStatus")
    retrofit2.Call<String> getCorrectStatus(@Field("record_id") String record_id,
                                            @Field("user_id") String user_id,
                                            @Field("origin") int origin,
                                            @Field("origin_id") String origin_id,
                                            @Field("channel") int channel,
                                            @Field("question_ids") String question_ids
    );

    /**
     * This body mixes orgin with origin_id, and both keys are sent exactly as written.
     * getPaperAnalysis is the same request. getExpoundingStepExplain uses a different path of the
     * same name under mock/Aicheck.
     */
    @FormUrlEncoded
    @POST("mock/Aicheckfornwn/getExpoundingStepExplain")
    retrofit2.Call<String> getAiExpoundingStepExplain(@Field("record_id") String record_id,
                                                      @Field("user_id") String user_id,
                                                      @Field("orgin") int orgin,
                                                      @Field("exam_id") String exam_id,
                                                      @Field("channel") int channel,
                                                      @Field("origin_id") String origin_id,
                                                      @Field("show_part_id") int show_part_id,
                                                      @Field("paper_release") int paper_release
    );

    /**
     * Camel-case keys userId, recordId, questionIds and examId sit beside snake_case submit_time
     * and manual_correct_id. The Java parameter submitTime goes out as submit_time. The POST forms
     * of getWrongQuestionAnalysis, getQuestionsAnalysis and fetchWrongQuestions repeat this
     * request, while getWrongQuestions sends token in place of product.
     */
    @FormUrlEncoded
    @POST("exampaper/wrongquestion/getWrongQuestion")
    retrofit2.Call<String> getWrongQuestion(@Field("userId") String userId,
                                            @Field("recordId") String recordId,
                                            @Field("origin") int origin,
                                            @Field("questionIds") String questionIds,
                                            @Field("examId") String examId,
                                            @Field("channel") int channel,
                                            @Field("submit_time") String submitTime,
                                            @Field("product") int product,
                                            @Field("manual_correct_id") String manual_correct_id
    );

    /**
     * cate_id is a long here. getBookPractice, fetchBookPractice, getBookPracticeQuestion and
     * getBookExercises pass an int to this same path, so an id above 2147483647 can only be sent
     * through this method.
     */
    @FormUrlEncoded
    @POST("workbook/practicequestion/getPracticequestion")
    retrofit2.Call<String> getPracticeQuestion(@Field("user_id") String user_id,
                                               @Field("practice_id") String practice_id,
                                               @Field("cate_id") long cate_id,
                                               @Field("type") String type,
                                               @Field("exam_id") String exam_id,
                                               @Field("is_return") int is_return,
                                               @Field("channel") int channel,
                                               @Field("work_id") String work_id
    );

    /**
     * This is the three-string overload. The six-argument getSubjectiveAnalysis posts to
     * mock/Aicheck/getExpoundingStepExplain instead. getEstimateParseContent duplicates this one.
     */
    @FormUrlEncoded
    @POST("examine/estimate/getSubjectiveAnalysis")
    retrofit2.Call<String> getSubjectiveAnalysis(@Field("user_id") String user_id, @Field("record_id") String record_id, @Field("paper_id") String paper_id);

    /**
     * is_return is an int, so passing 1 yields is_return=1 in the body.
     */
    @FormUrlEncoded
    @POST("mock/submit/getQuestionInfoByQR")
    retrofit2.Call<String> getQuestionInfoByQR(@Field("paper_id") String paper_id,
                                               @Field("mock_subject_id") String mock_subject_id,
                                               @Field("user_id") String user_id,
                                               @Field("is_return") int is_return);

    /**
     * This sends channel as well. getMockPaperQuestionsJson and getPaperQuestions post to the same
     * path without channel, with paper_id listed first.
     */
    @FormUrlEncoded
    @POST("mock/submit/getPaperQuestionsJson")
    retrofit2.Call<String> getPaperQuestionsJson(@Field("user_id") String user_id,
                                                 @Field("paper_id") String paper_id,
                                                 @Field("record_sub_id") String record_sub_id,
                                                 @Field("orgin") int orgin,
                                                 @Field("channel") int channel
    );

    /**
     * refresh_cate and has_comment are ints and are always sent. getExerciseDetail posts these
     * same seven fields.
     */
    @FormUrlEncoded
    @POST("workbook/practicedetail/getPracticeDetail")
    retrofit2.Call<String> getPracticeDetail(@Field("user_id") String user_id,
                                             @Field("practice_id") String practice_id,
                                             @Field("exam_id") String exam_id,
                                             @Field("channel") int channel,
                                             @Field("refresh_cate") int refresh_cate,
                                             @Field("package_id") String package_id,
                                             @Field("has_comment") int has_comment
    );

    /**
     * version is text and is dropped if null. getMockReport duplicates this request.
     */
    @FormUrlEncoded
    @POST("mock/exercise/getMockPaperReport")
    retrofit2.Call<String> getMockPaperReport(@Field("record_sub_id") String record_sub_id,
                                              @Field("mock_subject_id") String mock_subject_id,
                                              @Field("position_id") String position_id,
                                              @Field("channel") int channel,
                                              @Field("version") String version);

    /**
     * is_force is an int, so passing 0 still sends is_force=0. getPaperModule posts the same six
     * fields.
     */
    @FormUrlEncoded
    @POST("examine/expounding/getExpoundingPaperBlocks")
    retrofit2.Call<String> getExpoundingPaperBlocks(@Field("user_id") String user_id,
                                                    @Field("paper_id") String paper_id,
                                                    @Field("exam_id") String exam_id,
                                                    @Field("channel") int channel,
                                                    @Field("nwn_paper_id") String nwn_paper_id,
                                                    @Field("is_force") int is_force
    );

    /**
     * This is the six-argument overload. The three-argument submitMockPaper posts to
     * mock/Mockaicheck/finishResponse instead. submitMockScore, submitMockSubject,
     * submitMockPaperFinal, finishMockSubject and submitMockReport send this same request.
     */
    @FormUrlEncoded
    @POST("mock/submit/submitPaper")
    retrofit2.Call<String> submitMockPaper(@Field("user_id") String user_id,
                                           @Field("mock_subject_id") String mock_subject_id,
                                           @Field("mock_id") String mock_id,
                                           @Field("channel") int channel,
                                           @Field("score") String score,
                                           @Field("mock_unit_id") String mock_unit_id
    );

    /**
     * channel is a String here, though most methods take an int. A null images value leaves the
     * key out. saveQuestionNote is the same request.
     */
    @FormUrlEncoded
    @POST("notebook/mynotebook/saveNote")
    retrofit2.Call<String> saveNote(@Field("question_id") String question_id,
                                    @Field("content") String content,
                                    @Field("channel") String channel,
                                    @Field("images") String images
    );

    /**
     * The path segment Exercise is capitalised, and Retrofit sends the path's casing unchanged.
     */
    @FormUrlEncoded
    @POST("user/Exercise/getPracticeNQL")
    retrofit2.Call<String> getPracticeNQL(@Field("record_id") String record_id,
                                          @Field("node_id") String node_id,
                                          @Field("user_id") String user_id,
                                          @Field("practice_id") String practice_id,
                                          @Field("channel") int channel
    );

    /**
     * This GET puts five text values in the query string, each dropped if null. resetLevelStudy
     * builds the same URL.
     */
    @GET("workbook/practicedetail/leafReStudy")
    retrofit2.Call<String> leafReStudy(
            @Query("practice_id") String practice_id,
            @Query("user_id") String user_id,
            @Query("cate_id") String cate_id,
            @Query("type") String type,
            @Query("record_id") String record_id);

    /**
     * This is the six-field form. photoToTextForQuestion is identical, while getImageInfoByUser
     * and photoToText send only user_id and image to this same path.
     */
    @FormUrlEncoded
    @POST("mock/Aicheck/getImageInfo")
    retrofit2.Call<String> getImageInfo(@Field("user_id") String user_id,
                                        @Field("paper_id") String paper_id,
                                        @Field("record_id") String record_id,
                                        @Field("question_id") String question_id,
                                        @Field("image") String image,
                                        @Field("channel") int channel
    );

    /**
     * origin is a String here but an int in most other methods. sendMockAnalysisReply,
     * replyHomeWork and postReply post these same six fields.
     */
    @FormUrlEncoded
    @POST("homework/sendMsg")
    retrofit2.Call<String> sendMsg(@Field("work_id") String work_id, @Field("record_id") String record_id, @Field("origin") String origin, @Field("question_id") String question_id, @Field("sso_id") String sso_id, @Field("msg") String msg);

    /**
     * submit_time is a long, sent as decimal text, and stage, is_check and channel are ints.
     * getBookScoreReport duplicates this request.
     */
    @FormUrlEncoded
    @POST("workbook/practiceReport/getPracticeReport")
    retrofit2.Call<String> getPracticeReport(@Field("user_id") String user_id,
                                             @Field("record_id") String record_id,
                                             @Field("practice_id") String practice_id,
                                             @Field("question_id") String question_id,
                                             @Field("cate_id") String cate_id,
                                             @Field("type") String type,
                                             @Field("stage") int stage,
                                             @Field("submit_time") long submit_time,
                                             @Field("is_check") int is_check,
                                             @Field("channel") int channel
    );

    /**
     * All four ids are text here, whereas getPositionInfo sends department and position ids as
     * ints.
     */
    @FormUrlEncoded
    @POST("examine/index/addExaminePosition")
    retrofit2.Call<String> addExaminePosition(@Field("user_id") String user_id,
                                              @Field("examine_id") String examine_id,
                                              @Field("department_id") String department_id,
                                              @Field("position_id") String position_id
    );

    /**
     * This is a GET with no parameters. getToken builds the identical request.
     */
    @GET("api/Newmedia/getToken")
    retrofit2.Call<String> getNewMediaToken();

    /**
     * There is one data field, so callers serialise the content before the call.
     */
    @FormUrlEncoded
    @POST("mock/Answersheet/submitMockAnswerSheet")
    retrofit2.Call<String> submitMockAnswerSheet(@Field("data") String data);

    /**
     * This is the one-argument overload. The four-argument submitAnswerSheet posts to
     * user/exercise/checkSubmit instead.
     */
    @FormUrlEncoded
    @POST("mock/Answersheet/submitAnswerSheet")
    retrofit2.Call<String> submitAnswerSheet(@Field("data") String data);

    /**
     * origin is text in this form.
     */
    @FormUrlEncoded
    @POST("mock/Answersheet/getAnswerSheetInfo")
    retrofit2.Call<String> getAnswerSheetInfo(@Field("user_id") String user_id, @Field("record_id") String record_id, @Field("origin") String origin);

    /**
     * channel is always sent. submitMockAnswers and submitPaperAnswers post the same two fields.
     */
    @FormUrlEncoded
    @POST("mock/submit/submitCardRecord")
    retrofit2.Call<String> submitCardRecord(@Field("data") String data,
                                            @Field("channel") int channel);

    /**
     * paper_id is an int here, while most other methods take it as text.
     */
    @FormUrlEncoded
    @POST("exampaper/paperblocks/getPaperQuestionsJson")
    retrofit2.Call<String> getPaperQuestionsByUser(@Field("user_id") String user_id,
                                                   @Field("paper_id") int paper_id,
                                                   @Field("record_id") String record_id,
                                                   @Field("orgin") int orgin,
                                                   @Field("channel") int channel
    );

    /**
     * getCorrectPurchaseStatus posts exactly this request.
     */
    @FormUrlEncoded
    @POST("correcting/manual/goods4paper")
    retrofit2.Call<String> getGoodsForPaper(@Field("exam_id") String exam_id, @Field("paper_id") String paper_id);

    /**
     * getTextSearchQuestionAnalysis sends the identical three fields. question_message is
     * percent-escaped in the body.
     */
    @FormUrlEncoded
    @POST("search/question/getTextSearchQuestionParse")
    retrofit2.Call<String> getTextSearchQuestionParse(@Field("user_id") String user_id,
                                                      @Field("question_message") String question_message,
                                                      @Field("channel") int channel
    );

    /**
     * This hits the same path as getExpoundingStepExplain but sends manual_correct_id where that
     * method sends question_ids. getMockShenLunAnalysis and getMockAnalysis match this shape.
     */
    @FormUrlEncoded
    @POST("mock/Aicheck/getExpoundingStepExplain")
    retrofit2.Call<String> getMockExpoundingStepExplain(@Field("record_id") String record_id,
                                                        @Field("user_id") String user_id,
                                                        @Field("orgin") int orgin,
                                                        @Field("exam_id") String exam_id,
                                                        @Field("channel") int channel,
                                                        @Field("manual_correct_id") String manual_correct_id
    );

    /**
     * Three text fields, and any that is null is left out of the body.
     */
    @FormUrlEncoded
    @POST("api/api/getUserIdBySsoId")
    retrofit2.Call<String> getUserIdBySsoId(@Field("sso_id") String sso_id,
                                            @Field("phone") String phone,
                                            @Field("appid") String appid
    );

    /**
     * submit_time is text here, unlike the long used by getPracticeReport.
     * getAiExerciseScoreReport duplicates this request.
     */
    @FormUrlEncoded
    @POST("workbook/practicequestion/getAiPracticeReport")
    retrofit2.Call<String> getAiPracticeReport(@Field("record_id") String record_id,
                                               @Field("user_id") String user_id,
                                               @Field("submit_time") String submit_time,
                                               @Field("channel") int channel);

    /**
     * getPaperModules is the same request. is_force is always included as an int.
     */
    @FormUrlEncoded
    @POST("exampaper/paperblocks/getpaperBlocks")
    retrofit2.Call<String> getPaperBlocks(@Field("paper_id") String paper_id,
                                          @Field("user_id") String user_id,
                                          @Field("exam_id") String exam_id,
                                          @Field("channel") int channel,
                                          @Field("iip_paper_id") String iip_paper_id,
                                          @Field("is_force") int is_force
    );

    /**
     * submitEvaluatePaper and submitMixedPaper post these same four fields.
     */
    @FormUrlEncoded
    @POST("examine/estimate/submitEstimatePaper")
    retrofit2.Call<String> submitEstimatePaper(@Field("user_id") String user_id,
                                               @Field("record_id") String record_id,
                                               @Field("examine_paper_id") String examine_paper_id,
                                               @Field("question_id") String question_id
    );

    /**
     * This uses the same path as getBuildCollectFolder but adds question_id, channel and orgin,
     * all as text.
     */
    @FormUrlEncoded
    @POST("notebook/mynotebook/addUserNoteCatalog")
    retrofit2.Call<String> buildCollectFolderAndCollect(@Field("user_id") String user_id,
                                                        @Field("catalog_name") String catalog_name,
                                                        @Field("question_id") String question_id,
                                                        @Field("channel") String channel,
                                                        @Field("orgin") String orgin
    );

    /**
     * getHireOffices and getOfficeList post the same single exam_id field.
     */
    @FormUrlEncoded
    @POST("position/office/office")
    retrofit2.Call<String> getOffice(@Field("exam_id") String exam_id);

    /**
     * This sends mock_id and type. getUsableRightsByContext posts to this path with exam_id and
     * context_id instead.
     */
    @FormUrlEncoded
    @POST("correcting/manual/getUsableRights")
    retrofit2.Call<String> getUsableRights(@Field("mock_id") String mock_id, @Field("type") String type);

    /**
     * resetPracticeStudy posts these same three fields.
     */
    @FormUrlEncoded
    @POST("workbook/Handle/reStudyPracticeV3")
    retrofit2.Call<String> reStudyPracticeV3(@Field("user_id") String user_id,
                                             @Field("practice_id") String practice_id,
                                             @Field("is_work") int is_work
    );

    /**
     * This sends question_ids. The six-argument getSubjectiveAnalysis has this same shape and
     * path.
     */
    @FormUrlEncoded
    @POST("mock/Aicheck/getExpoundingStepExplain")
    retrofit2.Call<String> getExpoundingStepExplain(@Field("record_id") String record_id,
                                                    @Field("user_id") String user_id,
                                                    @Field("orgin") int orgin,
                                                    @Field("exam_id") String exam_id,
                                                    @Field("channel") int channel,
                                                    @Field("question_ids") String question_ids
    );

    /**
     * confirmSubmitPaper, submitMockRecord, finishMockRecord and the three-argument
     * submitMockPaper all send this request.
     */
    @FormUrlEncoded
    @POST("mock/Mockaicheck/finishResponse")
    retrofit2.Call<String> finishResponse(@Field("record_id") String record_id,
                                          @Field("user_id") String user_id,
                                          @Field("mock_subject_id") String mock_subject_id
    );

    /**
     * submit_time is text and channel an int.
     */
    @FormUrlEncoded
    @POST("workbook/practicequestion/submitAiPractice")
    retrofit2.Call<String> submitAiPractice(@Field("record_id") String record_id,
                                            @Field("user_id") String user_id,
                                            @Field("submit_time") String submit_time,
                                            @Field("channel") int channel
    );

    /**
     * getQuestionIds posts these same four fields.
     */
    @FormUrlEncoded
    @POST("workbook/practicedetail/getExerrecode")
    retrofit2.Call<String> getExerciseRecord(@Field("user_id") String user_id,
                                             @Field("practice_id") String practice_id,
                                             @Field("record_id") String record_id,
                                             @Field("cate_id") String cate_id
    );

    /**
     * Two text fields, each omitted if null.
     */
    @FormUrlEncoded
    @POST("position/userposition/changeObj")
    retrofit2.Call<String> changeObj(@Field("user_id") String user_id,
                                     @Field("exam_id") String exam_id
    );

    /**
     * submitEstimateQuestions and saveSubjectRecord post the same single data field.
     */
    @FormUrlEncoded
    @POST("examine/estimate/submitEstimateRecord")
    retrofit2.Call<String> submitEstimateRecord(@Field("data") String data);

    /**
     * This sends only user_id and image to the getImageInfo path. photoToText is identical.
     */
    @FormUrlEncoded
    @POST("mock/Aicheck/getImageInfo")
    retrofit2.Call<String> getImageInfoByUser(@Field("user_id") String user_id,
                                              @Field("image") String image
    );

    /**
     * mock_paper_id is an int, so it is always present.
     */
    @FormUrlEncoded
    @POST("exampaper/paperblocks/getPaperQuestionsByQR")
    retrofit2.Call<String> getPaperQuestionsByQR(@Field("paper_id") String paper_id,
                                                 @Field("user_id") String user_id,
                                                 @Field("mock_paper_id") int mock_paper_id
    );

    /**
     * The path is spelled getUserPositon and goes out as written. getUserExaminePosition
     * duplicates this call.
     */
    @FormUrlEncoded
    @POST("examine/index/getUserPositon")
    retrofit2.Call<String> getUserPosition(@Field("user_id") String user_id,
                                           @Field("examine_id") String examine_id,
                                           @Field("exam_id") String exam_id
    );

    /**
     * cancelQuestionFlag, cancelFlag and cancelFlagQuestion post these same four fields.
     */
    @FormUrlEncoded
    @POST("user/exercise/cancelSign")
    retrofit2.Call<String> cancelSign(@Field("user_id") String user_id,
                                      @Field("question_id") String question_id,
                                      @Field("record_id") String record_id,
                                      @Field("orgin") int orgin
    );

    /**
     * getEvaluatePaper duplicates this request.
     */
    @FormUrlEncoded
    @POST("examine/estimate/getEstimatePaperJson")
    retrofit2.Call<String> getEstimatePaperJson(@Field("user_id") String user_id,
                                                @Field("paper_id") String paper_id,
                                                @Field("record_id") String record_id,
                                                @Field("examine_paper_id") String examine_paper_id
    );

    /**
     * Two text fields, each dropped if null.
     */
    @FormUrlEncoded
    @POST("notebook/mynotebook/deleteNoteFromQuestion")
    retrofit2.Call<String> deleteNoteFromQuestion(@Field("question_id") String question_id,
                                                  @Field("user_id") String user_id
    );

    /**
     * The image is sent as a form field, so it must already be text, which Retrofit
     * percent-escapes.
     */
    @FormUrlEncoded
    @POST("search/question/getImageSearchQuestionParse")
    retrofit2.Call<String> getImageSearchQuestionParse(@Field("user_id") String user_id,
                                                       @Field("image") String image,
                                                       @Field("channel") int channel
    );

    /**
     * This posts to the same path as getUsableRights but keys the request by exam_id and
     * context_id rather than mock_id.
     */
    @FormUrlEncoded
    @POST("correcting/manual/getUsableRights")
    retrofit2.Call<String> getUsableRightsByContext(@Field("exam_id") String exam_id,
                                                    @Field("context_id") String context_id,
                                                    @Field("type") String type
    );

    /**
     * This is the getPaperQuestionsJson path without channel. getPaperQuestions is identical to
     * this method.
     */
    @FormUrlEncoded
    @POST("mock/submit/getPaperQuestionsJson")
    retrofit2.Call<String> getMockPaperQuestionsJson(@Field("paper_id") String paper_id,
                                                     @Field("user_id") String user_id,
                                                     @Field("record_sub_id") String record_sub_id,
                                                     @Field("orgin") int orgin
    );

    /**
     * Four text fields.
     */
    @FormUrlEncoded
    @POST("examine/index/getItemOrder")
    retrofit2.Call<String> getItemOrder(@Field("user_id") String user_id,
                                        @Field("examine_id") String examine_id,
                                        @Field("examine_paper_id") String examine_paper_id,
                                        @Field("position_id") String position_id
    );

    /**
     * This sends only the id field.
     */
    @FormUrlEncoded
    @POST("correcting/manual/getManualCorrectReport")
    retrofit2.Call<String> getManualCorrectReport(@Field("id") String id);

    /**
     * getEvaluateTotalReport duplicates this request.
     */
    @FormUrlEncoded
    @POST("examine/index/getEstimate")
    retrofit2.Call<String> getEstimate(@Field("user_id") String user_id,
                                       @Field("examine_id") String examine_id,
                                       @Field("position_id") String position_id
    );

    /**
     * channel is an int, so it is always sent.
     */
    @FormUrlEncoded
    @POST("workbook/practicequestion/getAiPracticeQuestion")
    retrofit2.Call<String> getAiPracticeQuestion(@Field("user_id") String user_id,
                                                 @Field("practice_id") String practice_id,
                                                 @Field("exam_id") String exam_id,
                                                 @Field("channel") int channel
    );

    /**
     * The key fetchKey is camel-case. createMediaRequest posts the same four fields.
     */
    @FormUrlEncoded
    @POST("api/NewMedia/mediaCreate")
    retrofit2.Call<String> uploadMedia(@Field("appid") String appid,
                                       @Field("type") String type,
                                       @Field("name") String name,
                                       @Field("fetchKey") String fetchKey
    );

    @GET
    retrofit2.Call<String> getFromUrlAgain(@Url String url);

    /**
     * The path segment checkUserAnwerSheetResult is sent exactly as spelled.
     */
    @FormUrlEncoded
    @POST("mock/Answersheet/checkUserAnwerSheetResult")
    retrofit2.Call<String> checkUserAnswerSheetResult(@Field("user_id") String user_id,
                                                      @Field("record_id") String record_id,
                                                      @Field("origin") String origin
    );

    /**
     * is_position is an int. getEvaluateReport posts the same request.
     */
    @FormUrlEncoded
    @POST("examine/estimate/getEstimatePaperReport")
    retrofit2.Call<String> getEstimatePaperReport(@Field("user_id") String user_id,
                                                  @Field("record_id") String record_id,
                                                  @Field("examine_paper_id") String examine_paper_id,
                                                  @Field("is_position") int is_position
    );

    /**
     * orgin is text here. getPhotoAnswerState duplicates this call.
     */
    @FormUrlEncoded
    @POST("mock/Answersheet/getOfflineSubjectIndex")
    retrofit2.Call<String> getOfflineSubjectIndex(@Field("origin_id") String origin_id,
                                                  @Field("user_id") String user_id,
                                                  @Field("orgin") String orgin,
                                                  @Field("record_id") String record_id
    );

    /**
     * This sends only user_id and catalog_name to the path that buildCollectFolderAndCollect also
     * uses.
     */
    @FormUrlEncoded
    @POST("notebook/mynotebook/addUserNoteCatalog")
    retrofit2.Call<String> getBuildCollectFolder(@Field("user_id") String user_id,
                                                 @Field("catalog_name") String catalog_name
    );

    /**
     * This sends a single user_id field.
     */
    @FormUrlEncoded
    @POST("notebook/mynotebook/getUserNoteCatalogList")
    retrofit2.Call<String> getCollectFolderList(@Field("user_id") String user_id);

    /**
     * Two text fields.
     */
    @FormUrlEncoded
    @POST("notebook/mynotebook/delUserNoteCatalog")
    retrofit2.Call<String> getDeleteCollectFolder(@Field("user_id") String user_id,
                                                  @Field("catalog_id") String catalog_id
    );

    /**
     * Three text fields, each omitted if null.
     */
    @FormUrlEncoded
    @POST("examine/estimate/getEstimatePaperBlocks")
    retrofit2.Call<String> getEstimatePaperBlocks(@Field("user_id") String user_id,
                                                  @Field("examine_id") String examine_id,
                                                  @Field("examine_paper_id") String examine_paper_id
    );

    /**
     * page and pagesize are ints, so page 1 and size 20 go out as page=1 and pagesize=20.
     */
    @FormUrlEncoded
    @POST("push/push/getMsg")
    retrofit2.Call<String> getMessage(@Field("platform") String platform,
                                      @Field("page") int page,
                                      @Field("pagesize") int pagesize,
                                      @Field("user_id") String user_id
    );

    /**
     * department_id is an int.
     */
    @FormUrlEncoded
    @POST("position/office/position")
    retrofit2.Call<String> getPosition(@Field("department_id") int department_id);

    /**
     * This sends a single spu_id field.
     */
    @FormUrlEncoded
    @POST("correcting/manual/getPurchaseStatus")
    retrofit2.Call<String> getPurchaseStatus(@Field("spu_id") String spu_id);

    /**
     * A GET with one query value; a null mediaId drops the parameter from the URL.
     */
    @GET("api/NewMedia/getMediaUrlAndKey")
    retrofit2.Call<String> getMediaUrlAndKey(@Query("mediaId") String mediaId);

    /**
     * getRecognizedAnswer duplicates this request.
     */
    @FormUrlEncoded
    @POST("mock/Answersheet/getAnswerSheetSubjectiveText")
    retrofit2.Call<String> getAnswerSheetSubjectiveText(@Field("question_id") String question_id,
                                                        @Field("user_id") String user_id,
                                                        @Field("record_id") String record_id
    );

    /**
     * The path casing MockAiCheck differs from the Mockaicheck used by finishResponse, and each is
     * sent as written. getMockSubjectiveCover posts the same four fields.
     */
    @FormUrlEncoded
    @POST("mock/MockAiCheck/getMockPaperCover")
    retrofit2.Call<String> getMockPaperCover(@Field("record_id") String record_id,
                                             @Field("user_id") String user_id,
                                             @Field("mock_subject_id") String mock_subject_id,
                                             @Field("version") String version
    );

    /**
     * getWorkConfig posts the identical request.
     */
    @FormUrlEncoded
    @POST("workbook/practicequestion/getTssWorkInfo")
    retrofit2.Call<String> getTssWorkInfo(@Field("work_id") String work_id);

    /**
     * getEvaluateRank duplicates this call.
     */
    @FormUrlEncoded
    @POST("examine/index/getExamineOrder")
    retrofit2.Call<String> getExamineOrder(@Field("user_id") String user_id,
                                           @Field("examine_id") String examine_id,
                                           @Field("position_id") String position_id);

    /**
     * One question_id field. getEbookQuestions is identical.
     */
    @FormUrlEncoded
    @POST("question/mget")
    retrofit2.Call<String> getQuestionsByIds(
            @Field("question_id") String question_id);

    /**
     * saveExerciseRecord, the one-argument submitAnswers and submitJson post the same data field
     * here.
     */
    @FormUrlEncoded
    @POST("mock/Aicheck/submitMockExpounding")
    retrofit2.Call<String> submitMockExpounding(@Field("data") String data);

    /**
     * saveRecord and submitShenLunAnswers are identical to this method.
     */
    @FormUrlEncoded
    @POST("user/exercise/submitPaperRecord")
    retrofit2.Call<String> submitPaperRecord(@Field("data") String data);

    /**
     * A GET with no parameters.
     */
    @GET("user/info/checkToken")
    retrofit2.Call<String> checkToken();

    /**
     * Seven text fields, and any that is null is left out of the body.
     */
    @FormUrlEncoded
    @POST("user/register/register")
    retrofit2.Call<String> register(@Field("phone") String phone,
                                    @Field("passwd") String passwd,
                                    @Field("system") String system,
                                    @Field("platform") String platform,
                                    @Field("version") String version,
                                    @Field("device_id") String device_id,
                                    @Field("passcode") String passcode
    );

    /**
     * orgin is an int here, while buildCollectFolderAndCollect sends it as text.
     */
    @FormUrlEncoded
    @POST("notebook/mynotebook/setMyNotebook")
    retrofit2.Call<String> setMyNoteBook(@Field("question_id") String question_id,
                                         @Field("user_id") String user_id,
                                         @Field("orgin") int orgin,
                                         @Field("catalog_id") String catalog_id
    );

    @GET
    retrofit2.Call<String> getFromUrl(@Url String url);

    /**
     * Same path and field as getTssWorkInfo.
     */
    @FormUrlEncoded
    @POST("workbook/practicequestion/getTssWorkInfo")
    retrofit2.Call<String> getWorkConfig(@Field("work_id") String work_id);

    /**
     * Same request as getTextSearchQuestionParse.
     */
    @FormUrlEncoded
    @POST("search/question/getTextSearchQuestionParse")
    retrofit2.Call<String> getTextSearchQuestionAnalysis(@Field("user_id") String user_id, @Field("question_message") String question_message, @Field("channel") int channel);

    /**
     * Same request as getOffice.
     */
    @FormUrlEncoded
    @POST("position/office/office")
    retrofit2.Call<String> getHireOffices(@Field("exam_id") String exam_id);

    @GET
    retrofit2.Call<String> getJsonContent(@Url String url);

    /**
     * Same request as the three-string getSubjectiveAnalysis.
     */
    @FormUrlEncoded
    @POST("examine/estimate/getSubjectiveAnalysis")
    retrofit2.Call<String> getEstimateParseContent(@Field("user_id") String user_id, @Field("record_id") String record_id, @Field("paper_id") String paper_id);

    /**
     * Same request as getOffice.
     */
    @FormUrlEncoded
    @POST("position/office/office")
    retrofit2.Call<String> getOfficeList(@Field("exam_id") String exam_id);

    /**
     * Same request as getUserPosition, including the getUserPositon spelling.
     */
    @FormUrlEncoded
    @POST("examine/index/getUserPositon")
    retrofit2.Call<String> getUserExaminePosition(@Field("user_id") String user_id, @Field("examine_id") String examine_id, @Field("exam_id") String exam_id);

    /**
     * Same request as getEstimate.
     */
    @FormUrlEncoded
    @POST("examine/index/getEstimate")
    retrofit2.Call<String> getEvaluateTotalReport(@Field("user_id") String user_id, @Field("examine_id") String examine_id, @Field("position_id") String position_id);

    /**
     * Same request as getEstimatePaperReport.
     */
    @FormUrlEncoded
    @POST("examine/estimate/getEstimatePaperReport")
    retrofit2.Call<String> getEvaluateReport(@Field("user_id") String user_id, @Field("record_id") String record_id, @Field("examine_paper_id") String examine_paper_id, @Field("is_position") int is_position);

    /**
     * Same request as checkSubmit.
     */
    @FormUrlEncoded
    @POST("user/exercise/checkSubmit")
    retrofit2.Call<String> queryRecordState(@Field("record_id") String record_id, @Field("orgin") int orgin, @Field("question_ids") String question_ids, @Field("allow_answer") int allow_answer);

    /**
     * Same request as submitSubjectiveAnswerSheet.
     */
    @FormUrlEncoded
    @POST("mock/Answersheet/submitSubjectiveAnswerSheet")
    retrofit2.Call<String> saveSubjectiveRecord(@Field("data") String data);

    /**
     * Same request as submitPaperRecord.
     */
    @FormUrlEncoded
    @POST("user/exercise/submitPaperRecord")
    retrofit2.Call<String> saveRecord(@Field("data") String data);

    /**
     * Same request as submitEstimatePaper.
     */
    @FormUrlEncoded
    @POST("examine/estimate/submitEstimatePaper")
    retrofit2.Call<String> submitEvaluatePaper(@Field("user_id") String user_id, @Field("record_id") String record_id, @Field("examine_paper_id") String examine_paper_id, @Field("question_id") String question_id);

    /**
     * Same request as submitEstimateRecord.
     */
    @FormUrlEncoded
    @POST("examine/estimate/submitEstimateRecord")
    retrofit2.Call<String> submitEstimateQuestions(@Field("data") String data);

    /**
     * Same request as getExamineOrder.
     */
    @FormUrlEncoded
    @POST("examine/index/getExamineOrder")
    retrofit2.Call<String> getEvaluateRank(@Field("user_id") String user_id, @Field("examine_id") String examine_id, @Field("position_id") String position_id);

    /**
     * Same request as checkSubmit.
     */
    @FormUrlEncoded
    @POST("user/exercise/checkSubmit")
    retrofit2.Call<String> submitRecord(@Field("record_id") String record_id, @Field("orgin") int orgin, @Field("question_ids") String question_ids, @Field("allow_answer") int allow_answer);

    /**
     * Same request as the six-argument submitMockPaper.
     */
    @FormUrlEncoded
    @POST("mock/submit/submitPaper")
    retrofit2.Call<String> submitMockScore(@Field("user_id") String user_id, @Field("mock_subject_id") String mock_subject_id, @Field("mock_id") String mock_id, @Field("channel") int channel, @Field("score") String score, @Field("mock_unit_id") String mock_unit_id);

    /**
     * This is the POST overload. Java chooses between it and the GET form by argument types: the
     * second argument is a String here and an int there. Otherwise it matches getWrongQuestion.
     */
    @FormUrlEncoded
    @POST("exampaper/wrongquestion/getWrongQuestion")
    retrofit2.Call<String> getWrongQuestionAnalysis(@Field("userId") String userId, @Field("recordId") String recordId, @Field("origin") int origin, @Field("questionIds") String questionIds, @Field("examId") String examId, @Field("channel") int channel, @Field("submit_time") String submit_time, @Field("product") int product, @Field("manual_correct_id") String manual_correct_id);

    /**
     * This is the GET overload; it builds the same URL as getQuestionParse.
     */
    @GET("homework/getQuestionParse")
    retrofit2.Call<String> getWrongQuestionAnalysis(@Query("record_id") String record_id, @Query("origin") int origin, @Query("question_ids") String question_ids, @Query("sso_id") String sso_id, @Query("channel") int channel, @Query("product") int product, @Query("iip_paper_id") String iip_paper_id, @Query("work_id") String work_id, @Query("mock_unit_id") String mock_unit_id);

    /**
     * Same request as getUseRecordComment.
     */
    @FormUrlEncoded
    @POST("mock/Aicheckfornwn/getUseRecordComment")
    retrofit2.Call<String> getTeacherCorrect(@Field("origin") int origin, @Field("record_id") String record_id, @Field("level") int level, @Field("level_id") String level_id);

    /**
     * Same request as getMockExpoundingStepExplain.
     */
    @FormUrlEncoded
    @POST("mock/Aicheck/getExpoundingStepExplain")
    retrofit2.Call<String> getMockShenLunAnalysis(@Field("record_id") String record_id, @Field("user_id") String user_id, @Field("orgin") int orgin, @Field("exam_id") String exam_id, @Field("channel") int channel, @Field("manual_correct_id") String manual_correct_id);

    @GET
    retrofit2.Call<String> getJsonFromUrl(@Url String url);

    /**
     * Same request as getMockPaperQuestionsJson, so no channel is sent.
     */
    @FormUrlEncoded
    @POST("mock/submit/getPaperQuestionsJson")
    retrofit2.Call<String> getPaperQuestions(@Field("paper_id") String paper_id, @Field("user_id") String user_id, @Field("record_sub_id") String record_sub_id, @Field("orgin") int orgin);

    /**
     * Same request as finishResponse.
     */
    @FormUrlEncoded
    @POST("mock/Mockaicheck/finishResponse")
    retrofit2.Call<String> confirmSubmitPaper(@Field("record_id") String record_id, @Field("user_id") String user_id, @Field("mock_subject_id") String mock_subject_id);

    /**
     * Same request as cancelSign.
     */
    @FormUrlEncoded
    @POST("user/exercise/cancelSign")
    retrofit2.Call<String> cancelQuestionFlag(@Field("user_id") String user_id, @Field("question_id") String question_id, @Field("record_id") String record_id, @Field("orgin") int orgin);

    /**
     * Same request as the six-argument submitMockPaper.
     */
    @FormUrlEncoded
    @POST("mock/submit/submitPaper")
    retrofit2.Call<String> submitMockSubject(@Field("user_id") String user_id, @Field("mock_subject_id") String mock_subject_id, @Field("mock_id") String mock_id, @Field("channel") int channel, @Field("score") String score, @Field("mock_unit_id") String mock_unit_id);

    /**
     * Same request as submitMockExpounding.
     */
    @FormUrlEncoded
    @POST("mock/Aicheck/submitMockExpounding")
    retrofit2.Call<String> saveExerciseRecord(@Field("data") String data);

    /**
     * Same request as cancelSign.
     */
    @FormUrlEncoded
    @POST("user/exercise/cancelSign")
    retrofit2.Call<String> cancelFlag(@Field("user_id") String user_id, @Field("question_id") String question_id, @Field("record_id") String record_id, @Field("orgin") int orgin);

    @GET
    retrofit2.Call<String> getShenlunResult(@Url String url);

    /**
     * Same request as finishResponse.
     */
    @FormUrlEncoded
    @POST("mock/Mockaicheck/finishResponse")
    retrofit2.Call<String> submitMockRecord(@Field("record_id") String record_id, @Field("user_id") String user_id, @Field("mock_subject_id") String mock_subject_id);

    /**
     * Same request as the six-argument submitMockPaper.
     */
    @FormUrlEncoded
    @POST("mock/submit/submitPaper")
    retrofit2.Call<String> submitMockPaperFinal(@Field("user_id") String user_id, @Field("mock_subject_id") String mock_subject_id, @Field("mock_id") String mock_id, @Field("channel") int channel, @Field("score") String score, @Field("mock_unit_id") String mock_unit_id);

    /**
     * The one-argument submitAnswers posts to submitMockExpounding, while the two-argument
     * submitAnswers posts to user/exercise/doExercise.
     */
    @FormUrlEncoded
    @POST("mock/Aicheck/submitMockExpounding")
    retrofit2.Call<String> submitAnswers(@Field("data") String data);

    /**
     * cate_id is an int here, while getPracticeQuestion passes a long to this path.
     */
    @FormUrlEncoded
    @POST("workbook/practicequestion/getPracticequestion")
    retrofit2.Call<String> getBookPractice(@Field("user_id") String user_id, @Field("practice_id") String practice_id, @Field("cate_id") int cate_id, @Field("type") String type, @Field("exam_id") String exam_id, @Field("is_return") int is_return, @Field("channel") int channel, @Field("work_id") String work_id);

    /**
     * Same request as submitPracticeV3.
     */
    @FormUrlEncoded
    @POST("user/exercise/submitPracticeV3")
    retrofit2.Call<String> submitBookRecord(@Field("record_id") String record_id, @Field("channel") int channel, @Field("exer_cate") String exer_cate, @Field("is_work") int is_work, @Field("work_id") String work_id, @Field("homework_pkg_id") String homework_pkg_id, @Field("bc_id") String bc_id);

    /**
     * This is the POST overload, the same request as getWrongQuestion. The second argument is a
     * String, which separates it from the GET form.
     */
    @FormUrlEncoded
    @POST("exampaper/wrongquestion/getWrongQuestion")
    retrofit2.Call<String> getQuestionsAnalysis(@Field("userId") String userId, @Field("recordId") String recordId, @Field("origin") int origin, @Field("questionIds") String questionIds, @Field("examId") String examId, @Field("channel") int channel, @Field("submit_time") String submit_time, @Field("product") int product, @Field("manual_correct_id") String manual_correct_id);

    /**
     * This is the GET overload, the same URL as getQuestionParse.
     */
    @GET("homework/getQuestionParse")
    retrofit2.Call<String> getQuestionsAnalysis(@Query("record_id") String record_id, @Query("origin") int origin, @Query("question_ids") String question_ids, @Query("sso_id") String sso_id, @Query("channel") int channel, @Query("product") int product, @Query("iip_paper_id") String iip_paper_id, @Query("work_id") String work_id, @Query("mock_unit_id") String mock_unit_id);

    @GET
    retrofit2.Call<String> getJsonByUrl(@Url String url);

    /**
     * Same request as getImageInfoByUser.
     */
    @FormUrlEncoded
    @POST("mock/Aicheck/getImageInfo")
    retrofit2.Call<String> photoToText(@Field("user_id") String user_id, @Field("image") String image);

    /**
     * Same request as the six-field getImageInfo.
     */
    @FormUrlEncoded
    @POST("mock/Aicheck/getImageInfo")
    retrofit2.Call<String> photoToTextForQuestion(@Field("user_id") String user_id, @Field("paper_id") String paper_id, @Field("record_id") String record_id, @Field("question_id") String question_id, @Field("image") String image, @Field("channel") int channel);

    /**
     * Same request as getOfflineSubjectIndex.
     */
    @FormUrlEncoded
    @POST("mock/Answersheet/getOfflineSubjectIndex")
    retrofit2.Call<String> getPhotoAnswerState(@Field("origin_id") String origin_id, @Field("user_id") String user_id, @Field("orgin") String orgin, @Field("record_id") String record_id);

    /**
     * Same request as finishResponse.
     */
    @FormUrlEncoded
    @POST("mock/Mockaicheck/finishResponse")
    retrofit2.Call<String> finishMockRecord(@Field("record_id") String record_id, @Field("user_id") String user_id, @Field("mock_subject_id") String mock_subject_id);

    /**
     * Same request as getAnswerSheetSubjectiveText.
     */
    @FormUrlEncoded
    @POST("mock/Answersheet/getAnswerSheetSubjectiveText")
    retrofit2.Call<String> getRecognizedAnswer(@Field("question_id") String question_id, @Field("user_id") String user_id, @Field("record_id") String record_id);

    /**
     * Same request as submitSubjectiveAnswerSheet.
     */
    @FormUrlEncoded
    @POST("mock/Answersheet/submitSubjectiveAnswerSheet")
    retrofit2.Call<String> submitSubjectiveImages(@Field("data") String data);

    /**
     * Same request as the six-argument submitMockPaper.
     */
    @FormUrlEncoded
    @POST("mock/submit/submitPaper")
    retrofit2.Call<String> finishMockSubject(@Field("user_id") String user_id, @Field("mock_subject_id") String mock_subject_id, @Field("mock_id") String mock_id, @Field("channel") int channel, @Field("score") String score, @Field("mock_unit_id") String mock_unit_id);

    /**
     * Same request as checkSubmit.
     */
    @FormUrlEncoded
    @POST("user/exercise/checkSubmit")
    retrofit2.Call<String> checkRecord(@Field("record_id") String record_id, @Field("orgin") int orgin, @Field("question_ids") String question_ids, @Field("allow_answer") int allow_answer);

    /**
     * Same request as getAiExpoundingStepExplain, on the Aicheckfornwn path.
     */
    @FormUrlEncoded
    @POST("mock/Aicheckfornwn/getExpoundingStepExplain")
    retrofit2.Call<String> getPaperAnalysis(@Field("record_id") String record_id, @Field("user_id") String user_id, @Field("orgin") int orgin, @Field("exam_id") String exam_id, @Field("channel") int channel, @Field("origin_id") String origin_id, @Field("show_part_id") int show_part_id, @Field("paper_release") int paper_release);

    @GET
    retrofit2.Call<String> getAnalysisByUrl(@Url String url);

    /**
     * Same request as submitCardRecord.
     */
    @FormUrlEncoded
    @POST("mock/submit/submitCardRecord")
    retrofit2.Call<String> submitMockAnswers(@Field("data") String data, @Field("channel") int channel);

    /**
     * Same request as submitCardRecord.
     */
    @FormUrlEncoded
    @POST("mock/submit/submitCardRecord")
    retrofit2.Call<String> submitPaperAnswers(@Field("data") String data, @Field("channel") int channel);

    /**
     * Same request as the six-argument submitMockPaper.
     */
    @FormUrlEncoded
    @POST("mock/submit/submitPaper")
    retrofit2.Call<String> submitMockReport(@Field("user_id") String user_id, @Field("mock_subject_id") String mock_subject_id, @Field("mock_id") String mock_id, @Field("channel") int channel, @Field("score") String score, @Field("mock_unit_id") String mock_unit_id);

    /**
     * Same request as checkSubmit.
     */
    @FormUrlEncoded
    @POST("user/exercise/checkSubmit")
    retrofit2.Call<String> savePaperRecord(@Field("record_id") String record_id, @Field("orgin") int orgin, @Field("question_ids") String question_ids, @Field("allow_answer") int allow_answer);

    /**
     * Same request as submitEstimatePaper.
     */
    @FormUrlEncoded
    @POST("examine/estimate/submitEstimatePaper")
    retrofit2.Call<String> submitMixedPaper(@Field("user_id") String user_id, @Field("record_id") String record_id, @Field("examine_paper_id") String examine_paper_id, @Field("question_id") String question_id);

    /**
     * Same request as submitEstimateRecord.
     */
    @FormUrlEncoded
    @POST("examine/estimate/submitEstimateRecord")
    retrofit2.Call<String> saveSubjectRecord(@Field("data") String data);

    /**
     * Same request as getMockPaperReport.
     */
    @FormUrlEncoded
    @POST("mock/exercise/getMockPaperReport")
    retrofit2.Call<String> getMockReport(@Field("record_sub_id") String record_sub_id, @Field("mock_subject_id") String mock_subject_id, @Field("position_id") String position_id, @Field("channel") int channel, @Field("version") String version);

    /**
     * Same request as getNormalPaperRecordId.
     */
    @FormUrlEncoded
    @POST("user/exercise/getNormalPaperRecordid")
    retrofit2.Call<String> getReportRecordIds(@Field("user_id") String user_id, @Field("orgin_id") String orgin_id, @Field("channel") int channel);

    /**
     * Same request as getGoodsForPaper.
     */
    @FormUrlEncoded
    @POST("correcting/manual/goods4paper")
    retrofit2.Call<String> getCorrectPurchaseStatus(@Field("exam_id") String exam_id, @Field("paper_id") String paper_id);

    /**
     * Same request as getPositionInfo.
     */
    @FormUrlEncoded
    @POST("position/userposition/positioninfo")
    retrofit2.Call<String> saveSelectedJob(@Field("user_id") String user_id, @Field("exam_id") String exam_id, @Field("office_id") int office_id, @Field("department_id") int department_id, @Field("position_id") int position_id);

    /**
     * This is the POST overload; the second argument is a String here and an int in the GET form.
     */
    @FormUrlEncoded
    @POST("exampaper/wrongquestion/getWrongQuestion")
    retrofit2.Call<String> fetchWrongQuestions(@Field("userId") String userId, @Field("recordId") String recordId, @Field("origin") int origin, @Field("questionIds") String questionIds, @Field("examId") String examId, @Field("channel") int channel, @Field("submit_time") String submit_time, @Field("product") int product, @Field("manual_correct_id") String manual_correct_id);

    /**
     * This is the GET overload, the same URL as getQuestionParse.
     */
    @GET("homework/getQuestionParse")
    retrofit2.Call<String> fetchWrongQuestions(@Query("record_id") String record_id, @Query("origin") int origin, @Query("question_ids") String question_ids, @Query("sso_id") String sso_id, @Query("channel") int channel, @Query("product") int product, @Query("iip_paper_id") String iip_paper_id, @Query("work_id") String work_id, @Query("mock_unit_id") String mock_unit_id);

    /**
     * Same request as doExercise.
     */
    @FormUrlEncoded
    @POST("user/exercise/doExercise")
    retrofit2.Call<String> submitAnswerRecord(@Field("data") String data, @Field("channel") int channel);

    /**
     * Same request as submitMockExpounding.
     */
    @FormUrlEncoded
    @POST("mock/Aicheck/submitMockExpounding")
    retrofit2.Call<String> submitJson(@Field("data") String data);

    /**
     * Same request as cancelSign.
     */
    @FormUrlEncoded
    @POST("user/exercise/cancelSign")
    retrofit2.Call<String> cancelFlagQuestion(@Field("user_id") String user_id, @Field("question_id") String question_id, @Field("record_id") String record_id, @Field("orgin") int orgin);

    /**
     * Same request as getOfficeDepartment.
     */
    @FormUrlEncoded
    @POST("position/office/department")
    retrofit2.Call<String> getOfficeDepartments(@Field("office_id") int office_id);

    /**
     * Same request as saveNote.
     */
    @FormUrlEncoded
    @POST("notebook/mynotebook/saveNote")
    retrofit2.Call<String> saveQuestionNote(@Field("question_id") String question_id, @Field("content") String content, @Field("channel") String channel, @Field("images") String images);

    /**
     * Same request as sendMsg.
     */
    @FormUrlEncoded
    @POST("homework/sendMsg")
    retrofit2.Call<String> sendMockAnalysisReply(@Field("work_id") String work_id, @Field("record_id") String record_id, @Field("origin") String origin, @Field("question_id") String question_id, @Field("sso_id") String sso_id, @Field("msg") String msg);

    /**
     * Same request as sendMsg.
     */
    @FormUrlEncoded
    @POST("homework/sendMsg")
    retrofit2.Call<String> replyHomeWork(@Field("work_id") String work_id, @Field("record_id") String record_id, @Field("origin") String origin, @Field("question_id") String question_id, @Field("sso_id") String sso_id, @Field("msg") String msg);

    /**
     * Same request as sendMsg.
     */
    @FormUrlEncoded
    @POST("homework/sendMsg")
    retrofit2.Call<String> postReply(@Field("work_id") String work_id, @Field("record_id") String record_id, @Field("origin") String origin, @Field("question_id") String question_id, @Field("sso_id") String sso_id, @Field("msg") String msg);

    /**
     * Same request as getPracticeReport, with submit_time as a long.
     */
    @FormUrlEncoded
    @POST("workbook/practiceReport/getPracticeReport")
    retrofit2.Call<String> getBookScoreReport(@Field("user_id") String user_id, @Field("record_id") String record_id, @Field("practice_id") String practice_id, @Field("question_id") String question_id, @Field("cate_id") String cate_id, @Field("type") String type, @Field("stage") int stage, @Field("submit_time") long submit_time, @Field("is_check") int is_check, @Field("channel") int channel);

    /**
     * Same request as getQuestionsByIds.
     */
    @FormUrlEncoded
    @POST("question/mget")
    retrofit2.Call<String> getEbookQuestions(@Field("question_id") String question_id);

    /**
     * This posts to getPracticequestion with an int cate_id.
     */
    @FormUrlEncoded
    @POST("workbook/practicequestion/getPracticequestion")
    retrofit2.Call<String> fetchBookPractice(@Field("user_id") String user_id, @Field("practice_id") String practice_id, @Field("cate_id") int cate_id, @Field("type") String type, @Field("exam_id") String exam_id, @Field("is_return") int is_return, @Field("channel") int channel, @Field("work_id") String work_id);

    /**
     * The four-argument submitAnswerSheet posts to checkSubmit, while the one-argument overload
     * posts to mock/Answersheet/submitAnswerSheet.
     */
    @FormUrlEncoded
    @POST("user/exercise/checkSubmit")
    retrofit2.Call<String> submitAnswerSheet(@Field("record_id") String record_id, @Field("orgin") int orgin, @Field("question_ids") String question_ids, @Field("allow_answer") int allow_answer);

    /**
     * Same request as getPracticeDetail.
     */
    @FormUrlEncoded
    @POST("workbook/practicedetail/getPracticeDetail")
    retrofit2.Call<String> getExerciseDetail(@Field("user_id") String user_id, @Field("practice_id") String practice_id, @Field("exam_id") String exam_id, @Field("channel") int channel, @Field("refresh_cate") int refresh_cate, @Field("package_id") String package_id, @Field("has_comment") int has_comment);

    /**
     * Same request as reStudyPracticeV3.
     */
    @FormUrlEncoded
    @POST("workbook/Handle/reStudyPracticeV3")
    retrofit2.Call<String> resetPracticeStudy(@Field("user_id") String user_id, @Field("practice_id") String practice_id, @Field("is_work") int is_work);

    /**
     * Same request as getExerciseRecord.
     */
    @FormUrlEncoded
    @POST("workbook/practicedetail/getExerrecode")
    retrofit2.Call<String> getQuestionIds(@Field("user_id") String user_id, @Field("practice_id") String practice_id, @Field("record_id") String record_id, @Field("cate_id") String cate_id);

    /**
     * This builds the same GET URL as leafReStudy.
     */
    @GET("workbook/practicedetail/leafReStudy")
    retrofit2.Call<String> resetLevelStudy(@Query("practice_id") String practice_id, @Query("user_id") String user_id, @Query("cate_id") String cate_id, @Query("type") String type, @Query("record_id") String record_id);

    /**
     * Same request as getAiPracticeReport.
     */
    @FormUrlEncoded
    @POST("workbook/practicequestion/getAiPracticeReport")
    retrofit2.Call<String> getAiExerciseScoreReport(@Field("record_id") String record_id, @Field("user_id") String user_id, @Field("submit_time") String submit_time, @Field("channel") int channel);

    /**
     * Same request as submitPracticeV3.
     */
    @FormUrlEncoded
    @POST("user/exercise/submitPracticeV3")
    retrofit2.Call<String> finishBookPractice(@Field("record_id") String record_id, @Field("channel") int channel, @Field("exer_cate") String exer_cate, @Field("is_work") int is_work, @Field("work_id") String work_id, @Field("homework_pkg_id") String homework_pkg_id, @Field("bc_id") String bc_id);

    /**
     * This posts to getPracticequestion with an int cate_id.
     */
    @FormUrlEncoded
    @POST("workbook/practicequestion/getPracticequestion")
    retrofit2.Call<String> getBookPracticeQuestion(@Field("user_id") String user_id, @Field("practice_id") String practice_id, @Field("cate_id") int cate_id, @Field("type") String type, @Field("exam_id") String exam_id, @Field("is_return") int is_return, @Field("channel") int channel, @Field("work_id") String work_id);

    /**
     * This is the only method that posts to getPracticeCard. cate_id is an int, and node_id and
     * record_id are text.
     */
    @FormUrlEncoded
    @POST("workbook/practicequestion/getPracticeCard")
    retrofit2.Call<String> getBookAnswerCard(@Field("user_id") String user_id, @Field("practice_id") String practice_id, @Field("cate_id") int cate_id, @Field("node_id") String node_id, @Field("record_id") String record_id, @Field("channel") int channel);

    /**
     * Same request as doExercise.
     */
    @FormUrlEncoded
    @POST("user/exercise/doExercise")
    retrofit2.Call<String> uploadBookPracticeRecord(@Field("data") String data, @Field("channel") int channel);

    /**
     * Same request as checkSubmit.
     */
    @FormUrlEncoded
    @POST("user/exercise/checkSubmit")
    retrofit2.Call<String> submitAnswerCard(@Field("record_id") String record_id, @Field("orgin") int orgin, @Field("question_ids") String question_ids, @Field("allow_answer") int allow_answer);

    /**
     * The two-argument submitAnswers posts to doExercise, while the one-argument overload posts to
     * submitMockExpounding.
     */
    @FormUrlEncoded
    @POST("user/exercise/doExercise")
    retrofit2.Call<String> submitAnswers(@Field("data") String data, @Field("channel") int channel);

    /**
     * This posts to getPracticequestion with an int cate_id.
     */
    @FormUrlEncoded
    @POST("workbook/practicequestion/getPracticequestion")
    retrofit2.Call<String> getBookExercises(@Field("user_id") String user_id, @Field("practice_id") String practice_id, @Field("cate_id") int cate_id, @Field("type") String type, @Field("exam_id") String exam_id, @Field("is_return") int is_return, @Field("channel") int channel, @Field("work_id") String work_id);

    /**
     * Same request as getNewMediaToken.
     */
    @GET("api/Newmedia/getToken")
    retrofit2.Call<String> getToken();

    /**
     * Same request as uploadMedia.
     */
    @FormUrlEncoded
    @POST("api/NewMedia/mediaCreate")
    retrofit2.Call<String> createMediaRequest(@Field("appid") String appid, @Field("type") String type, @Field("name") String name, @Field("fetchKey") String fetchKey);

    @FormUrlEncoded
    @POST("api/NewMedia/getAntiTheftUrl")
    retrofit2.Call<String> getAntiTheftUrl(@Field("url") String url);

    /**
     * Unlike getWrongQuestion, this sends a token field in place of product. The POST and GET
     * overloads differ by the type of the second argument.
     */
    @FormUrlEncoded
    @POST("exampaper/wrongquestion/getWrongQuestion")
    retrofit2.Call<String> getWrongQuestions(@Field("userId") String userId, @Field("recordId") String recordId, @Field("origin") int origin, @Field("questionIds") String questionIds, @Field("examId") String examId, @Field("channel") int channel, @Field("submit_time") String submit_time, @Field("token") String token, @Field("manual_correct_id") String manual_correct_id);

    /**
     * This is the GET overload. token replaces product as a query parameter, so a null token drops
     * it, while product in the other GET forms is always present.
     */
    @GET("homework/getQuestionParse")
    retrofit2.Call<String> getWrongQuestions(@Query("record_id") String record_id, @Query("origin") int origin, @Query("question_ids") String question_ids, @Query("sso_id") String sso_id, @Query("channel") int channel, @Query("token") String token, @Query("iip_paper_id") String iip_paper_id, @Query("work_id") String work_id, @Query("mock_unit_id") String mock_unit_id);

    /**
     * Same request as the twelve-argument submitPaper, with type as the first field.
     */
    @FormUrlEncoded
    @POST("user/exercise/submitPaper")
    retrofit2.Call<String> submitPaperReport(@Field("type") int type, @Field("paper_id") String paper_id, @Field("record_id") String record_id, @Field("user_id") String user_id, @Field("duration") String duration, @Field("channel") int channel, @Field("extra_param") String extra_param, @Field("allow_answer") int allow_answer, @Field("is_work") int is_work, @Field("work_id") String work_id, @Field("homework_pkg_id") String homework_pkg_id, @Field("bc_id") String bc_id);

    /**
     * Same request as checkSubmit.
     */
    @FormUrlEncoded
    @POST("user/exercise/checkSubmit")
    retrofit2.Call<String> saveAnswers(@Field("record_id") String record_id, @Field("orgin") int orgin, @Field("question_ids") String question_ids, @Field("allow_answer") int allow_answer);

    /**
     * Same request as getMockExpoundingStepExplain.
     */
    @FormUrlEncoded
    @POST("mock/Aicheck/getExpoundingStepExplain")
    retrofit2.Call<String> getMockAnalysis(@Field("record_id") String record_id, @Field("user_id") String user_id, @Field("orgin") int orgin, @Field("exam_id") String exam_id, @Field("channel") int channel, @Field("manual_correct_id") String manual_correct_id);

    /**
     * Same request as submitSubjectiveAnswerSheet.
     */
    @FormUrlEncoded
    @POST("mock/Answersheet/submitSubjectiveAnswerSheet")
    retrofit2.Call<String> saveShenlunRecord(@Field("data") String data);

    /**
     * Same request as the twelve-argument submitPaper.
     */
    @FormUrlEncoded
    @POST("user/exercise/submitPaper")
    retrofit2.Call<String> releasePaper(@Field("type") int type, @Field("paper_id") String paper_id, @Field("record_id") String record_id, @Field("user_id") String user_id, @Field("duration") String duration, @Field("channel") int channel, @Field("extra_param") String extra_param, @Field("allow_answer") int allow_answer, @Field("is_work") int is_work, @Field("work_id") String work_id, @Field("homework_pkg_id") String homework_pkg_id, @Field("bc_id") String bc_id);

    /**
     * Same request as submitPaperRecord.
     */
    @FormUrlEncoded
    @POST("user/exercise/submitPaperRecord")
    retrofit2.Call<String> submitShenLunAnswers(@Field("data") String data);

    /**
     * Same request as getNormalPaperReport.
     */
    @FormUrlEncoded
    @POST("user/exercise/getNormalPaperReport")
    retrofit2.Call<String> getPaperReport(@Field("orgin") int orgin, @Field("orgin_id") String orgin_id, @Field("record_id") String record_id, @Field("channel") int channel, @Field("correct_type") int correct_type, @Field("has_comment") int has_comment);

    /**
     * Same request as getCorrectStatus.
     */
    @FormUrlEncoded
    @POST("mock/Aicheck/getCorrectStatus")
    retrofit2.Call<String> submitCorrection(@Field("record_id") String record_id, @Field("user_id") String user_id, @Field("origin") int origin, @Field("origin_id") String origin_id, @Field("channel") int channel, @Field("question_ids") String question_ids);

    /**
     * Same request as checkSubmit.
     */
    @FormUrlEncoded
    @POST("user/exercise/checkSubmit")
    retrofit2.Call<String> deleteRecordAnswers(@Field("record_id") String record_id, @Field("orgin") int orgin, @Field("question_ids") String question_ids, @Field("allow_answer") int allow_answer);

    /**
     * Same request as the twelve-argument submitPaper.
     */
    @FormUrlEncoded
    @POST("user/exercise/submitPaper")
    retrofit2.Call<String> uploadPaperRecord(@Field("type") int type, @Field("paper_id") String paper_id, @Field("record_id") String record_id, @Field("user_id") String user_id, @Field("duration") String duration, @Field("channel") int channel, @Field("extra_param") String extra_param, @Field("allow_answer") int allow_answer, @Field("is_work") int is_work, @Field("work_id") String work_id, @Field("homework_pkg_id") String homework_pkg_id, @Field("bc_id") String bc_id);

    /**
     * Same request as getMockPaperCover.
     */
    @FormUrlEncoded
    @POST("mock/MockAiCheck/getMockPaperCover")
    retrofit2.Call<String> getMockSubjectiveCover(@Field("record_id") String record_id, @Field("user_id") String user_id, @Field("mock_subject_id") String mock_subject_id, @Field("version") String version);

    @GET
    retrofit2.Call<String> getJson(@Url String url);

    /**
     * Same request as getPaperBlocks.
     */
    @FormUrlEncoded
    @POST("exampaper/paperblocks/getpaperBlocks")
    retrofit2.Call<String> getPaperModules(@Field("paper_id") String paper_id, @Field("user_id") String user_id, @Field("exam_id") String exam_id, @Field("channel") int channel, @Field("iip_paper_id") String iip_paper_id, @Field("is_force") int is_force);

    /**
     * consumetime is an int here. A value of 125 is sent as consumetime=125, the same text the
     * long versions produce.
     */
    @FormUrlEncoded
    @POST("exampaper/mockpaper/updateConsumeTime")
    retrofit2.Call<String> savePaperTime(@Field("recordId") String recordId, @Field("consumetime") int consumetime, @Field("origin") int origin);

    /**
     * Same request as getExpoundingPaperBlocks.
     */
    @FormUrlEncoded
    @POST("examine/expounding/getExpoundingPaperBlocks")
    retrofit2.Call<String> getPaperModule(@Field("user_id") String user_id, @Field("paper_id") String paper_id, @Field("exam_id") String exam_id, @Field("channel") int channel, @Field("nwn_paper_id") String nwn_paper_id, @Field("is_force") int is_force);

    /**
     * Same request as updateConsumeTime, with a long consumetime.
     */
    @FormUrlEncoded
    @POST("exampaper/mockpaper/updateConsumeTime")
    retrofit2.Call<String> saveTime(@Field("recordId") String recordId, @Field("consumetime") long consumetime, @Field("origin") int origin);

    /**
     * Same request as getEstimatePaperJson.
     */
    @FormUrlEncoded
    @POST("examine/estimate/getEstimatePaperJson")
    retrofit2.Call<String> getEvaluatePaper(@Field("user_id") String user_id, @Field("paper_id") String paper_id, @Field("record_id") String record_id, @Field("examine_paper_id") String examine_paper_id);

    @GET
    retrofit2.Call<String> getExerciseJson(@Url String url);

    /**
     * Same request as checkSubmit.
     */
    @FormUrlEncoded
    @POST("user/exercise/checkSubmit")
    retrofit2.Call<String> checkRecordStatus(@Field("record_id") String record_id, @Field("orgin") int orgin, @Field("question_ids") String question_ids, @Field("allow_answer") int allow_answer);

    /**
     * Same request as getMockPaperBlocks.
     */
    @FormUrlEncoded
    @POST("mock/submit/getMockPaperBlocks")
    retrofit2.Call<String> getMockPaperModule(@Field("mock_subject_id") String mock_subject_id, @Field("user_id") String user_id);

    /**
     * The three-argument overload posts to finishResponse, while the six-argument submitMockPaper
     * posts to mock/submit/submitPaper.
     */
    @FormUrlEncoded
    @POST("mock/Mockaicheck/finishResponse")
    retrofit2.Call<String> submitMockPaper(@Field("record_id") String record_id, @Field("user_id") String user_id, @Field("mock_subject_id") String mock_subject_id);

    /**
     * The seven-argument overload posts to submitPracticeV3, while the twelve-argument submitPaper
     * posts to user/exercise/submitPaper.
     */
    @FormUrlEncoded
    @POST("user/exercise/submitPracticeV3")
    retrofit2.Call<String> submitPaper(@Field("record_id") String record_id, @Field("channel") int channel, @Field("exer_cate") String exer_cate, @Field("is_work") int is_work, @Field("work_id") String work_id, @Field("homework_pkg_id") String homework_pkg_id, @Field("bc_id") String bc_id);

    /**
     * The six-argument overload posts to mock/Aicheck/getExpoundingStepExplain, while the
     * three-string overload posts to examine/estimate/getSubjectiveAnalysis.
     */
    @FormUrlEncoded
    @POST("mock/Aicheck/getExpoundingStepExplain")
    retrofit2.Call<String> getSubjectiveAnalysis(@Field("record_id") String record_id, @Field("user_id") String user_id, @Field("orgin") int orgin, @Field("exam_id") String exam_id, @Field("channel") int channel, @Field("question_ids") String question_ids);
}
