package com.dalrotia.tikulib.beans;

import com.dalrotia.tikulib.beans.chooseexam.ExamItem_;
import com.dalrotia.tikulib.beans.datareport.DataReportSubject_;
import com.dalrotia.tikulib.beans.datareportlist.AbilityBean_;
import com.dalrotia.tikulib.beans.datareportlist.AbilityInfoBean_;
import com.dalrotia.tikulib.beans.datareportlist.AbilityTableBean_;
import com.dalrotia.tikulib.beans.datareportlist.ChildrenBean_;
import com.dalrotia.tikulib.beans.datareportlist.DatainfoBean_;
import com.dalrotia.tikulib.beans.datareportlist.MockBean_;
import com.dalrotia.tikulib.beans.datareportlist.RankBean_;
import com.dalrotia.tikulib.beans.exercisebook.ExerciseBookShelfDB_;
import com.dalrotia.tikulib.beans.exercisebook.ExerciseSmartBeanDB_;
import com.dalrotia.tikulib.beans.indexbean.MainTitleBean_;
import com.dalrotia.tikulib.beans.mainpagelist.MainPageBeanDb_;
import com.dalrotia.tikulib.beans.mainpagelist.MainPageListBean_;
import com.dalrotia.tikulib.beans.mainpagelist.MainPageListSort_;
import com.dalrotia.tikulib.beans.mainpagelist.PracticeCategoryBean_;
import com.dalrotia.tikulib.beans.mockExam.HistoryExam_;
import com.dalrotia.tikulib.beans.youke.LiveBannerBean_;
import com.dalrotia.tikulib.beans.youke.LiveClassSubjectJsonBean_;
import com.dalrotia.tikulib.beans.youke.OpenBannerBean_;
import com.dalrotia.tikulib.beans.youke.OpenClassSubjectJsonBean_;
import com.dalrotia.tikulib.beans.youke.SaveClassSubjectBean_;
import com.dalrotia.tikulib.beans.youke.SaveLiveClassShopBean_;
import com.dalrotia.tikulib.beans.youke.SaveOpenClassShopBean_;
import com.dalrotia.tikulib.beans.youke.SaveOpenClassSubjectBean_;
import com.dalrotia.tikulib.beans.youke.StudyRecordReportModel_;
import com.dalrotia.tikulib.beans.youke.YouKeBannerCacheBean_;
import com.dalrotia.tikulib.beans.youke.YouKeGetCateGoodsResCacheBean_;
import com.dalrotia.tikulib.beans.youke.YouKeLevel1NavCacheBean_;
import com.dalrotia.tikulib.learningpackage.beans.NwnPackageBean_;
import com.dalrotia.tikulib.learningpackage.beans.NwnPackageDetailCatalog_;
import com.dalrotia.tikulib.learningpackage.beans.NwnPackageDetailIntroduce_;
import com.dalrotia.tikulib.utils.downloadutils.DownLoadEntity_;

import unnamed.se5;
import unnamed.we5;

/**
 * Entry point for ObjectBox: builds the entity model and registers every entity.
 */
public class MyObjectBox {

    /**
     * Returns a new builder that holds the model bytes, with every entity registered once. Nothing
     * is cached, so each call runs getModel in full again.
     */
    public static se5 builder() {
        // The model bytes must exist before any entity is registered, because the constructor
        // takes them.
        se5 builder = new se5(getModel());
        // The 42 registrations below follow the same order as the 42 buildEntity calls in
        // getModel. Adding or removing an entity means changing both lists and its own buildEntity
        // method, so that neither list holds an entity the other lacks.
        builder.a(ExamItem_.__INSTANCE);
        builder.a(DataReportSubject_.__INSTANCE);
        builder.a(AbilityBean_.__INSTANCE);
        builder.a(AbilityInfoBean_.__INSTANCE);
        builder.a(AbilityTableBean_.__INSTANCE);
        builder.a(ChildrenBean_.__INSTANCE);
        builder.a(DatainfoBean_.__INSTANCE);
        builder.a(MockBean_.__INSTANCE);
        builder.a(RankBean_.__INSTANCE);
        builder.a(ExerciseBookShelfDB_.__INSTANCE);
        builder.a(ExerciseSmartBeanDB_.__INSTANCE);
        builder.a(MainTitleBean_.__INSTANCE);
        // LearnHistoryBean_ and the other unimported names below resolve without an import, so
        // they belong to this same package, com.dalrotia.tikulib.beans.
        builder.a(LearnHistoryBean_.__INSTANCE);
        builder.a(MainPageBeanDb_.__INSTANCE);
        builder.a(MainPageListBean_.__INSTANCE);
        builder.a(MainPageListSort_.__INSTANCE);
        builder.a(PracticeCategoryBean_.__INSTANCE);
        builder.a(MainPageRecomendBean_.__INSTANCE);
        builder.a(MainPageUserScoreInfo_.__INSTANCE);
        builder.a(MeInfoBean_.__INSTANCE);
        builder.a(HistoryExam_.__INSTANCE);
        builder.a(OldPaperLevelBean_.__INSTANCE);
        builder.a(ThisAdShowCount_.__INSTANCE);
        builder.a(ThisAdTodayShowCount_.__INSTANCE);
        builder.a(TodayShowAdCount_.__INSTANCE);
        builder.a(TodayXxExamShowAdCount_.__INSTANCE);
        builder.a(LiveBannerBean_.__INSTANCE);
        builder.a(LiveClassSubjectJsonBean_.__INSTANCE);
        builder.a(OpenBannerBean_.__INSTANCE);
        builder.a(OpenClassSubjectJsonBean_.__INSTANCE);
        builder.a(SaveClassSubjectBean_.__INSTANCE);
        builder.a(SaveLiveClassShopBean_.__INSTANCE);
        builder.a(SaveOpenClassShopBean_.__INSTANCE);
        builder.a(SaveOpenClassSubjectBean_.__INSTANCE);
        builder.a(StudyRecordReportModel_.__INSTANCE);
        builder.a(YouKeBannerCacheBean_.__INSTANCE);
        builder.a(YouKeGetCateGoodsResCacheBean_.__INSTANCE);
        builder.a(YouKeLevel1NavCacheBean_.__INSTANCE);
        builder.a(NwnPackageBean_.__INSTANCE);
        builder.a(NwnPackageDetailCatalog_.__INSTANCE);
        builder.a(NwnPackageDetailIntroduce_.__INSTANCE);
        builder.a(DownLoadEntity_.__INSTANCE);
        return builder;
    }

    /**
     * Builds the model as a new byte array on every call. The entity methods run one after
     * another, and each ends with b() on its own entity builder before the next entity starts.
     * modelBuilder.a() comes last, after all 42 entities are in.
     */
    public static byte[] getModel() {
        we5 modelBuilder = new we5();
        // This pair is the same as the first pair ExamItem passes, and 71 is the highest entity
        // number in this file. Keep this line equal to the pair of whichever entity has the
        // highest number.
        modelBuilder.a(71, 7271915001961260146L);
        // No entity or property in this file repeats the pairs given to b and c. Leave them as
        // they are when editing entities.
        modelBuilder.b(6, 9138245612655379679L);
        modelBuilder.c(1, 8559731384717724891L);

        // The call order here does not follow entity numbers (71, 68, 28, 23, ...). Each method
        // passes its entity number explicitly, so the numbers do not come from position, and
        // reordering these calls passes the same numbers.
        buildEntityExamItem(modelBuilder);
        buildEntityDataReportSubject(modelBuilder);
        buildEntityAbilityBean(modelBuilder);
        buildEntityAbilityInfoBean(modelBuilder);
        buildEntityAbilityTableBean(modelBuilder);
        buildEntityChildrenBean(modelBuilder);
        buildEntityDatainfoBean(modelBuilder);
        buildEntityMockBean(modelBuilder);
        buildEntityRankBean(modelBuilder);
        buildEntityExerciseBookShelfDB(modelBuilder);
        buildEntityExerciseSmartBeanDB(modelBuilder);
        buildEntityMainTitleBean(modelBuilder);
        buildEntityLearnHistoryBean(modelBuilder);
        buildEntityMainPageBeanDb(modelBuilder);
        buildEntityMainPageListBean(modelBuilder);
        buildEntityMainPageListSort(modelBuilder);
        buildEntityPracticeCategoryBean(modelBuilder);
        buildEntityMainPageRecomendBean(modelBuilder);
        buildEntityMainPageUserScoreInfo(modelBuilder);
        buildEntityMeInfoBean(modelBuilder);
        buildEntityHistoryExam(modelBuilder);
        buildEntityOldPaperLevelBean(modelBuilder);
        buildEntityThisAdShowCount(modelBuilder);
        buildEntityThisAdTodayShowCount(modelBuilder);
        buildEntityTodayShowAdCount(modelBuilder);
        buildEntityTodayXxExamShowAdCount(modelBuilder);
        buildEntityLiveBannerBean(modelBuilder);
        buildEntityLiveClassSubjectJsonBean(modelBuilder);
        buildEntityOpenBannerBean(modelBuilder);
        buildEntityOpenClassSubjectJsonBean(modelBuilder);
        buildEntitySaveClassSubjectBean(modelBuilder);
        buildEntitySaveLiveClassShopBean(modelBuilder);
        buildEntitySaveOpenClassShopBean(modelBuilder);
        buildEntitySaveOpenClassSubjectBean(modelBuilder);
        buildEntityStudyRecordReportModel(modelBuilder);
        buildEntityYouKeBannerCacheBean(modelBuilder);
        buildEntityYouKeGetCateGoodsResCacheBean(modelBuilder);
        buildEntityYouKeLevel1NavCacheBean(modelBuilder);
        buildEntityNwnPackageBean(modelBuilder);
        buildEntityNwnPackageDetailCatalog(modelBuilder);
        buildEntityNwnPackageDetailIntroduce(modelBuilder);
        buildEntityDownLoadEntity(modelBuilder);

        // Reached only after every entity method above has returned. builder() passes the returned
        // array straight to the new builder.
        return modelBuilder.a();
    }

    /**
     * Every buildEntity method follows one pattern. It names the entity and gives its
     * number-and-long pair, then passes to b() the pair of its highest-numbered property. It calls
     * a(1), then adds one line per property with a name, a code and that property's own pair, and
     * closes with b(). Here the b pair (4, ...) is the one "id" carries.
     */
    public static void buildEntityExamItem(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("ExamItem");
        // ExamItem is entity 71, the highest number, so getModel repeats this first pair at the
        // model level.
        entityBuilder.a(71, 7271915001961260146L).b(4, 3788806589744300932L);

        // Every entity makes this a(1) call before its first property.
        entityBuilder.a(1);
        // In every entity, only the first property ends with a(1) or a(3), and it always has code
        // 6. It is not always named "id": here it is dataId, while "id" is a code-9 property.
        entityBuilder.a("dataId", 6).a(1, 5673419966958138666L).a(1);
        entityBuilder.a("name", 9).a(2, 4682293291019095569L);
        // A trailing a(4) follows every property after the first whose code is not 9. Code-9
        // properties never carry it.
        entityBuilder.a("is_exam", 5).a(3, 1360693674406065450L).a(4);
        entityBuilder.a("id", 9).a(4, 3788806589744300932L);

        entityBuilder.b();
    }

    public static void buildEntityDataReportSubject(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("DataReportSubject");
        entityBuilder.a(68, 8007458039240060106L).b(4, 6684587356053862310L);

        entityBuilder.a(1);
        entityBuilder.a("subject_object_box_id", 6).a(4, 6684587356053862310L).a(1);
        entityBuilder.a("id", 9).a(1, 6809461495533869782L);
        entityBuilder.a("name", 9).a(2, 3519538567957884204L);
        entityBuilder.a("selected", 1).a(3, 3371256584295062792L).a(4);

        entityBuilder.b();
    }

    public static void buildEntityAbilityBean(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("AbilityBean");
        entityBuilder.a(28, 1541930990015824486L).b(9, 1769201301389888455L);

        entityBuilder.a(1);
        entityBuilder.a("id", 6).a(1, 6456988284667511057L).a(3);
        entityBuilder.a("name", 9).a(2, 1449100832025867143L);
        entityBuilder.a("total_correct_num", 5).a(3, 3486892019687622749L).a(4);
        // total_num is number 8 and sits between numbers 3 and 5, while 4 and 7 are not used.
        // Numbers are passed explicitly, so gaps are allowed, and moving a line leaves its pair
        // unchanged.
        entityBuilder.a("total_num", 5).a(8, 1585200942144917453L).a(4);
        entityBuilder.a("user_correct_num", 5).a(5, 2901707560142294177L).a(4);
        entityBuilder.a("user_num", 5).a(6, 5075559989185124739L).a(4);
        entityBuilder.a("stats", 5).a(9, 1769201301389888455L).a(4);

        entityBuilder.b();
    }

    public static void buildEntityAbilityInfoBean(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("AbilityInfoBean");
        entityBuilder.a(23, 1118415463684521338L).b(4, 4246241125491848265L);

        entityBuilder.a(1);
        entityBuilder.a("id", 6).a(1, 713784956995536915L).a(3);
        entityBuilder.a("preScore", 9).a(4, 4246241125491848265L);

        entityBuilder.b();
    }

    public static void buildEntityAbilityTableBean(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("AbilityTableBean");
        entityBuilder.a(31, 7257756193679058843L).b(2, 5796721541786913370L);

        entityBuilder.a(1);
        entityBuilder.a("id", 6).a(1, 2906127000652987703L).a(3);
        entityBuilder.a("abilityData", 9).a(2, 5796721541786913370L);

        entityBuilder.b();
    }

    public static void buildEntityChildrenBean(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("ChildrenBean");
        entityBuilder.a(30, 4926613026447746877L).b(6, 7899761634163680377L);

        entityBuilder.a(1);
        entityBuilder.a("id", 6).a(1, 2798018498075040097L).a(3);
        entityBuilder.a("cate_id", 9).a(2, 8329476894157505660L);
        entityBuilder.a("name", 9).a(3, 34135706539428258L);
        // AbilityBean gives the same names (user_correct_num, user_num, stats) code 5, but here
        // they have code 7. When copying a line between entities, check its code as well as its
        // name.
        entityBuilder.a("user_correct_num", 7).a(4, 8903404274738895888L).a(4);
        entityBuilder.a("user_num", 7).a(5, 6937838406399612136L).a(4);
        entityBuilder.a("stats", 7).a(6, 7899761634163680377L).a(4);

        entityBuilder.b();
    }

    public static void buildEntityDatainfoBean(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("DatainfoBean");
        entityBuilder.a(29, 2855201067694192327L).b(6, 7192443989247669271L);

        entityBuilder.a(1);
        entityBuilder.a("id", 6).a(1, 2435235100820377167L).a(3);
        entityBuilder.a("name", 9).a(2, 7207369069477245483L);
        entityBuilder.a("total", 5).a(5, 4617604006367782585L).a(4);
        entityBuilder.a("user", 5).a(6, 7192443989247669271L).a(4);

        entityBuilder.b();
    }

    public static void buildEntityMockBean(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("MockBean");
        entityBuilder.a(22, 8220137634362790975L).b(36, 4683146925499331806L);

        entityBuilder.a(1);
        entityBuilder.a("id", 6).a(1, 3050290932987256680L).a(3);
        entityBuilder.a("begin", 6).a(2, 5720763789611606529L).a(4);
        entityBuilder.a("below_num", 5).a(3, 6661608004330488294L).a(4);
        entityBuilder.a("commonsense_score", 9).a(27, 4653164971825198866L);
        entityBuilder.a("dataanalysis_score", 9).a(28, 2386061448953178268L);
        entityBuilder.a("difficulty", 9).a(6, 7415105368932559852L);
        entityBuilder.a("end", 6).a(7, 648103796369540256L).a(4);
        entityBuilder.a("lalognosis_score", 9).a(29, 3073004236351061737L);
        entityBuilder.a("logic_score", 9).a(30, 6357370178037163087L);
        entityBuilder.a("mock_id", 5).a(10, 7352541226382876L).a(4);
        entityBuilder.a("mock_use_id", 5).a(12, 3989589979384728291L).a(4);
        entityBuilder.a("mock_subject_id", 9).a(36, 4683146925499331806L);
        entityBuilder.a("num", 5).a(13, 1508068780946217349L).a(4);
        entityBuilder.a("numrelation_score", 9).a(31, 419864128477977188L);
        entityBuilder.a("paper_id", 5).a(15, 6630555061475656125L).a(4);
        entityBuilder.a("defeat", 9).a(35, 4796063395608453214L);
        entityBuilder.a("stage", 5).a(17, 8146895414802450723L).a(4);
        entityBuilder.a("status", 5).a(18, 2137809481006360088L).a(4);
        entityBuilder.a("title", 9).a(19, 6292887490911860488L);
        entityBuilder.a("frequency", 9).a(20, 4600805270151603643L);
        entityBuilder.a("duration", 6).a(21, 696085452918586127L).a(4);
        entityBuilder.a("origin", 5).a(22, 3193788782020717373L).a(4);
        entityBuilder.a("recordId", 9).a(23, 8330023468501817208L);
        // user_score has an extra string call, "score", between its code and its pair. That string
        // differs from the property name, so renaming the property leaves it unchanged.
        entityBuilder.a("user_score", 9).a("score").a(33, 7765246593320733425L);
        entityBuilder.a("notice", 9).a(34, 3933815446085314276L);

        entityBuilder.b();
    }

    public static void buildEntityRankBean(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("RankBean");
        entityBuilder.a(27, 751930515994760994L).b(7, 7759708749036885631L);

        entityBuilder.a(1);
        entityBuilder.a("id", 6).a(1, 7388743840352182137L).a(3);
        entityBuilder.a("below_num", 7).a(2, 2419767834576616308L).a(4);
        entityBuilder.a("total_num", 7).a(3, 6550053347297927490L).a(4);
        entityBuilder.a("item_name", 9).a(7, 7759708749036885631L);
        entityBuilder.a("is_position", 5).a(4, 6386954190407419691L).a(4);
        entityBuilder.a("position_name", 9).a(5, 1958659284418288342L);
        entityBuilder.a("user_position_id", 5).a(6, 3977111255864090719L).a(4);

        entityBuilder.b();
    }

    public static void buildEntityExerciseBookShelfDB(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("ExerciseBookShelfDB");
        entityBuilder.a(56, 3938598071805916571L).b(4, 8627930442127324172L);

        entityBuilder.a(1);
        entityBuilder.a("id", 6).a(1, 3552394699860325054L).a(1);
        entityBuilder.a("examId", 9).a(2, 5930002682875660167L);
        entityBuilder.a("levelOneId", 9).a(3, 6290835344185117395L);
        entityBuilder.a("levelSecondId", 9).a(4, 8627930442127324172L);

        entityBuilder.b();
    }

    public static void buildEntityExerciseSmartBeanDB(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("ExerciseSmartBeanDB");
        entityBuilder.a(42, 2894117888624859002L).b(3, 3052207758310330863L);

        entityBuilder.a(1);
        entityBuilder.a("id", 6).a(1, 1022990182383325488L).a(1);
        entityBuilder.a("exam_id", 9).a(2, 3654480400216824204L);
        entityBuilder.a("smartListData", 9).a(3, 3052207758310330863L);

        entityBuilder.b();
    }

    public static void buildEntityMainTitleBean(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("MainTitleBean");
        entityBuilder.a(40, 8827814592539130706L).b(16, 7579556924997052414L);

        entityBuilder.a(1);
        entityBuilder.a("main_title_id", 6).a(1, 314053925956248640L).a(1);
        entityBuilder.a("userAreaId", 9).a(9, 747103718883234992L);
        entityBuilder.a("titleId", 9).a(10, 1042481220572597987L);
        entityBuilder.a("examName", 9).a(11, 6609128213097812071L);
        entityBuilder.a("examId", 9).a(12, 6924224646556847684L);
        entityBuilder.a("exam_Type", 9).a(15, 4907486206246813120L);
        entityBuilder.a("province_ID", 9).a(16, 7579556924997052414L);
        entityBuilder.a("if_default", 5).a(8, 1279327914812436691L).a(4);

        entityBuilder.b();
    }

    public static void buildEntityLearnHistoryBean(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("LearnHistoryBean");
        entityBuilder.a(32, 6901761384624252222L).b(2, 8413202360272382086L);

        entityBuilder.a(1);
        entityBuilder.a("id", 6).a(1, 4050799442091207070L).a(3);
        entityBuilder.a("resposeData", 9).a(2, 8413202360272382086L);

        entityBuilder.b();
    }

    public static void buildEntityMainPageBeanDb(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("MainPageBeanDb");
        entityBuilder.a(55, 2249445108541292504L).b(2, 5489142465459050468L);

        entityBuilder.a(1);
        entityBuilder.a("id", 6).a(1, 8407049358473685384L).a(1);
        entityBuilder.a("mainpagedata", 9).a(2, 5489142465459050468L);

        entityBuilder.b();
    }

    public static void buildEntityMainPageListBean(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("MainPageListBean");
        entityBuilder.a(11, 5488612640580779234L).b(2, 3858644675835212451L);

        entityBuilder.a(1);
        entityBuilder.a("id", 6).a(1, 4651853624243903683L).a(1);
        entityBuilder.a("mianlistData", 9).a(2, 3858644675835212451L);

        entityBuilder.b();
    }

    public static void buildEntityMainPageListSort(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("MainPageListSort");
        entityBuilder.a(12, 5251787862421008361L).b(3, 7472549002467829016L);

        entityBuilder.a(1);
        entityBuilder.a("id", 6).a(1, 8405410942099303374L).a(1);
        // cata_id has a second string, "subtype_id", in the same form as user_score in MockBean.
        // PracticeCategoryBean uses that same string as the plain name of one of its properties.
        entityBuilder.a("cata_id", 9).a("subtype_id").a(2, 4068458188897187370L);
        entityBuilder.a("itemDataPosition", 5).a(3, 7472549002467829016L).a(4);

        entityBuilder.b();
    }

    public static void buildEntityPracticeCategoryBean(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("PracticeCategoryBean");
        entityBuilder.a(10, 8319597421262959967L).b(4, 4247160847055961308L);

        entityBuilder.a(1);
        entityBuilder.a("id", 6).a(1, 348848661253485412L).a(1);
        entityBuilder.a("desc", 9).a(2, 5105793606219784373L);
        entityBuilder.a("subtype_id", 9).a(3, 8478697941711793413L);
        entityBuilder.a("tiny_title", 9).a(4, 4247160847055961308L);

        entityBuilder.b();
    }

    public static void buildEntityMainPageRecomendBean(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("MainPageRecomendBean");
        entityBuilder.a(9, 6244372063215788673L).b(12, 335372304713718197L);

        entityBuilder.a(1);
        // The first property here is sqlid. The "id" further down is an ordinary code-9 property.
        entityBuilder.a("sqlid", 6).a(1, 7982520621280581482L).a(1);
        entityBuilder.a("desc", 9).a(4, 406509866225831817L);
        entityBuilder.a("id", 9).a(5, 6685952022300268427L);
        entityBuilder.a("pic", 9).a(6, 176440878021863896L);
        entityBuilder.a("url", 9).a(7, 7171754673291998971L);
        entityBuilder.a("content_id", 9).a(10, 809821086445657900L);
        entityBuilder.a("goods_spu_id", 9).a(12, 335372304713718197L);
        entityBuilder.a("use_id", 5).a(9, 9020619233662440770L).a(4);

        entityBuilder.b();
    }

    /**
     * This entity has the lowest entity number in the file, 3. Property numbers 3 and 4 are
     * unused, and the b pair belongs to has_position, number 13.
     */
    public static void buildEntityMainPageUserScoreInfo(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("MainPageUserScoreInfo");
        entityBuilder.a(3, 3583302814303005544L).b(13, 8850998674140375359L);

        entityBuilder.a(1);
        entityBuilder.a("userScoreId", 6).a(1, 149633878948777777L).a(1);
        entityBuilder.a("encourage", 9).a(2, 3777911274256643254L);
        entityBuilder.a("today", 9).a(5, 232142884343392155L);
        entityBuilder.a("total", 9).a(6, 5312051303316455564L);
        entityBuilder.a("user_id", 9).a(7, 4531579159246100431L);
        entityBuilder.a("study_days", 9).a(8, 3352085104301210674L);
        entityBuilder.a("has_ai_practice", 5).a(9, 5642478713787705611L).a(4);
        entityBuilder.a("has_cup", 5).a(10, 3854373016646214262L).a(4);
        entityBuilder.a("cup_url", 9).a(11, 1211574029443638558L);
        entityBuilder.a("cup_num", 9).a(12, 851400266506868753L);
        entityBuilder.a("has_position", 5).a(13, 8850998674140375359L).a(4);

        entityBuilder.b();
    }

    public static void buildEntityMeInfoBean(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("MeInfoBean");
        entityBuilder.a(34, 537157632609137606L).b(5, 6649471447805024824L);

        entityBuilder.a(1);
        entityBuilder.a("id", 6).a(1, 9163721248285253633L).a(3);
        entityBuilder.a("nickname", 9).a(2, 2687269355930545676L);
        entityBuilder.a("user_id", 5).a(3, 3712941149596718246L).a(4);
        entityBuilder.a("avatar", 9).a(4, 3195546648497670399L);
        entityBuilder.a("notebook_num", 5).a(5, 6649471447805024824L).a(4);

        entityBuilder.b();
    }

    public static void buildEntityHistoryExam(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("HistoryExam");
        entityBuilder.a(16, 2824039293533898902L).b(26, 7514253649034415236L);

        entityBuilder.a(1);
        entityBuilder.a("primaryKey", 6).a(1, 4017530867094604855L).a(3);
        entityBuilder.a("needMakeUp", 5).a(2, 2262231041797032751L).a(4);
        entityBuilder.a("totalPeople", 6).a(3, 4605280063750388951L).a(4);
        entityBuilder.a("title", 9).a(4, 1628122115942393954L);
        entityBuilder.a("score", 9).a(5, 2325678996866485479L);
        entityBuilder.a("rank", 9).a(6, 7525053042785993021L);
        entityBuilder.a("mockId", 5).a(7, 5303846691826297251L).a(4);
        entityBuilder.a("mockPaperId", 5).a(8, 7183578590411454461L).a(4);
        entityBuilder.a("paperId", 5).a(9, 905445745431191645L).a(4);
        entityBuilder.a("stage", 5).a(10, 2069379466505125040L).a(4);
        entityBuilder.a("desc", 9).a(11, 6868747281639178534L);
        entityBuilder.a("end", 6).a(12, 2609120468265641851L).a(4);
        entityBuilder.a("begin", 6).a(13, 7645403961136423080L).a(4);
        entityBuilder.a("record_id", 9).a(14, 1020991335230479734L);
        entityBuilder.a("cdn_download_url", 9).a(15, 180731728395384359L);
        entityBuilder.a("viewType", 5).a(16, 2886712515980225677L).a(4);
        entityBuilder.a("pdf_size", 9).a(17, 3977068674398056483L);
        entityBuilder.a("mock_explain_url", 9).a(18, 7005549074241676683L);
        entityBuilder.a("difficulty", 9).a(19, 7777569421366290632L);
        entityBuilder.a("progress", 5).a(20, 7893372210024149639L).a(4);
        entityBuilder.a("time_interval", 6).a(21, 4175125743307278798L).a(4);
        entityBuilder.a("is_done", 5).a(22, 7965957706846385912L).a(4);
        entityBuilder.a("position", 5).a(23, 5945696263099640031L).a(4);
        entityBuilder.a("mock_type", 5).a(24, 3819762435882870604L).a(4);
        entityBuilder.a("is_statis", 5).a(25, 6928476436359697246L).a(4);
        entityBuilder.a("mock_category", 5).a(26, 7514253649034415236L).a(4);

        entityBuilder.b();
    }

    public static void buildEntityOldPaperLevelBean(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("OldPaperLevelBean");
        entityBuilder.a(39, 2051045730448221561L).b(3, 523456986268640616L);

        entityBuilder.a(1);
        entityBuilder.a("id", 6).a(1, 6074045595441452816L).a(1);
        entityBuilder.a("userId", 9).a(2, 1474280403647546905L);
        entityBuilder.a("levelData", 9).a(3, 523456986268640616L);

        entityBuilder.b();
    }

    public static void buildEntityThisAdShowCount(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("ThisAdShowCount");
        entityBuilder.a(62, 2229371732694349341L).b(5, 3157187876017888559L);

        entityBuilder.a(1);
        entityBuilder.a("id", 6).a(1, 1199803872201435356L).a(3);
        entityBuilder.a("userId", 9).a(2, 6076381917357269264L);
        entityBuilder.a("youKeExamId", 9).a(3, 1417450482018920140L);
        entityBuilder.a("youKeAdId", 9).a(4, 4089732662385562497L);
        entityBuilder.a("theAdShowCount", 5).a(5, 3157187876017888559L).a(4);

        entityBuilder.b();
    }

    public static void buildEntityThisAdTodayShowCount(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("ThisAdTodayShowCount");
        entityBuilder.a(63, 2942295389579780055L).b(6, 1673647778693660826L);

        entityBuilder.a(1);
        entityBuilder.a("id", 6).a(1, 2895340854622882015L).a(3);
        entityBuilder.a("userId", 9).a(2, 4402588277864185908L);
        entityBuilder.a("youKeExamId", 9).a(3, 6491187316228230369L);
        entityBuilder.a("youKeAdId", 9).a(4, 6471227520852127738L);
        entityBuilder.a("date", 9).a(5, 5202725893550568949L);
        entityBuilder.a("theAdShowCount", 5).a(6, 1673647778693660826L).a(4);

        entityBuilder.b();
    }

    public static void buildEntityTodayShowAdCount(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("TodayShowAdCount");
        entityBuilder.a(64, 8938852449285440899L).b(3, 4508429245829807150L);

        entityBuilder.a(1);
        entityBuilder.a("id", 6).a(1, 8419769254089362329L).a(3);
        entityBuilder.a("date", 9).a(2, 8246470377352892090L);
        entityBuilder.a("adShowCount", 5).a(3, 4508429245829807150L).a(4);

        entityBuilder.b();
    }

    public static void buildEntityTodayXxExamShowAdCount(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("TodayXxExamShowAdCount");
        entityBuilder.a(70, 3416391479200463017L).b(5, 9136006411840416965L);

        entityBuilder.a(1);
        entityBuilder.a("id", 6).a(1, 9091052734602527105L).a(3);
        entityBuilder.a("userId", 9).a(2, 7989271657240153858L);
        entityBuilder.a("date", 9).a(3, 2464234403058173520L);
        entityBuilder.a("youKeExamId", 9).a(4, 9106579959251470444L);
        entityBuilder.a("theAdShowCount", 5).a(5, 9136006411840416965L).a(4);

        entityBuilder.b();
    }

    public static void buildEntityLiveBannerBean(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("LiveBannerBean");
        entityBuilder.a(44, 2832005348465065139L).b(2, 7217518312783237101L);

        entityBuilder.a(1);
        entityBuilder.a("id", 6).a(1, 7833015998817229353L).a(3);
        entityBuilder.a("banner", 9).a(2, 7217518312783237101L);

        entityBuilder.b();
    }

    public static void buildEntityLiveClassSubjectJsonBean(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("LiveClassSubjectJsonBean");
        entityBuilder.a(45, 2247008484842092729L).b(2, 8845462796170908018L);

        entityBuilder.a(1);
        entityBuilder.a("id", 6).a(1, 981784515548609059L).a(3);
        entityBuilder.a("subjectBean", 9).a(2, 8845462796170908018L);

        entityBuilder.b();
    }

    public static void buildEntityOpenBannerBean(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("OpenBannerBean");
        entityBuilder.a(46, 4964684990692730209L).b(2, 8293125569985325725L);

        entityBuilder.a(1);
        entityBuilder.a("id", 6).a(1, 1499909837892561379L).a(3);
        entityBuilder.a("banner", 9).a(2, 8293125569985325725L);

        entityBuilder.b();
    }

    public static void buildEntityOpenClassSubjectJsonBean(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("OpenClassSubjectJsonBean");
        entityBuilder.a(47, 3642974216542506886L).b(2, 302737236716779557L);

        entityBuilder.a(1);
        entityBuilder.a("id", 6).a(1, 1430744487131148541L).a(3);
        entityBuilder.a("subjectBean", 9).a(2, 302737236716779557L);

        entityBuilder.b();
    }

    public static void buildEntitySaveClassSubjectBean(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("SaveClassSubjectBean");
        entityBuilder.a(48, 6880213373370633246L).b(3, 14722678531851418L);

        entityBuilder.a(1);
        // Here too the first property is db_id, and "id" is an ordinary code-9 property.
        // SaveOpenClassSubjectBean puts dbId in the same place.
        entityBuilder.a("db_id", 6).a(1, 7454147115502293003L).a(3);
        entityBuilder.a("id", 9).a(2, 8495134019757014459L);
        entityBuilder.a("subId", 9).a(3, 14722678531851418L);

        entityBuilder.b();
    }

    public static void buildEntitySaveLiveClassShopBean(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("SaveLiveClassShopBean");
        entityBuilder.a(49, 3314623605233461212L).b(3, 621912842244381634L);

        entityBuilder.a(1);
        entityBuilder.a("id", 6).a(1, 8361428710258594737L).a(3);
        entityBuilder.a("parentId", 9).a(2, 329269122695159400L);
        entityBuilder.a("classShop", 9).a(3, 621912842244381634L);

        entityBuilder.b();
    }

    public static void buildEntitySaveOpenClassShopBean(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("SaveOpenClassShopBean");
        entityBuilder.a(50, 3956633167372136647L).b(3, 4680815064989432803L);

        entityBuilder.a(1);
        entityBuilder.a("id", 6).a(1, 6405989223244494764L).a(3);
        entityBuilder.a("parentId", 9).a(2, 3180092321185458114L);
        entityBuilder.a("classShop", 9).a(3, 4680815064989432803L);

        entityBuilder.b();
    }

    public static void buildEntitySaveOpenClassSubjectBean(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("SaveOpenClassSubjectBean");
        entityBuilder.a(51, 6473647606283980928L).b(3, 4056077750217587447L);

        entityBuilder.a(1);
        entityBuilder.a("dbId", 6).a(1, 8091417953775324286L).a(3);
        entityBuilder.a("saveSubjectId", 9).a(2, 3127046550551878556L);
        entityBuilder.a("saveSubjectName", 9).a(3, 4056077750217587447L);

        entityBuilder.b();
    }

    public static void buildEntityStudyRecordReportModel(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("StudyRecordReportModel");
        entityBuilder.a(69, 3653020489206395824L).b(19, 4317062512595012901L);

        entityBuilder.a(1);
        entityBuilder.a("id", 6).a(19, 4317062512595012901L).a(3);
        entityBuilder.a("appid", 9).a(1, 8851798194199267788L);
        entityBuilder.a("product", 9).a(2, 2714349265903380644L);
        entityBuilder.a("platform", 9).a(3, 5188896008917659571L);
        entityBuilder.a("system", 9).a(4, 6476261700603038255L);
        entityBuilder.a("user_id", 9).a(5, 7706277015465468026L);
        entityBuilder.a("sso_id", 9).a(6, 5841622128362994382L);
        entityBuilder.a("action_time", 9).a(7, 8869250985826687679L);
        entityBuilder.a("erp_id", 9).a(8, 1499374693350100040L);
        entityBuilder.a("cid", 9).a(9, 8530759094448109079L);
        entityBuilder.a("package_id", 9).a(10, 8573800407909548061L);
        entityBuilder.a("unit_id", 9).a(11, 7985869348769664933L);
        entityBuilder.a("action", 9).a(12, 852960381018577199L);
        entityBuilder.a("is_online", 9).a(13, 2968652983009881403L);
        entityBuilder.a("module_type", 9).a(14, 2630560944871298354L);
        entityBuilder.a("live_type", 9).a(15, 4610309218925950392L);
        entityBuilder.a("current_position", 9).a(16, 1508386376131885765L);
        entityBuilder.a("total_length", 9).a(17, 3958166911190965824L);
        entityBuilder.a("other", 9).a(18, 650570189697066007L);

        entityBuilder.b();
    }

    public static void buildEntityYouKeBannerCacheBean(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("YouKeBannerCacheBean");
        entityBuilder.a(65, 1349426900302067688L).b(3, 452481807037675296L);

        entityBuilder.a(1);
        entityBuilder.a("id", 6).a(1, 1363073572468747050L).a(3);
        entityBuilder.a("youkeExamId", 9).a(2, 4005677118452462051L);
        entityBuilder.a("youkeBannersData", 9).a(3, 452481807037675296L);

        entityBuilder.b();
    }

    public static void buildEntityYouKeGetCateGoodsResCacheBean(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("YouKeGetCateGoodsResCacheBean");
        entityBuilder.a(67, 3999984960831242786L).b(4, 8660345187525558250L);

        entityBuilder.a(1);
        entityBuilder.a("id", 6).a(1, 3147309228769762659L).a(3);
        entityBuilder.a("youkeExamId", 9).a(2, 8491587157913275734L);
        entityBuilder.a("level1NavId", 9).a(3, 5281879428967168959L);
        entityBuilder.a("resData", 9).a(4, 8660345187525558250L);

        entityBuilder.b();
    }

    public static void buildEntityYouKeLevel1NavCacheBean(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("YouKeLevel1NavCacheBean");
        entityBuilder.a(66, 2632531844513044101L).b(3, 3367844320337071205L);

        entityBuilder.a(1);
        entityBuilder.a("id", 6).a(1, 5584870938968018929L).a(3);
        entityBuilder.a("youkeExamId", 9).a(2, 1900067325870434037L);
        entityBuilder.a("level1NavsData", 9).a(3, 3367844320337071205L);

        entityBuilder.b();
    }

    public static void buildEntityNwnPackageBean(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("NwnPackageBean");
        entityBuilder.a(58, 8642207961716504873L).b(3, 6342128632373956243L);

        entityBuilder.a(1);
        entityBuilder.a("id", 6).a(1, 949980823716534327L).a(3);
        entityBuilder.a("userId", 9).a(2, 5966947526270004625L);
        entityBuilder.a("learnPackageStr", 9).a(3, 6342128632373956243L);

        entityBuilder.b();
    }

    public static void buildEntityNwnPackageDetailCatalog(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("NwnPackageDetailCatalog");
        entityBuilder.a(59, 7383290144544044778L).b(4, 6243386558510509756L);

        entityBuilder.a(1);
        entityBuilder.a("id", 6).a(1, 3757683245806336162L).a(3);
        entityBuilder.a("userId", 9).a(2, 3443329761568374565L);
        entityBuilder.a("packageId", 5).a(3, 7477110803719653750L).a(4);
        entityBuilder.a("learnPackageDetailCatalogStr", 9).a(4, 6243386558510509756L);

        entityBuilder.b();
    }

    public static void buildEntityNwnPackageDetailIntroduce(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("NwnPackageDetailIntroduce");
        entityBuilder.a(60, 7615274343053616942L).b(4, 8525679814965106265L);

        entityBuilder.a(1);
        entityBuilder.a("id", 6).a(1, 6668806771701754836L).a(3);
        entityBuilder.a("userId", 9).a(2, 5015231831788017875L);
        entityBuilder.a("learnPackageId", 5).a(3, 1492685888104856339L).a(4);
        entityBuilder.a("learnPackageDetailIntroduceStr", 9).a(4, 8525679814965106265L);

        entityBuilder.b();
    }

    public static void buildEntityDownLoadEntity(we5 modelBuilder) {
        we5.a entityBuilder = modelBuilder.a("DownLoadEntity");
        // Numbers in this entity reach 24, with 19 and 20 unused. The b pair belongs to
        // pdfNotShowInDownload, number 24, which is not the last line.
        entityBuilder.a(57, 4619483372100860367L).b(24, 3469652295095651776L);

        entityBuilder.a(1);
        // download_id ends with a(1), like the first property of several other entities, where the
        // rest use a(3). Keep the ending each entity already has when editing its first line.
        entityBuilder.a("download_id", 6).a(1, 112923172042896693L).a(1);
        entityBuilder.a("type", 5).a(2, 2786627282515021265L).a(4);
        entityBuilder.a("method", 5).a(3, 4998726564227410015L).a(4);
        entityBuilder.a("status", 5).a(4, 7888664506119698297L).a(4);
        entityBuilder.a("priority", 5).a(5, 913173518346758477L).a(4);
        entityBuilder.a("download", 5).a(6, 1739133086276702672L).a(4);
        entityBuilder.a("tag", 9).a(7, 7551747663120376778L);
        entityBuilder.a("downloadUrl", 9).a(8, 3090676247790009417L);
        entityBuilder.a("fileName", 9).a(9, 5840214265280061388L);
        entityBuilder.a("fileDescribe", 9).a(10, 1377442946231885386L);
        entityBuilder.a("totalSize", 6).a(11, 5107819036142246364L).a(4);
        entityBuilder.a("currentSize", 6).a(12, 4710478645149524483L).a(4);
        entityBuilder.a("extra", 9).a(13, 1844771838958222604L);
        entityBuilder.a("extra1", 9).a(14, 7064158072605178394L);
        entityBuilder.a("extraComponent", 9).a(21, 7309740661003304727L);
        entityBuilder.a("date", 6).a(15, 2061036029576114003L).a(4);
        entityBuilder.a("hintMessage", 9).a(17, 602666629206773616L);
        entityBuilder.a("needCheck", 5).a(18, 3742688082071608519L).a(4);
        entityBuilder.a("formPackage", 5).a(22, 4653283859455215906L).a(4);
        entityBuilder.a("formYoukeProduct", 5).a(23, 322414456228091854L).a(4);
        entityBuilder.a("pdfNotShowInDownload", 5).a(24, 3469652295095651776L).a(4);
        // chooseSelected is number 16 even though it comes last. A line's position in the method
        // does not set its number, so a new property needs its own pair and cannot be placed by
        // order alone.
        entityBuilder.a("chooseSelected", 1).a(16, 8086813876937668071L).a(4);

        entityBuilder.b();
    }

}
