/*
 * Describes the local database schema for ObjectBox and hands it to a store builder. builder()
 * first calls getModel(), which runs one buildEntity method per entity on a shared ModelBuilder
 * and serializes the result to bytes. builder() then registers each entity's `__INSTANCE` against
 * that model. Each entity and property carries a small id and a long uid, and the model records
 * the highest entity, index and relation ids. Entity and property names, type codes, flags and
 * id/uid pairs here are what the store is built from, so a change to any of them changes the
 * schema it works with.
 */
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

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Entry point for ObjectBox: builds the entity model and registers every entity.
 */
public class MyObjectBox {

    /**
     * Returns a new BoxStoreBuilder each call, seeded with a freshly built model. The 42
     * `entity(...)` registrations below mirror the 42 buildEntity calls in getModel() in the same
     * order. Adding or removing an entity means touching both lists.
     */
    public static BoxStoreBuilder builder() {
        // The model bytes are rebuilt on every call rather than cached, so builder() has no shared
        // state and can be called repeatedly.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Each `__INSTANCE` belongs to the class named by the entity with a trailing underscore.
        // It pairs with the model entity of the same name built in getModel(), for example
        // ExamItem_ with the "ExamItem" entity.
        builder.entity(ExamItem_.__INSTANCE);
        builder.entity(DataReportSubject_.__INSTANCE);
        builder.entity(AbilityBean_.__INSTANCE);
        builder.entity(AbilityInfoBean_.__INSTANCE);
        builder.entity(AbilityTableBean_.__INSTANCE);
        builder.entity(ChildrenBean_.__INSTANCE);
        builder.entity(DatainfoBean_.__INSTANCE);
        builder.entity(MockBean_.__INSTANCE);
        builder.entity(RankBean_.__INSTANCE);
        builder.entity(ExerciseBookShelfDB_.__INSTANCE);
        builder.entity(ExerciseSmartBeanDB_.__INSTANCE);
        builder.entity(MainTitleBean_.__INSTANCE);
        // LearnHistoryBean_ and the other unimported names below resolve without an import, so
        // they belong to this same package, com.dalrotia.tikulib.beans.
        builder.entity(LearnHistoryBean_.__INSTANCE);
        // From here the registrations continue in the same sequence as the buildEntity calls,
        // ending with DownLoadEntity_ to match the last build call.
        builder.entity(MainPageBeanDb_.__INSTANCE);
        builder.entity(MainPageListBean_.__INSTANCE);
        builder.entity(MainPageListSort_.__INSTANCE);
        builder.entity(PracticeCategoryBean_.__INSTANCE);
        builder.entity(MainPageRecomendBean_.__INSTANCE);
        builder.entity(MainPageUserScoreInfo_.__INSTANCE);
        builder.entity(MeInfoBean_.__INSTANCE);
        builder.entity(HistoryExam_.__INSTANCE);
        builder.entity(OldPaperLevelBean_.__INSTANCE);
        builder.entity(ThisAdShowCount_.__INSTANCE);
        builder.entity(ThisAdTodayShowCount_.__INSTANCE);
        builder.entity(TodayShowAdCount_.__INSTANCE);
        builder.entity(TodayXxExamShowAdCount_.__INSTANCE);
        builder.entity(LiveBannerBean_.__INSTANCE);
        builder.entity(LiveClassSubjectJsonBean_.__INSTANCE);
        builder.entity(OpenBannerBean_.__INSTANCE);
        builder.entity(OpenClassSubjectJsonBean_.__INSTANCE);
        builder.entity(SaveClassSubjectBean_.__INSTANCE);
        builder.entity(SaveLiveClassShopBean_.__INSTANCE);
        builder.entity(SaveOpenClassShopBean_.__INSTANCE);
        builder.entity(SaveOpenClassSubjectBean_.__INSTANCE);
        builder.entity(StudyRecordReportModel_.__INSTANCE);
        builder.entity(YouKeBannerCacheBean_.__INSTANCE);
        builder.entity(YouKeGetCateGoodsResCacheBean_.__INSTANCE);
        builder.entity(YouKeLevel1NavCacheBean_.__INSTANCE);
        builder.entity(NwnPackageBean_.__INSTANCE);
        builder.entity(NwnPackageDetailCatalog_.__INSTANCE);
        builder.entity(NwnPackageDetailIntroduce_.__INSTANCE);
        builder.entity(DownLoadEntity_.__INSTANCE);
        return builder;
    }

    /**
     * Builds the full schema into a byte array: set the last-used id counters, describe every
     * entity in turn, then serialize with build(). Callers outside builder() get the same bytes it
     * would pass to BoxStoreBuilder.
     */
    public static byte[] getModel() {
        // A single ModelBuilder is shared by every buildEntity call below. Each call appends one
        // entity to it, so the calls must all run before build() at the end.
        ModelBuilder modelBuilder = new ModelBuilder();
        // The last entity id is 71 with uid 7271915001961260146, which is exactly the id/uid pair
        // ExamItem declares. Across the 42 entities the ids range from 3 to 71 with gaps, so 71 is
        // the highest in use, and a new entity must take 72 and a fresh uid rather than fill a
        // gap.
        modelBuilder.lastEntityId(71, 7271915001961260146L);
        // No property built here declares an index, yet the index counter stands at 6. Any index
        // added later must be numbered above 6.
        modelBuilder.lastIndexId(6, 9138245612655379679L);
        // Likewise no relation is declared here, but the relation counter is 1, so a new relation
        // would need id 2 or higher.
        modelBuilder.lastRelationId(1, 8559731384717724891L);

        // Build order sets the order entities appear in the serialized model. The matching
        // `__INSTANCE` registrations in builder() follow the same sequence.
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

        // Serializes everything added above into the byte form BoxStoreBuilder takes. Every entity
        // must already be closed with entityDone by this point, which each buildEntity method does
        // before returning.
        return modelBuilder.build();
    }

    /**
     * Defines ExamItem with four properties numbered 1 to 4 and no gaps, so lastPropertyId 4 is
     * the top id. dataId carries flags 1 like the leading property of several other entities. The
     * separate property literally called "id" (id 4) shares dataId's uid-free name space but is a
     * distinct stored property with a different type code.
     */
    public static void buildEntityExamItem(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ExamItem");
        // The entity's id/uid pair, 71 and 7271915001961260146, is the one getModel() records as
        // the last entity id. Changing it here without changing that call would leave the two out
        // of step.
        entityBuilder.id(71, 7271915001961260146L).lastPropertyId(4, 3788806589744300932L);

        entityBuilder.flags(1);
        // dataId is listed first with flags 1. It is a separate property from the "id" entry at id
        // 4, so renaming either one does not merge them.
        entityBuilder.property("dataId", 6).id(1, 5673419966958138666L).flags(1);
        entityBuilder.property("name", 9).id(2, 4682293291019095569L);
        entityBuilder.property("is_exam", 5).id(3, 1360693674406065450L).flags(4);
        entityBuilder.property("id", 9).id(4, 3788806589744300932L);

        entityBuilder.entityDone();
    }

    /**
     * Defines DataReportSubject as entity 68. Its flags-1 property, subject_object_box_id, holds
     * property id 4 and is listed first, while id, name and selected hold 1 to 3. The listing
     * order does not have to follow the id numbers.
     */
    public static void buildEntityDataReportSubject(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DataReportSubject");
        // lastPropertyId is 4 with uid 6684587356053862310, the same pair subject_object_box_id
        // uses on the next line. The last-id marker always names an existing property's id and uid
        // in this file.
        entityBuilder.id(68, 8007458039240060106L).lastPropertyId(4, 6684587356053862310L);

        entityBuilder.flags(1);
        entityBuilder.property("subject_object_box_id", 6).id(4, 6684587356053862310L).flags(1);
        entityBuilder.property("id", 9).id(1, 6809461495533869782L);
        entityBuilder.property("name", 9).id(2, 3519538567957884204L);
        entityBuilder.property("selected", 1).id(3, 3371256584295062792L).flags(4);

        entityBuilder.entityDone();
    }

    /**
     * Defines AbilityBean as entity 28 with seven properties. Their ids are 1, 2, 3, 8, 5, 6 and
     * 9, so 4 and 7 are unused. Because lastPropertyId is 9, a new property here would take 10,
     * not 4 or 7.
     */
    public static void buildEntityAbilityBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AbilityBean");
        entityBuilder.id(28, 1541930990015824486L).lastPropertyId(9, 1769201301389888455L);

        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6456988284667511057L).flags(3);
        entityBuilder.property("name", 9).id(2, 1449100832025867143L);
        entityBuilder.property("total_correct_num", 5).id(3, 3486892019687622749L).flags(4);
        // total_num is listed fourth but numbered 8. Properties are matched by id and uid, not by
        // the line they sit on, so reordering these lines does not change the schema.
        entityBuilder.property("total_num", 5).id(8, 1585200942144917453L).flags(4);
        entityBuilder.property("user_correct_num", 5).id(5, 2901707560142294177L).flags(4);
        entityBuilder.property("user_num", 5).id(6, 5075559989185124739L).flags(4);
        entityBuilder.property("stats", 5).id(9, 1769201301389888455L).flags(4);

        entityBuilder.entityDone();
    }

    /**
     * Defines AbilityInfoBean with only ids 1 and 4 in use. lastPropertyId 4 therefore sits two
     * above the next-lowest id, and ids 2 and 3 stay unassigned.
     */
    public static void buildEntityAbilityInfoBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AbilityInfoBean");
        entityBuilder.id(23, 1118415463684521338L).lastPropertyId(4, 4246241125491848265L);

        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 713784956995536915L).flags(3);
        entityBuilder.property("preScore", 9).id(4, 4246241125491848265L);

        entityBuilder.entityDone();
    }

    /**
     * Defines AbilityTableBean as entity 31 with two contiguous properties, 1 and 2. abilityData
     * (id 2) matches the lastPropertyId pair.
     */
    public static void buildEntityAbilityTableBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AbilityTableBean");
        entityBuilder.id(31, 7257756193679058843L).lastPropertyId(2, 5796721541786913370L);

        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2906127000652987703L).flags(3);
        entityBuilder.property("abilityData", 9).id(2, 5796721541786913370L);

        entityBuilder.entityDone();
    }

    /**
     * Defines ChildrenBean as entity 30 with properties 1 to 6. Its three count-like properties
     * use type code 7, while the similarly named user_correct_num, user_num and stats in
     * AbilityBean use 5. The two entities store these fields differently despite the shared names.
     */
    public static void buildEntityChildrenBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ChildrenBean");
        entityBuilder.id(30, 4926613026447746877L).lastPropertyId(6, 7899761634163680377L);

        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2798018498075040097L).flags(3);
        entityBuilder.property("cate_id", 9).id(2, 8329476894157505660L);
        entityBuilder.property("name", 9).id(3, 34135706539428258L);
        entityBuilder.property("user_correct_num", 7).id(4, 8903404274738895888L).flags(4);
        entityBuilder.property("user_num", 7).id(5, 6937838406399612136L).flags(4);
        entityBuilder.property("stats", 7).id(6, 7899761634163680377L).flags(4);

        entityBuilder.entityDone();
    }

    /**
     * Defines DatainfoBean as entity 29 with property ids 1, 2, 5 and 6. Ids 3 and 4 are unused,
     * and lastPropertyId 6 points at "user".
     */
    public static void buildEntityDatainfoBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DatainfoBean");
        entityBuilder.id(29, 2855201067694192327L).lastPropertyId(6, 7192443989247669271L);

        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2435235100820377167L).flags(3);
        entityBuilder.property("name", 9).id(2, 7207369069477245483L);
        entityBuilder.property("total", 5).id(5, 4617604006367782585L).flags(4);
        entityBuilder.property("user", 5).id(6, 7192443989247669271L).flags(4);

        entityBuilder.entityDone();
    }

    /**
     * Defines MockBean, the largest id range among the entities here. Twenty-five properties are
     * spread over ids 1 to 36, so 4, 5, 8, 9, 11, 14, 16, 24, 25, 26 and 32 are unused.
     * lastPropertyId 36 matches mock_subject_id, and any new property must start at 37.
     */
    public static void buildEntityMockBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MockBean");
        entityBuilder.id(22, 8220137634362790975L).lastPropertyId(36, 4683146925499331806L);

        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3050290932987256680L).flags(3);
        entityBuilder.property("begin", 6).id(2, 5720763789611606529L).flags(4);
        entityBuilder.property("below_num", 5).id(3, 6661608004330488294L).flags(4);
        // The score-style properties use ids 27 to 31, above the other field ids near them in the
        // list. Their placement in the list does not affect numbering.
        entityBuilder.property("commonsense_score", 9).id(27, 4653164971825198866L);
        entityBuilder.property("dataanalysis_score", 9).id(28, 2386061448953178268L);
        entityBuilder.property("difficulty", 9).id(6, 7415105368932559852L);
        entityBuilder.property("end", 6).id(7, 648103796369540256L).flags(4);
        entityBuilder.property("lalognosis_score", 9).id(29, 3073004236351061737L);
        entityBuilder.property("logic_score", 9).id(30, 6357370178037163087L);
        entityBuilder.property("mock_id", 5).id(10, 7352541226382876L).flags(4);
        entityBuilder.property("mock_use_id", 5).id(12, 3989589979384728291L).flags(4);
        // mock_subject_id holds id 36 and uid 4683146925499331806, exactly the pair named in
        // lastPropertyId on the entity line above.
        entityBuilder.property("mock_subject_id", 9).id(36, 4683146925499331806L);
        entityBuilder.property("num", 5).id(13, 1508068780946217349L).flags(4);
        entityBuilder.property("numrelation_score", 9).id(31, 419864128477977188L);
        entityBuilder.property("paper_id", 5).id(15, 6630555061475656125L).flags(4);
        entityBuilder.property("defeat", 9).id(35, 4796063395608453214L);
        entityBuilder.property("stage", 5).id(17, 8146895414802450723L).flags(4);
        entityBuilder.property("status", 5).id(18, 2137809481006360088L).flags(4);
        entityBuilder.property("title", 9).id(19, 6292887490911860488L);
        entityBuilder.property("frequency", 9).id(20, 4600805270151603643L);
        entityBuilder.property("duration", 6).id(21, 696085452918586127L).flags(4);
        entityBuilder.property("origin", 5).id(22, 3193788782020717373L).flags(4);
        entityBuilder.property("recordId", 9).id(23, 8330023468501817208L);
        // This property is registered under two names, user_score and the secondary name score,
        // and both belong to the single property with id 33. Its identity is the id/uid pair, so
        // either name can change only while that pair stays the same.
        entityBuilder.property("user_score", 9).secondaryName("score").id(33, 7765246593320733425L);
        entityBuilder.property("notice", 9).id(34, 3933815446085314276L);

        entityBuilder.entityDone();
    }

    /**
     * Defines RankBean as entity 27 with ids 1 to 7 and no gaps. item_name (id 7) is listed before
     * ids 4 to 6, and it is the pair that lastPropertyId names.
     */
    public static void buildEntityRankBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("RankBean");
        entityBuilder.id(27, 751930515994760994L).lastPropertyId(7, 7759708749036885631L);

        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7388743840352182137L).flags(3);
        // below_num and total_num use type code 7 here, while MockBean's below_num uses 5, so the
        // same field name is stored differently in the two entities.
        entityBuilder.property("below_num", 7).id(2, 2419767834576616308L).flags(4);
        entityBuilder.property("total_num", 7).id(3, 6550053347297927490L).flags(4);
        entityBuilder.property("item_name", 9).id(7, 7759708749036885631L);
        entityBuilder.property("is_position", 5).id(4, 6386954190407419691L).flags(4);
        entityBuilder.property("position_name", 9).id(5, 1958659284418288342L);
        entityBuilder.property("user_position_id", 5).id(6, 3977111255864090719L).flags(4);

        entityBuilder.entityDone();
    }

    /**
     * Defines ExerciseBookShelfDB as entity 56 with four contiguous properties. id carries flags 1
     * here, where many other entities put flags 3 on their id property.
     */
    public static void buildEntityExerciseBookShelfDB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ExerciseBookShelfDB");
        entityBuilder.id(56, 3938598071805916571L).lastPropertyId(4, 8627930442127324172L);

        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3552394699860325054L).flags(1);
        entityBuilder.property("examId", 9).id(2, 5930002682875660167L);
        entityBuilder.property("levelOneId", 9).id(3, 6290835344185117395L);
        entityBuilder.property("levelSecondId", 9).id(4, 8627930442127324172L);

        entityBuilder.entityDone();
    }

    /**
     * Defines ExerciseSmartBeanDB as entity 42 with properties 1 to 3. smartListData, the last of
     * them, matches lastPropertyId.
     */
    public static void buildEntityExerciseSmartBeanDB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ExerciseSmartBeanDB");
        entityBuilder.id(42, 2894117888624859002L).lastPropertyId(3, 3052207758310330863L);

        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1022990182383325488L).flags(1);
        entityBuilder.property("exam_id", 9).id(2, 3654480400216824204L);
        entityBuilder.property("smartListData", 9).id(3, 3052207758310330863L);

        entityBuilder.entityDone();
    }

    /**
     * Defines MainTitleBean as entity 40. Its eight properties use ids 1, 8, 9, 10, 11, 12, 15 and
     * 16, so 2 to 7, 13 and 14 are unused. lastPropertyId 16 (province_ID) keeps new properties at
     * 17 and above.
     */
    public static void buildEntityMainTitleBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MainTitleBean");
        entityBuilder.id(40, 8827814592539130706L).lastPropertyId(16, 7579556924997052414L);

        entityBuilder.flags(1);
        entityBuilder.property("main_title_id", 6).id(1, 314053925956248640L).flags(1);
        entityBuilder.property("userAreaId", 9).id(9, 747103718883234992L);
        entityBuilder.property("titleId", 9).id(10, 1042481220572597987L);
        entityBuilder.property("examName", 9).id(11, 6609128213097812071L);
        entityBuilder.property("examId", 9).id(12, 6924224646556847684L);
        entityBuilder.property("exam_Type", 9).id(15, 4907486206246813120L);
        entityBuilder.property("province_ID", 9).id(16, 7579556924997052414L);
        // if_default has id 8 but is listed last. As elsewhere, the order of these lines has no
        // bearing on which property is which.
        entityBuilder.property("if_default", 5).id(8, 1279327914812436691L).flags(4);

        entityBuilder.entityDone();
    }

    /**
     * Defines LearnHistoryBean as entity 32 with two properties. It is one of the entities
     * referenced without an import in builder(), and it is built with the same id/uid pattern as
     * the rest.
     */
    public static void buildEntityLearnHistoryBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LearnHistoryBean");
        entityBuilder.id(32, 6901761384624252222L).lastPropertyId(2, 8413202360272382086L);

        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4050799442091207070L).flags(3);
        entityBuilder.property("resposeData", 9).id(2, 8413202360272382086L);

        entityBuilder.entityDone();
    }

    /**
     * Defines MainPageBeanDb as entity 55 with an id property and a single data property, ids 1
     * and 2.
     */
    public static void buildEntityMainPageBeanDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MainPageBeanDb");
        entityBuilder.id(55, 2249445108541292504L).lastPropertyId(2, 5489142465459050468L);

        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8407049358473685384L).flags(1);
        entityBuilder.property("mainpagedata", 9).id(2, 5489142465459050468L);

        entityBuilder.entityDone();
    }

    /**
     * Defines MainPageListBean as entity 11 with ids 1 and 2. mianlistData is spelled as shown,
     * and that exact string is the stored property name, so correcting it would change the schema
     * name.
     */
    public static void buildEntityMainPageListBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MainPageListBean");
        entityBuilder.id(11, 5488612640580779234L).lastPropertyId(2, 3858644675835212451L);

        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4651853624243903683L).flags(1);
        entityBuilder.property("mianlistData", 9).id(2, 3858644675835212451L);

        entityBuilder.entityDone();
    }

    /**
     * Defines MainPageListSort as entity 12 with three contiguous properties.
     */
    public static void buildEntityMainPageListSort(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MainPageListSort");
        entityBuilder.id(12, 5251787862421008361L).lastPropertyId(3, 7472549002467829016L);

        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8405410942099303374L).flags(1);
        // cata_id is registered with the secondary name subtype_id under one id, 2.
        // PracticeCategoryBean also has a property named subtype_id, but that one is a separate
        // property in a separate entity.
        entityBuilder.property("cata_id", 9).secondaryName("subtype_id").id(2, 4068458188897187370L);
        entityBuilder.property("itemDataPosition", 5).id(3, 7472549002467829016L).flags(4);

        entityBuilder.entityDone();
    }

    /**
     * Defines PracticeCategoryBean as entity 10 with contiguous ids 1 to 4.
     */
    public static void buildEntityPracticeCategoryBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PracticeCategoryBean");
        entityBuilder.id(10, 8319597421262959967L).lastPropertyId(4, 4247160847055961308L);

        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 348848661253485412L).flags(1);
        entityBuilder.property("desc", 9).id(2, 5105793606219784373L);
        entityBuilder.property("subtype_id", 9).id(3, 8478697941711793413L);
        entityBuilder.property("tiny_title", 9).id(4, 4247160847055961308L);

        entityBuilder.entityDone();
    }

    /**
     * Defines MainPageRecomendBean as entity 9. Its flags-1 property is sqlid, while a distinct
     * property named "id" holds id 5. Ids 2, 3, 8 and 11 are unused, and lastPropertyId 12 matches
     * goods_spu_id.
     */
    public static void buildEntityMainPageRecomendBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MainPageRecomendBean");
        entityBuilder.id(9, 6244372063215788673L).lastPropertyId(12, 335372304713718197L);

        entityBuilder.flags(1);
        entityBuilder.property("sqlid", 6).id(1, 7982520621280581482L).flags(1);
        entityBuilder.property("desc", 9).id(4, 406509866225831817L);
        entityBuilder.property("id", 9).id(5, 6685952022300268427L);
        entityBuilder.property("pic", 9).id(6, 176440878021863896L);
        entityBuilder.property("url", 9).id(7, 7171754673291998971L);
        entityBuilder.property("content_id", 9).id(10, 809821086445657900L);
        entityBuilder.property("goods_spu_id", 9).id(12, 335372304713718197L);
        // use_id has id 9 but is listed last. A new property here would take 13, the value after
        // lastPropertyId 12, not the gap at 8 or 11.
        entityBuilder.property("use_id", 5).id(9, 9020619233662440770L).flags(4);

        entityBuilder.entityDone();
    }

    /**
     * Defines MainPageUserScoreInfo as entity 3, the lowest entity id in this model. userScoreId
     * carries flags 1. Ids 3 and 4 are unused, and the rest run 5 to 13.
     */
    public static void buildEntityMainPageUserScoreInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MainPageUserScoreInfo");
        entityBuilder.id(3, 3583302814303005544L).lastPropertyId(13, 8850998674140375359L);

        entityBuilder.flags(1);
        entityBuilder.property("userScoreId", 6).id(1, 149633878948777777L).flags(1);
        entityBuilder.property("encourage", 9).id(2, 3777911274256643254L);
        entityBuilder.property("today", 9).id(5, 232142884343392155L);
        entityBuilder.property("total", 9).id(6, 5312051303316455564L);
        entityBuilder.property("user_id", 9).id(7, 4531579159246100431L);
        entityBuilder.property("study_days", 9).id(8, 3352085104301210674L);
        entityBuilder.property("has_ai_practice", 5).id(9, 5642478713787705611L).flags(4);
        entityBuilder.property("has_cup", 5).id(10, 3854373016646214262L).flags(4);
        entityBuilder.property("cup_url", 9).id(11, 1211574029443638558L);
        entityBuilder.property("cup_num", 9).id(12, 851400266506868753L);
        entityBuilder.property("has_position", 5).id(13, 8850998674140375359L).flags(4);

        entityBuilder.entityDone();
    }

    /**
     * Defines MeInfoBean as entity 34 with five contiguous properties. Only the id property
     * carries flags 3, and the numeric user_id and notebook_num carry flags 4.
     */
    public static void buildEntityMeInfoBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MeInfoBean");
        entityBuilder.id(34, 537157632609137606L).lastPropertyId(5, 6649471447805024824L);

        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 9163721248285253633L).flags(3);
        entityBuilder.property("nickname", 9).id(2, 2687269355930545676L);
        entityBuilder.property("user_id", 5).id(3, 3712941149596718246L).flags(4);
        entityBuilder.property("avatar", 9).id(4, 3195546648497670399L);
        entityBuilder.property("notebook_num", 5).id(5, 6649471447805024824L).flags(4);

        entityBuilder.entityDone();
    }

    /**
     * Defines HistoryExam as entity 16 with 26 properties numbered 1 to 26 and no gaps.
     * primaryKey, not a property named id, carries flags 3, and lastPropertyId 26 is
     * mock_category.
     */
    public static void buildEntityHistoryExam(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("HistoryExam");
        entityBuilder.id(16, 2824039293533898902L).lastPropertyId(26, 7514253649034415236L);

        entityBuilder.flags(1);
        entityBuilder.property("primaryKey", 6).id(1, 4017530867094604855L).flags(3);
        entityBuilder.property("needMakeUp", 5).id(2, 2262231041797032751L).flags(4);
        entityBuilder.property("totalPeople", 6).id(3, 4605280063750388951L).flags(4);
        entityBuilder.property("title", 9).id(4, 1628122115942393954L);
        entityBuilder.property("score", 9).id(5, 2325678996866485479L);
        entityBuilder.property("rank", 9).id(6, 7525053042785993021L);
        entityBuilder.property("mockId", 5).id(7, 5303846691826297251L).flags(4);
        entityBuilder.property("mockPaperId", 5).id(8, 7183578590411454461L).flags(4);
        entityBuilder.property("paperId", 5).id(9, 905445745431191645L).flags(4);
        entityBuilder.property("stage", 5).id(10, 2069379466505125040L).flags(4);
        entityBuilder.property("desc", 9).id(11, 6868747281639178534L);
        entityBuilder.property("end", 6).id(12, 2609120468265641851L).flags(4);
        entityBuilder.property("begin", 6).id(13, 7645403961136423080L).flags(4);
        entityBuilder.property("record_id", 9).id(14, 1020991335230479734L);
        entityBuilder.property("cdn_download_url", 9).id(15, 180731728395384359L);
        entityBuilder.property("viewType", 5).id(16, 2886712515980225677L).flags(4);
        entityBuilder.property("pdf_size", 9).id(17, 3977068674398056483L);
        entityBuilder.property("mock_explain_url", 9).id(18, 7005549074241676683L);
        entityBuilder.property("difficulty", 9).id(19, 7777569421366290632L);
        entityBuilder.property("progress", 5).id(20, 7893372210024149639L).flags(4);
        entityBuilder.property("time_interval", 6).id(21, 4175125743307278798L).flags(4);
        entityBuilder.property("is_done", 5).id(22, 7965957706846385912L).flags(4);
        entityBuilder.property("position", 5).id(23, 5945696263099640031L).flags(4);
        entityBuilder.property("mock_type", 5).id(24, 3819762435882870604L).flags(4);
        entityBuilder.property("is_statis", 5).id(25, 6928476436359697246L).flags(4);
        entityBuilder.property("mock_category", 5).id(26, 7514253649034415236L).flags(4);

        entityBuilder.entityDone();
    }

    /**
     * Defines OldPaperLevelBean as entity 39 with three contiguous properties. Its id property
     * carries flags 1.
     */
    public static void buildEntityOldPaperLevelBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OldPaperLevelBean");
        entityBuilder.id(39, 2051045730448221561L).lastPropertyId(3, 523456986268640616L);

        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6074045595441452816L).flags(1);
        entityBuilder.property("userId", 9).id(2, 1474280403647546905L);
        entityBuilder.property("levelData", 9).id(3, 523456986268640616L);

        entityBuilder.entityDone();
    }

    /**
     * Defines ThisAdShowCount as entity 62 with ids 1 to 5. The count is kept per userId,
     * youKeExamId and youKeAdId combination, each stored as its own property.
     */
    public static void buildEntityThisAdShowCount(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ThisAdShowCount");
        entityBuilder.id(62, 2229371732694349341L).lastPropertyId(5, 3157187876017888559L);

        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1199803872201435356L).flags(3);
        entityBuilder.property("userId", 9).id(2, 6076381917357269264L);
        entityBuilder.property("youKeExamId", 9).id(3, 1417450482018920140L);
        entityBuilder.property("youKeAdId", 9).id(4, 4089732662385562497L);
        entityBuilder.property("theAdShowCount", 5).id(5, 3157187876017888559L).flags(4);

        entityBuilder.entityDone();
    }

    /**
     * Defines ThisAdTodayShowCount as entity 63. It has the same fields as ThisAdShowCount plus a
     * date property, which shifts theAdShowCount to id 6. Ids and uids are independent per entity
     * even where field names repeat.
     */
    public static void buildEntityThisAdTodayShowCount(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ThisAdTodayShowCount");
        entityBuilder.id(63, 2942295389579780055L).lastPropertyId(6, 1673647778693660826L);

        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2895340854622882015L).flags(3);
        entityBuilder.property("userId", 9).id(2, 4402588277864185908L);
        entityBuilder.property("youKeExamId", 9).id(3, 6491187316228230369L);
        entityBuilder.property("youKeAdId", 9).id(4, 6471227520852127738L);
        entityBuilder.property("date", 9).id(5, 5202725893550568949L);
        entityBuilder.property("theAdShowCount", 5).id(6, 1673647778693660826L).flags(4);

        entityBuilder.entityDone();
    }

    /**
     * Defines TodayShowAdCount as entity 64 with only date and adShowCount beside the id, ids 1 to
     * 3.
     */
    public static void buildEntityTodayShowAdCount(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TodayShowAdCount");
        entityBuilder.id(64, 8938852449285440899L).lastPropertyId(3, 4508429245829807150L);

        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8419769254089362329L).flags(3);
        entityBuilder.property("date", 9).id(2, 8246470377352892090L);
        entityBuilder.property("adShowCount", 5).id(3, 4508429245829807150L).flags(4);

        entityBuilder.entityDone();
    }

    /**
     * Defines TodayXxExamShowAdCount as entity 70. It numbers date as 3 and youKeExamId as 4, the
     * reverse of the order ThisAdTodayShowCount gives similar fields. Property ids are assigned
     * per entity and need not line up across entities.
     */
    public static void buildEntityTodayXxExamShowAdCount(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TodayXxExamShowAdCount");
        entityBuilder.id(70, 3416391479200463017L).lastPropertyId(5, 9136006411840416965L);

        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 9091052734602527105L).flags(3);
        entityBuilder.property("userId", 9).id(2, 7989271657240153858L);
        entityBuilder.property("date", 9).id(3, 2464234403058173520L);
        entityBuilder.property("youKeExamId", 9).id(4, 9106579959251470444L);
        entityBuilder.property("theAdShowCount", 5).id(5, 9136006411840416965L).flags(4);

        entityBuilder.entityDone();
    }

    /**
     * Defines LiveBannerBean as entity 44 with an id and a single banner property. OpenBannerBean
     * has the same two names but distinct entity and property uids.
     */
    public static void buildEntityLiveBannerBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LiveBannerBean");
        entityBuilder.id(44, 2832005348465065139L).lastPropertyId(2, 7217518312783237101L);

        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7833015998817229353L).flags(3);
        entityBuilder.property("banner", 9).id(2, 7217518312783237101L);

        entityBuilder.entityDone();
    }

    /**
     * Defines LiveClassSubjectJsonBean as entity 45 with two properties. Its shape matches
     * OpenClassSubjectJsonBean except for the id/uid values.
     */
    public static void buildEntityLiveClassSubjectJsonBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LiveClassSubjectJsonBean");
        entityBuilder.id(45, 2247008484842092729L).lastPropertyId(2, 8845462796170908018L);

        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 981784515548609059L).flags(3);
        entityBuilder.property("subjectBean", 9).id(2, 8845462796170908018L);

        entityBuilder.entityDone();
    }

    /**
     * Defines OpenBannerBean as entity 46. Its uids differ from LiveBannerBean's, so the two are
     * separate tables even though their property names match.
     */
    public static void buildEntityOpenBannerBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OpenBannerBean");
        entityBuilder.id(46, 4964684990692730209L).lastPropertyId(2, 8293125569985325725L);

        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1499909837892561379L).flags(3);
        entityBuilder.property("banner", 9).id(2, 8293125569985325725L);

        entityBuilder.entityDone();
    }

    /**
     * Defines OpenClassSubjectJsonBean as entity 47 with an id and a subjectBean property.
     */
    public static void buildEntityOpenClassSubjectJsonBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OpenClassSubjectJsonBean");
        entityBuilder.id(47, 3642974216542506886L).lastPropertyId(2, 302737236716779557L);

        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1430744487131148541L).flags(3);
        entityBuilder.property("subjectBean", 9).id(2, 302737236716779557L);

        entityBuilder.entityDone();
    }

    /**
     * Defines SaveClassSubjectBean as entity 48. db_id carries flags 3, and a separate property
     * named "id" is the ordinary property with id 2.
     */
    public static void buildEntitySaveClassSubjectBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SaveClassSubjectBean");
        entityBuilder.id(48, 6880213373370633246L).lastPropertyId(3, 14722678531851418L);

        entityBuilder.flags(1);
        entityBuilder.property("db_id", 6).id(1, 7454147115502293003L).flags(3);
        entityBuilder.property("id", 9).id(2, 8495134019757014459L);
        entityBuilder.property("subId", 9).id(3, 14722678531851418L);

        entityBuilder.entityDone();
    }

    /**
     * Defines SaveLiveClassShopBean as entity 49, holding a parentId and a classShop property.
     * SaveOpenClassShopBean mirrors it with its own uids.
     */
    public static void buildEntitySaveLiveClassShopBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SaveLiveClassShopBean");
        entityBuilder.id(49, 3314623605233461212L).lastPropertyId(3, 621912842244381634L);

        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8361428710258594737L).flags(3);
        entityBuilder.property("parentId", 9).id(2, 329269122695159400L);
        entityBuilder.property("classShop", 9).id(3, 621912842244381634L);

        entityBuilder.entityDone();
    }

    /**
     * Defines SaveOpenClassShopBean as entity 50, with the same three property names as
     * SaveLiveClassShopBean.
     */
    public static void buildEntitySaveOpenClassShopBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SaveOpenClassShopBean");
        entityBuilder.id(50, 3956633167372136647L).lastPropertyId(3, 4680815064989432803L);

        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6405989223244494764L).flags(3);
        entityBuilder.property("parentId", 9).id(2, 3180092321185458114L);
        entityBuilder.property("classShop", 9).id(3, 4680815064989432803L);

        entityBuilder.entityDone();
    }

    /**
     * Defines SaveOpenClassSubjectBean as entity 51. dbId carries flags 3, and the saved subject's
     * id and name are stored as two properties.
     */
    public static void buildEntitySaveOpenClassSubjectBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SaveOpenClassSubjectBean");
        entityBuilder.id(51, 6473647606283980928L).lastPropertyId(3, 4056077750217587447L);

        entityBuilder.flags(1);
        entityBuilder.property("dbId", 6).id(1, 8091417953775324286L).flags(3);
        entityBuilder.property("saveSubjectId", 9).id(2, 3127046550551878556L);
        entityBuilder.property("saveSubjectName", 9).id(3, 4056077750217587447L);

        entityBuilder.entityDone();
    }

    /**
     * Defines StudyRecordReportModel as entity 69 with 19 properties. The id property is numbered
     * 19, while the other 18 take 1 to 18, so lastPropertyId 19 points at id itself, and the next
     * new property would be 20.
     */
    public static void buildEntityStudyRecordReportModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("StudyRecordReportModel");
        entityBuilder.id(69, 3653020489206395824L).lastPropertyId(19, 4317062512595012901L);

        entityBuilder.flags(1);
        // This id is listed first but numbered last, 19. Its uid 4317062512595012901 is what
        // lastPropertyId repeats above.
        entityBuilder.property("id", 6).id(19, 4317062512595012901L).flags(3);
        entityBuilder.property("appid", 9).id(1, 8851798194199267788L);
        entityBuilder.property("product", 9).id(2, 2714349265903380644L);
        entityBuilder.property("platform", 9).id(3, 5188896008917659571L);
        entityBuilder.property("system", 9).id(4, 6476261700603038255L);
        entityBuilder.property("user_id", 9).id(5, 7706277015465468026L);
        entityBuilder.property("sso_id", 9).id(6, 5841622128362994382L);
        entityBuilder.property("action_time", 9).id(7, 8869250985826687679L);
        entityBuilder.property("erp_id", 9).id(8, 1499374693350100040L);
        entityBuilder.property("cid", 9).id(9, 8530759094448109079L);
        entityBuilder.property("package_id", 9).id(10, 8573800407909548061L);
        entityBuilder.property("unit_id", 9).id(11, 7985869348769664933L);
        entityBuilder.property("action", 9).id(12, 852960381018577199L);
        entityBuilder.property("is_online", 9).id(13, 2968652983009881403L);
        entityBuilder.property("module_type", 9).id(14, 2630560944871298354L);
        entityBuilder.property("live_type", 9).id(15, 4610309218925950392L);
        entityBuilder.property("current_position", 9).id(16, 1508386376131885765L);
        entityBuilder.property("total_length", 9).id(17, 3958166911190965824L);
        entityBuilder.property("other", 9).id(18, 650570189697066007L);

        entityBuilder.entityDone();
    }

    /**
     * Defines YouKeBannerCacheBean as entity 65. Each row pairs a youkeExamId with a
     * youkeBannersData property, ids 2 and 3.
     */
    public static void buildEntityYouKeBannerCacheBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("YouKeBannerCacheBean");
        entityBuilder.id(65, 1349426900302067688L).lastPropertyId(3, 452481807037675296L);

        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1363073572468747050L).flags(3);
        entityBuilder.property("youkeExamId", 9).id(2, 4005677118452462051L);
        entityBuilder.property("youkeBannersData", 9).id(3, 452481807037675296L);

        entityBuilder.entityDone();
    }

    /**
     * Defines YouKeGetCateGoodsResCacheBean as entity 67. Rows carry both youkeExamId and
     * level1NavId beside resData, ids 1 to 4.
     */
    public static void buildEntityYouKeGetCateGoodsResCacheBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("YouKeGetCateGoodsResCacheBean");
        entityBuilder.id(67, 3999984960831242786L).lastPropertyId(4, 8660345187525558250L);

        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3147309228769762659L).flags(3);
        entityBuilder.property("youkeExamId", 9).id(2, 8491587157913275734L);
        entityBuilder.property("level1NavId", 9).id(3, 5281879428967168959L);
        entityBuilder.property("resData", 9).id(4, 8660345187525558250L);

        entityBuilder.entityDone();
    }

    /**
     * Defines YouKeLevel1NavCacheBean as entity 66 with an id, a youkeExamId and a level1NavsData
     * property.
     */
    public static void buildEntityYouKeLevel1NavCacheBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("YouKeLevel1NavCacheBean");
        entityBuilder.id(66, 2632531844513044101L).lastPropertyId(3, 3367844320337071205L);

        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5584870938968018929L).flags(3);
        entityBuilder.property("youkeExamId", 9).id(2, 1900067325870434037L);
        entityBuilder.property("level1NavsData", 9).id(3, 3367844320337071205L);

        entityBuilder.entityDone();
    }

    /**
     * Defines NwnPackageBean as entity 58 with an id, a userId and learnPackageStr, numbered 1 to
     * 3.
     */
    public static void buildEntityNwnPackageBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("NwnPackageBean");
        entityBuilder.id(58, 8642207961716504873L).lastPropertyId(3, 6342128632373956243L);

        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 949980823716534327L).flags(3);
        entityBuilder.property("userId", 9).id(2, 5966947526270004625L);
        entityBuilder.property("learnPackageStr", 9).id(3, 6342128632373956243L);

        entityBuilder.entityDone();
    }

    /**
     * Defines NwnPackageDetailCatalog as entity 59. packageId carries flags 4 like the other
     * non-id numeric properties, and the catalog data sits at id 4.
     */
    public static void buildEntityNwnPackageDetailCatalog(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("NwnPackageDetailCatalog");
        entityBuilder.id(59, 7383290144544044778L).lastPropertyId(4, 6243386558510509756L);

        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3757683245806336162L).flags(3);
        entityBuilder.property("userId", 9).id(2, 3443329761568374565L);
        entityBuilder.property("packageId", 5).id(3, 7477110803719653750L).flags(4);
        entityBuilder.property("learnPackageDetailCatalogStr", 9).id(4, 6243386558510509756L);

        entityBuilder.entityDone();
    }

    /**
     * Defines NwnPackageDetailIntroduce as entity 60 with the same layout as
     * NwnPackageDetailCatalog, except that the package field is named learnPackageId.
     */
    public static void buildEntityNwnPackageDetailIntroduce(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("NwnPackageDetailIntroduce");
        entityBuilder.id(60, 7615274343053616942L).lastPropertyId(4, 8525679814965106265L);

        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6668806771701754836L).flags(3);
        entityBuilder.property("userId", 9).id(2, 5015231831788017875L);
        entityBuilder.property("learnPackageId", 5).id(3, 1492685888104856339L).flags(4);
        entityBuilder.property("learnPackageDetailIntroduceStr", 9).id(4, 8525679814965106265L);

        entityBuilder.entityDone();
    }

    /**
     * Defines DownLoadEntity as entity 57, the last entity built and registered. It has 22
     * properties over ids 1 to 24, so ids 19 and 20 are unused. download_id carries flags 1, and
     * lastPropertyId 24 is pdfNotShowInDownload, so a new property would take 25.
     */
    public static void buildEntityDownLoadEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DownLoadEntity");
        entityBuilder.id(57, 4619483372100860367L).lastPropertyId(24, 3469652295095651776L);

        entityBuilder.flags(1);
        entityBuilder.property("download_id", 6).id(1, 112923172042896693L).flags(1);
        entityBuilder.property("type", 5).id(2, 2786627282515021265L).flags(4);
        entityBuilder.property("method", 5).id(3, 4998726564227410015L).flags(4);
        entityBuilder.property("status", 5).id(4, 7888664506119698297L).flags(4);
        entityBuilder.property("priority", 5).id(5, 913173518346758477L).flags(4);
        entityBuilder.property("download", 5).id(6, 1739133086276702672L).flags(4);
        entityBuilder.property("tag", 9).id(7, 7551747663120376778L);
        entityBuilder.property("downloadUrl", 9).id(8, 3090676247790009417L);
        entityBuilder.property("fileName", 9).id(9, 5840214265280061388L);
        entityBuilder.property("fileDescribe", 9).id(10, 1377442946231885386L);
        entityBuilder.property("totalSize", 6).id(11, 5107819036142246364L).flags(4);
        entityBuilder.property("currentSize", 6).id(12, 4710478645149524483L).flags(4);
        entityBuilder.property("extra", 9).id(13, 1844771838958222604L);
        entityBuilder.property("extra1", 9).id(14, 7064158072605178394L);
        // extraComponent is numbered 21 and sits between extra1 (14) and date (15). The ids in
        // this entity are not in listing order, so check lastPropertyId, not the last line, before
        // assigning a new one.
        entityBuilder.property("extraComponent", 9).id(21, 7309740661003304727L);
        entityBuilder.property("date", 6).id(15, 2061036029576114003L).flags(4);
        entityBuilder.property("hintMessage", 9).id(17, 602666629206773616L);
        entityBuilder.property("needCheck", 5).id(18, 3742688082071608519L).flags(4);
        entityBuilder.property("formPackage", 5).id(22, 4653283859455215906L).flags(4);
        entityBuilder.property("formYoukeProduct", 5).id(23, 322414456228091854L).flags(4);
        entityBuilder.property("pdfNotShowInDownload", 5).id(24, 3469652295095651776L).flags(4);
        // chooseSelected holds id 16 and is listed last. Its type code, 1, matches
        // DataReportSubject's selected property.
        entityBuilder.property("chooseSelected", 1).id(16, 8086813876937668071L).flags(4);

        entityBuilder.entityDone();
    }

}
