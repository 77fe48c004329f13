/*
 * Builds the store schema for four entities and returns a store builder preloaded with it.
 * builder() passes getModel's bytes to BoxStoreBuilder and registers each entity's EntityInfo.
 * getModel first records the highest entity, index and relation ids, then calls one build method
 * per entity. Each build method declares its entity id, then its properties with ids, numeric type
 * codes and flags, and closes with entityDone. Names and ids here must agree with the matching
 * underscore classes, such as MockReportPositionCompare_.
 */
package com.dalrotia.practice.bean;

import com.dalrotia.practice.bean.exercisebook.AiExerciseListBeanDB_;
import com.dalrotia.practice.bean.shenlun.answersheet.LocalUserAnswerDb_;
import com.dalrotia.practice.bean.shenlun.exercisebook.ZhuGuanEbookPracticeUserInput_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // One registration for each entity built in getModel, in the same order.
        builder.entity(AiExerciseListBeanDB_.__INSTANCE);
        builder.entity(MockReportPositionCompare_.__INSTANCE);
        builder.entity(LocalUserAnswerDb_.__INSTANCE);
        builder.entity(ZhuGuanEbookPracticeUserInput_.__INSTANCE);
        return builder;
    }

    public static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The first argument is the highest entity id among the four (4, 7, 5 and 6), and the
        // paired long repeats the uid given to entity 7 below.
        modelBuilder.lastEntityId(7, 1972645514918179469L);
        modelBuilder.lastIndexId(3, 2966934720698863927L);
        // No entity here declares a relation, matching the zero values.
        modelBuilder.lastRelationId(0, 0L);
        buildEntityAiExerciseListBeanDB(modelBuilder);
        buildEntityMockReportPositionCompare(modelBuilder);
        buildEntityLocalUserAnswerDb(modelBuilder);
        buildEntityZhuGuanEbookPracticeUserInput(modelBuilder);
        return modelBuilder.build();
    }

    public static void buildEntityAiExerciseListBeanDB(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AiExerciseListBeanDB");
        // lastPropertyId names the highest property id, 5, and reuses the uid of totalCount, which
        // holds that id.
        entityBuilder.id(4, 7795330292522694295L).lastPropertyId(5, 7806414038648595649L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2405589890670574115L).flags(1);
        entityBuilder.property("practice_id", 9).id(2, 3628376941102572767L);
        entityBuilder.property("smartListData", 9).id(3, 5709778589076356702L);
        entityBuilder.property("record_id", 9).id(4, 8815852861540256302L);
        entityBuilder.property("totalCount", 5).id(5, 7806414038648595649L).flags(4);
        // Closes this entity before the next build method opens another on the same ModelBuilder.
        entityBuilder.entityDone();
    }

    public static void buildEntityMockReportPositionCompare(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MockReportPositionCompare");
        // Entity id 7 equals MockReportPositionCompare_.__ENTITY_ID, and property ids 1 to 4 below
        // equal the third Property argument there; changing one side alone breaks the match.
        entityBuilder.id(7, 1972645514918179469L).lastPropertyId(4, 2168136041359986284L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6872186813366912102L).flags(1);
        entityBuilder.property("compareName", 9).id(2, 274582298088866655L);
        entityBuilder.property("comparePosition", 5).id(3, 6975227036510981068L).flags(4);
        entityBuilder.property("comparePositionId", 9).id(4, 2168136041359986284L);
        entityBuilder.entityDone();
    }

    public static void buildEntityLocalUserAnswerDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LocalUserAnswerDb");
        entityBuilder.id(5, 5280921490668956882L).lastPropertyId(7, 5747878334758451797L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8678133391261406174L).flags(1);
        // Property ids here run 1, 7, 3, 4, 5, 6 with no id 2, so lastPropertyId is 7, the
        // highest, and carries this property's uid.
        entityBuilder.property("userIdAndMockSubjectId", 9).id(7, 5747878334758451797L);
        entityBuilder.property("questionId", 9).id(3, 7106527678171427451L);
        entityBuilder.property("userAnswer", 9).id(4, 8786672463122347208L);
        entityBuilder.property("isSubmit", 5).id(5, 410653532932303851L).flags(4);
        entityBuilder.property("updateTime", 9).id(6, 965569861183351153L);
        entityBuilder.entityDone();
    }

    public static void buildEntityZhuGuanEbookPracticeUserInput(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ZhuGuanEbookPracticeUserInput");
        entityBuilder.id(6, 4523172315099509603L).lastPropertyId(7, 381402612484243051L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7711066334439921576L).flags(1);
        entityBuilder.property("userId", 9).id(2, 169808073909291235L);
        entityBuilder.property("examId", 9).id(3, 4229814982164244476L);
        entityBuilder.property("bookId", 9).id(4, 3200001479144781101L);
        entityBuilder.property("recordId", 9).id(5, 6456207084862678765L);
        entityBuilder.property("questionId", 9).id(6, 2714256743335427874L);
        entityBuilder.property("userInput", 9).id(7, 381402612484243051L);
        entityBuilder.entityDone();
    }
}
