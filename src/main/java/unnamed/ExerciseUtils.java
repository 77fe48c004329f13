/*
 * Static helpers that turn a paper's flat exercise list into page units for a view pager, build
 * answer-card and report models, and build upload records and JSON for answers. Exercises are
 * wrapped into MaterialExercise or ShenlunResult units by runs of consecutive material_id,
 * material_num_type or group_id, and flattenToExercises walks those units back to a flat list,
 * stamping each exercise with its page index. Block grouping, done counts and status codes feed
 * answer-card views, while the record builders read AppConfig, the exercises and the pending ids
 * in PracticeRecordStore. Many helpers write into the exercises they receive (materialAnalysis,
 * positionInViewPager, form, hfjg items), so results depend on call order: eligibility checks need
 * myInput and score_section filled, and the JSON builders create hfjg items only when they are
 * absent.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalrotia.picture.entity.data.TempSaveData;
import com.dalrotia.practice.bean.AccessoriesFileBean;
import com.dalrotia.practice.bean.AnswerAnalysis;
import com.dalrotia.practice.bean.BaseBean;
import com.dalrotia.practice.bean.BaseExercise;
import com.dalrotia.practice.bean.BlockDoneResult;
import com.dalrotia.practice.bean.BookScoreReportArgument;
import com.dalrotia.practice.bean.DoBookArgument;
import com.dalrotia.practice.bean.DoPaperArgument;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.GroupItemDevideByPaperBlocks;
import com.dalrotia.practice.bean.MaterialContentBean;
import com.dalrotia.practice.bean.MaterialExercise;
import com.dalrotia.practice.bean.Option;
import com.dalrotia.practice.bean.PaperQuestionResponse;
import com.dalrotia.practice.bean.PaperReportAnswer;
import com.dalrotia.practice.bean.QuestionDoneResult;
import com.dalrotia.practice.bean.SaveRecordBean;
import com.dalrotia.practice.bean.SaveRecordQuestionBean;
import com.dalrotia.practice.bean.analysis.MsgListBean;
import com.dalrotia.practice.bean.shenlun.ShenLunHFJGItem;
import com.dalrotia.practice.bean.shenlun.ShenlunResult;
import com.dalrotia.practice.bean.shenlun.exercisebook.ZhuGuanEbookPracticeRecord;
import com.dalrotia.practice.bean.shenlun.mock.MockShenLunRecord;
import com.dalrotia.practice.bean.shenlun.mock.MockShenLunRecordQuestion;
import com.dalrotia.practice.bean.shenlun.mock.ScoreSection;
import com.dalrotia.practice.bean.task.TaskAnswerBean;
import com.dalrotia.practice.event.DoExerciseEvent;
import com.dalrotia.practice.event.MaterialAnalysisVpScrollEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no instance state; every member is static, and the only shared static data is the numeral
 * table filled once when the class loads.
 */
public class ExerciseUtils {
    /*
     * 小题暂未做/标记
     * */
    public static final int                         STATUS_UNANSWERED_FLAGGED = 1;
    /*
     * 小题已做/未标记
     * */
    public static final int                         STATUS_ANSWERED_UNFLAGGED = 2;
    /*
     * 小题已做/已标记
     * */
    public static final int                         STATUS_ANSWERED_FLAGGED   = 3;
    /*
     * 客观题/正确/未标记
     * */
    public static final int                         STATUS_CORRECT_UNFLAGGED  = 4;
    /*
     * 客观题/正确/已标记
     * */
    public static final int                         STATUS_CORRECT_FLAGGED    = 5;
    /**
     * Objective question answered wrongly and not flagged; buildAnswerStatusesWithScore writes
     * this same value as the literal 6.
     */
    public static final int                         STATUS_WRONG_UNFLAGGED    = 6;
    /*
     * 客观题/错误/已标记
     * */
    public static final int                         STATUS_WRONG_FLAGGED      = 7;
    /*
     * 申论的形式：回放解构
     * */
    public static final int                         FORM_HFJG                 = 1009;

    /*
     * 材料序号类型：无
     * */
    public static final String MATERIAL_NUM_TYPE_NONE                = "0";
    /*
     * 材料序号类型：单个材料
     * */
    public static final String MATERIAL_NUM_TYPE_SINGLE              = "1";
    /*
     * 材料序号类型：多个材料
     * */
    public static final String MATERIAL_NUM_TYPE_MULTI               = "2";

    /**
     * Maps a zero-based material position to its Chinese numeral, key 0 giving 一 and key 19 giving
     * 二十; reindexMaterials reads it to build labels, and the LinkedHashMap keeps keys in insertion
     * order.
     */
    public static LinkedHashMap<Integer, String> CHINESE_NUMERALS = new LinkedHashMap<>();

    static {
        // Filled once at class load with keys 0 through 19 only, so a lookup for position 20 or
        // higher finds no entry and returns null.
        CHINESE_NUMERALS.put(0, "一");
        CHINESE_NUMERALS.put(1, "二");
        CHINESE_NUMERALS.put(2, "三");
        CHINESE_NUMERALS.put(3, "四");
        CHINESE_NUMERALS.put(4, "五");
        CHINESE_NUMERALS.put(5, "六");
        CHINESE_NUMERALS.put(6, "七");
        CHINESE_NUMERALS.put(7, "八");
        CHINESE_NUMERALS.put(8, "九");
        CHINESE_NUMERALS.put(9, "十");
        CHINESE_NUMERALS.put(10, "十一");
        CHINESE_NUMERALS.put(11, "十二");
        CHINESE_NUMERALS.put(12, "十三");
        CHINESE_NUMERALS.put(13, "十四");
        CHINESE_NUMERALS.put(14, "十五");
        CHINESE_NUMERALS.put(15, "十六");
        CHINESE_NUMERALS.put(16, "十七");
        CHINESE_NUMERALS.put(17, "十八");
        CHINESE_NUMERALS.put(18, "十九");
        CHINESE_NUMERALS.put(19, "二十");
    }

    /*
    *给定一个Exercise的list，根据里面的材料题目构建一个List<BaseExercise>
    * */
    public
    static
    List<BaseExercise> wrapMaterialExercises(List<Exercise> eList) {
        List<BaseExercise> result = new ArrayList<>();

        // Tracks the material group being filled; only a run of consecutive exercises with the
        // same non-zero material_id shares one wrapper. Example: material_ids 0, 5, 5, 7, 5 give
        // the plain exercise, a wrapper of two for 5, a wrapper of one for 7, and a new wrapper
        // for the last 5 because the run was broken.
        MaterialExercise    cMaterialExercise = null;
        for (Exercise exercise : eList) {
            int materialId = exercise.material_id;
            if (materialId == 0) {
                result.add(exercise);
                //无材料的题目会中断当前的材料分组
                cMaterialExercise = null;
            } else {
                if (cMaterialExercise == null) {
                    // A new wrapper copies its material fields from the first exercise of the run;
                    // later members are only appended, so their own material fields are never
                    // read.
                    cMaterialExercise = toMaterialExercise(exercise);
                    cMaterialExercise.exercises.add(exercise);
                    result.add(cMaterialExercise);
                } else {
                    if (materialId == cMaterialExercise.materialId) {
                        cMaterialExercise.exercises.add(exercise);
                    } else {
                        // A different non-zero material_id closes the current run and opens a
                        // fresh wrapper that becomes the new current one.
                        cMaterialExercise = toMaterialExercise(exercise);
                        cMaterialExercise.exercises.add(exercise);
                        result.add(cMaterialExercise);
                    }
                }
            }
        }
        return result;
    }

    /*
    * 获得材料内容
    * 判断是否是多材料，因为有可能材料id是多个i的存在
    * */
    public
    static
    ArrayList<MaterialContentBean> getMaterialContents(Exercise exercise) {
        // When multi_material_id is non-empty the exercise's multi_material_content beans are all
        // added; otherwise one new bean is built from material_content, material_id and
        // material_video. The list returned is new, but in the multi branch its elements are the
        // exercise's own bean objects.
        ArrayList<MaterialContentBean> materialContentBeans = new ArrayList<>();
        if (!TextUtils.isEmpty(exercise.multi_material_id)) {//多材料id不为空

            materialContentBeans.addAll(exercise.multi_material_content);

        } else {//只有一个材料id，所以这时候你根据材料Id就可以找到该材料

            MaterialContentBean materialContentBean = new MaterialContentBean();
            materialContentBean.setContent(exercise.material_content);
            materialContentBean.setMaterial_id(exercise.material_id);
            materialContentBean.setMaterial_video(exercise.material_video);

            materialContentBeans.add(materialContentBean);

        }
        return materialContentBeans;
    }

    @NonNull
    public
    static
    MaterialExercise toMaterialExercise(Exercise exercise) {
        // Builds a wrapper with materialAnalysis set and every material field taken from this
        // exercise; its exercises list is left for the caller to fill, as wrapMaterialExercises
        // and wrapByMaterialNumType do right after the call.
        MaterialExercise cMaterialExercise;
        cMaterialExercise = new MaterialExercise();
        cMaterialExercise.materialAnalysis = true;
        cMaterialExercise.materialId = exercise.material_id;
        cMaterialExercise.materialContent = exercise.material_content;
        cMaterialExercise.materialNumType=exercise.material_num_type;
        cMaterialExercise.multiMaterialContent = exercise.multi_material_content;
        cMaterialExercise.multiMaterialId = exercise.multi_material_id;
        // Attachment files are appended only when the exercise has some; otherwise fileBeans is
        // left as the new wrapper created it.
        if(!ListUtils4.isEmpty(exercise.getMaterial_file())){
            cMaterialExercise.fileBeans.addAll(exercise.getMaterial_file());
        }
        return cMaterialExercise;
    }

    /*按照groupId为每个group分配一组*/
    public static List<List<Exercise>> groupByGroupId(List<Exercise> l) {
        // The list must be non-empty: element 0 opens the first group unconditionally, whatever
        // its group_id, and the loop compares from index 1 on.
        List<List<Exercise>> result = new ArrayList<>();

        List<Exercise> prim = new ArrayList<>();
        prim.add(l.get(0));
        result.add(prim);

        for (int i = 0; i < l.size(); i++) {
            if (i == 0) {
                continue;
            }
            Exercise              cur = l.get(i);
            // group_id 0 means ungrouped, so such an exercise always gets a group of its own and
            // is never merged with a neighbour.
            if (cur.group_id == 0) {
                List<Exercise> newGroup= new ArrayList<>();
                newGroup.add(cur);
                result.add(newGroup);
            }else {
                // A non-zero id can join only the group built last, compared with that group's
                // last member, so equal ids separated by another id start a new group. Example:
                // group_ids 0, 3, 3, 0, 3 give [a], [b, c], [d], [e].
                List<Exercise> lastGroup = result.get(result.size() - 1);
                Exercise               last = lastGroup.get(lastGroup.size() - 1);
                //它和上一个的groupId相等
                if (cur.group_id == last.group_id) {
                    lastGroup.add(cur);
                } else {
                    List<Exercise> newGroup = new ArrayList<>();
                    newGroup.add(cur);
                    result.add(newGroup);
                }
            }

        }
        return result;
    }

    /*
    * 获得题目的材料内容
    * */
    public static ArrayList<MaterialContentBean> collectMaterialContents(List<Exercise> l) {
        // Produces one entry per exercise, or several for multi-material ones, with no
        // de-duplication; exercises sharing a material give repeated entries, which
        // indexMaterialsById later collapses by id.
        ArrayList<MaterialContentBean> result = new ArrayList<>();
        for (Exercise exercise : l) {
            if(!TextUtils.isEmpty(exercise.multi_material_id)){//多材料id不为空,材料有多个，那么追加多个材料进material
                result.addAll(exercise.multi_material_content);
            }else {
                MaterialContentBean   materialContentBean = new MaterialContentBean();
                materialContentBean.setMaterial_id(exercise.material_id);
                materialContentBean.setContent(exercise.material_content);
                materialContentBean.setMaterial_video(exercise.material_video);
                result.add(materialContentBean);
            }
        }
        return result;
    }

    /*
    * 为每个材料ID建立映射关系
    * */
    public static LinkedHashMap<Integer, MaterialContentBean>   indexMaterialsById(ArrayList<MaterialContentBean> materialContents) {
        // Keys are material ids; a bean with empty content is skipped, so an id whose content is
        // blank everywhere is absent. On a repeated id the later bean replaces the value while the
        // key keeps its first position in iteration order.
        LinkedHashMap<Integer, MaterialContentBean> indexedMaterialContents = new LinkedHashMap<>();
        for (MaterialContentBean curMaterial : materialContents) {
            int material_id = curMaterial.getMaterial_id();
            if (!TextUtils.isEmpty(curMaterial.getContent())) {
                indexedMaterialContents.put(material_id, curMaterial);
            }
        }
        return indexedMaterialContents;

    }

    public static List<BaseExercise> buildBaseExercises(List<Exercise> exercises) {
        List<BaseExercise> result = new ArrayList<>();
        // Materials from every exercise are indexed once up front so the group path can look them
        // up by id.
        ArrayList<MaterialContentBean> materialContents = collectMaterialContents(exercises);

        LinkedHashMap<Integer, MaterialContentBean>   materialsById = indexMaterialsById(materialContents);

        // A single non-zero group_id anywhere switches the whole list to group_id grouping; only
        // when all are 0 does grouping fall back to material_num_type.
        boolean hasMaterials = false;
        for (Exercise exercise : exercises) {
            int groupId = exercise.group_id;
            /*说明其具备上下文属性*/
            if (groupId != 0) {
                hasMaterials = true;
                break;
            }
        }

        if (hasMaterials) {
            // Each group_id group becomes a ShenlunResult whose materials are de-duplicated and
            // relabelled 材料一, 材料二 and so on.
            List<List<Exercise>> groupComponents = groupByGroupId(exercises);
            List<BaseExercise> shenlunResults = buildShenlunResults(materialsById, groupComponents);
            result.addAll(shenlunResults);
        }else {
            // Holds the ShenlunResult most recently started; exercises of type 0 or an unknown
            // type are added as plain pages without clearing it.
            ShenlunResult currentShenlunResult = null;
            for (int i = 0; i < exercises.size(); i++) {
                Exercise ex = exercises.get(i);
                if (MATERIAL_NUM_TYPE_NONE.equals(ex.material_num_type)) {
                    result.add(ex);
                } else if(MATERIAL_NUM_TYPE_SINGLE.equals(ex.material_num_type)) {
                    //解析单材料
                    if (currentShenlunResult == null) {
                        currentShenlunResult = wrapAsShenlunResult(ex);
                        result.add(currentShenlunResult);
                    } else {
                        // A single-material exercise joins the current result only when the
                        // exercise just before it in the list has the same material_id; i is at
                        // least 1 here because a current result exists only after an earlier
                        // exercise started it.
                        ArrayList<Exercise> cQuestions = currentShenlunResult.getQuestion();
                        Exercise prev = exercises.get(i - 1);
                        if (prev.material_id == ex.material_id) {
                            // Marked materialAnalysis here, matching what wrapAsShenlunResult does
                            // for the first member of a result.
                            ex.materialAnalysis = true;
                            cQuestions.add(ex);
                        } else {
                            currentShenlunResult = wrapAsShenlunResult(ex);
                            result.add(currentShenlunResult);

                        }
                    }
                }else if(MATERIAL_NUM_TYPE_MULTI.equals(ex.material_num_type)) {
                    if (currentShenlunResult == null) {
                        currentShenlunResult = wrapAsShenlunResult(ex);
                        result.add(currentShenlunResult);
                    } else {
                        currentShenlunResult.getMaterial();
                        ArrayList<Exercise> cQuestions = currentShenlunResult.getQuestion();

                        // Multi-material exercises are compared by multi_material_id with the
                        // first question of the current result, and the current exercise's
                        // multi_material_id must be non-null since equals is called on it.
                        // Example: ids "2,3", "2,3", "4" give one result of two questions and a
                        // new one for "4".
                        if (ex.multi_material_id.equals(cQuestions.get(0).multi_material_id)) {
                            cQuestions.add(ex);
                        } else {
                            currentShenlunResult = wrapAsShenlunResult(ex);
                            result.add(currentShenlunResult);
                        }
                    }
                }else {
                    // Any other material_num_type, including null, is kept as a plain page of its
                    // own.
                    result.add(ex);
                }
            }
        }
        return result;
    }

    public
    static
    List<BaseExercise> wrapByMaterialNumType(List<Exercise> eList) {
        List<BaseExercise> result = new ArrayList<>();
        // Tracks the open run of single-material exercises; only type "1" exercises with the same
        // material_id in a row share one MaterialExercise. Example: types 1, 1, 2, 1 with
        // material_ids 5, 5, 6, 5 give a wrapper of two, the multi exercise alone, and a fresh
        // wrapper for the last.
        MaterialExercise    dummyExercise = null;
        for (Exercise exercise : eList) {
            if(MATERIAL_NUM_TYPE_SINGLE.equals(exercise.material_num_type)){
                if (dummyExercise == null) {
                    dummyExercise = toMaterialExercise(exercise);
                    dummyExercise.exercises.add(exercise);
                    result.add(dummyExercise);
                } else {
                    if (exercise.material_id == dummyExercise.materialId) {
                        dummyExercise.exercises.add(exercise);
                    } else {
                        dummyExercise = toMaterialExercise(exercise);
                        dummyExercise.exercises.add(exercise);
                        result.add(dummyExercise);
                    }
                }
            }else if(MATERIAL_NUM_TYPE_MULTI.equals(exercise.material_num_type)) {
                // Multi-material exercises are not wrapped: each stays a page of its own with form
                // set to FORM_HFJG on the exercise passed in, and the single-material run is
                // closed.
                exercise.form = FORM_HFJG;//多材料的材料回放解构
                result.add(exercise);
                dummyExercise = null;
            } else {
                // Every other type is a plain page and also closes the run, so equal material ids
                // on either side of it are not merged.
                result.add(exercise);
                dummyExercise = null;
            }
        }
        return result;
    }

    /**
     * 根据用户选项判断是否正确
     */
    public
    static
    int getChoiceCorrectness(Exercise e) {
        //正确答案选项是否有正确
        boolean hasCorrectAnswer = false;

        // Returns 1 or 0 rather than a boolean; an exercise with no options, or with no option
        // marked correct, yields 0.
        if (ListUtils4.isEmpty(e.choices)) {
            return 0;
        }

        for (int i = 0; i < e.choices.size(); i++) {
            Option curOption = e.choices.get(i);
            if (curOption.is_correct == 1) {
                hasCorrectAnswer = true;
                break;
            }
        }
        if (!hasCorrectAnswer) {
            return 0;
        }

        // Correct means every option's is_selected equals its is_correct, so missing a correct
        // option or ticking a wrong one both fail. Example: is_correct 1, 0, 1 with is_selected 1,
        // 0, 1 gives 1; with is_selected 1, 0, 0 it gives 0.
        boolean result = true;
        for (int i = 0; i < e.choices.size(); i++) {
            Option curOption = e.choices.get(i);
            //选项的勾选状态与正确答案不一致
            if (curOption.is_correct != curOption.is_selected) {
                result = false;
                break;
            }
        }

        return result ? 1 : 0;
    }

    /*
    * 只有一个评分段时，默认选中该评分段并同步到每个回放解构条目
    * */
    public static void selectSingleScoreSection(Exercise exercise) {
        ArrayList<ScoreSection> score_section = exercise.score_section;
        // Acts only when there is exactly one score section and hfjg items already exist; with
        // zero or several sections, or no items, nothing is changed.
        if (score_section != null && score_section.size() == 1) {
            String scoreSectionId = score_section.get(0).getScore_section_id();
            String scoreSectionName = score_section.get(0).getScore_section_name();
            ArrayList<BaseBean> hfjgItems = exercise.getHfjgItems();
            if (!ListUtils4.isEmpty(hfjgItems)) {
                // The sole section is marked selected, then every item gets its id and name, while
                // only item 0 is marked selected. Every item must be a ShenLunHFJGItem, or the
                // cast throws ClassCastException.
                score_section.get(0).setSelected(true);
                for (int i = 0; i < hfjgItems.size(); i++) {
                    ShenLunHFJGItem item = (ShenLunHFJGItem) hfjgItems.get(i);
                    item.selected = i == 0;
                    item.score_section_id = scoreSectionId;
                    item.score_section_name = scoreSectionName;
                }
            }
        }
    }

    /*
    * 有输入内容、不是类型9，且评分段多于一个的题目需要回放解构
    * */
    public static boolean isHfjgEligible(Exercise exercise) {
        // All three conditions are needed: non-empty myInput, a type other than 9, and more than
        // one score section. Example: input "abc", type 1 and two sections gives true; the same
        // with one section gives false.
        boolean answered = !TextUtils.isEmpty(exercise.myInput) && exercise.type != 9;
        ArrayList<ScoreSection> score_section = exercise.score_section;
        boolean multiParts = score_section != null && score_section.size() > 1;
        return answered && multiParts;
    }

    public static ArrayList<Exercise> flattenToExercises(ArrayList<BaseExercise> baseExercises) {
        ArrayList<Exercise> exercises = new ArrayList<>();
        // Each top-level unit's index becomes its positionInViewPager, and every exercise inside a
        // wrapper takes its wrapper's index. Example: an Exercise, a MaterialExercise of three and
        // a ShenlunResult of two give six exercises with positions 0, 1, 1, 1, 2, 2.
        for (int i = 0; i < baseExercises.size(); i++) {
            BaseExercise cBaseExercise = baseExercises.get(i);
            cBaseExercise.positionInViewPager = i;
            if (cBaseExercise instanceof Exercise) {

                exercises.add((Exercise) cBaseExercise);

            } else if (cBaseExercise instanceof MaterialExercise) {
                MaterialExercise cMaterialExercise = (MaterialExercise) cBaseExercise;
                for (Exercise e : cMaterialExercise.exercises) {
                    e.positionInViewPager = cMaterialExercise.positionInViewPager;
                    // The flags are written onto the original exercise objects: materialAnalysis
                    // for those from material wrappers, isShenLun for those from a ShenlunResult.
                    // Units of any other class still take an index but add no exercises.
                    e.materialAnalysis = true;
                    exercises.add(e);
                }
            }else if(cBaseExercise instanceof ShenlunResult){
                ShenlunResult shenlunResult = (ShenlunResult) cBaseExercise;
                for (Exercise e : shenlunResult.getQuestion()) {
                    e.positionInViewPager=shenlunResult.positionInViewPager;
                    e.isShenLun=true;
                    exercises.add(e);
                }
            }
        }
        return exercises;

    }

    /*
    * 判断试卷是否分模块
    * */
    public static boolean canGroupByBlocks(ArrayList<Exercise> l) {
        // Decided from the first exercise only: a null or "0" block_id means the paper has no
        // blocks, and a null or empty list also gives false.
        boolean result = false;
        if (l != null && l.size() > 0) {
            String block_id = l.get(0).block_id;
            if (block_id == null || block_id.equals("0")) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    /*
    * 按照模块分配到group中
    * */
    public static ArrayList<GroupItemDevideByPaperBlocks> groupByBlocks(ArrayList<Exercise> l) {

        // Returns null rather than an empty list when the paper is not block-divided, so callers
        // must check for null.
        if (!canGroupByBlocks(l)) {return null;}

        if (l != null && l.size() > 0) {

            ArrayList<GroupItemDevideByPaperBlocks> result = new ArrayList<>();

            // Blocks appear in the order their block_id is first seen; a later exercise of an
            // earlier block is appended there even if other blocks came between. Both lookups scan
            // the blocks built so far, one pass per exercise.
            for (Exercise e : l) {
                String block_id = e.block_id;

                //已经，往子元素中增加元素
                if (containsBlockId(result, block_id)) {

                    ArrayList<GroupItemDevideByPaperBlocks.ChildElement> childElements = findBlockById(result, block_id).getChildElements();
                    GroupItemDevideByPaperBlocks.ChildElement ce = new GroupItemDevideByPaperBlocks.ChildElement();
                    ce.setQuesionId(e.question_id);
                    ce.setQuestionNumber(e.question_number);
                    ce.setDone(e.isDone());
                    ce.setFlagged(e.is_signed == 1);
                    // Only subjective exercises can need hfjg; the check runs on a report copy,
                    // which carries over myInput, type and score_section, the fields
                    // isHfjgEligible reads.
                    if(e.isZhuGuan()) {
                        boolean eligible = isHfjgEligible(copyExerciseForReport(e,null));
                        ce.setNeedHfjg(eligible);
                    }else {
                        ce.setNeedHfjg(false);
                    }
                    childElements.add(ce);

                } else {//否则新加一个元素
                    GroupItemDevideByPaperBlocks gdpb = new GroupItemDevideByPaperBlocks();
                    gdpb.setBlockId(block_id);
                    gdpb.setBlockName(e.block_name);

                    ArrayList<GroupItemDevideByPaperBlocks.ChildElement> childElements = new ArrayList<>();
                    GroupItemDevideByPaperBlocks.ChildElement              ce             = new GroupItemDevideByPaperBlocks.ChildElement();
                    ce.setQuesionId(e.question_id);
                    ce.setQuestionNumber(e.question_number);
                    ce.setDone(e.isDone());
                    ce.setFlagged(e.is_signed == 1);
                    if(e.isZhuGuan()) {
                        boolean eligible = isHfjgEligible(copyExerciseForReport(e,null));
                        ce.setNeedHfjg(eligible);
                    }else {
                        ce.setNeedHfjg(false);
                    }
                    childElements.add(ce);
                    gdpb.setChildElements(childElements);
                    result.add(gdpb);
                }
            }

            return result;
        } else {
            return null;
        }

    }

    /**
     * Filter out those question which are needed reflection
     */
    public static ArrayList<Exercise> filterHfjgEligible(ArrayList<Exercise> l) {
        // Keeps eligible exercises in their original order.
        ArrayList<Exercise> result = new ArrayList<>();
        for (Exercise e : l) {
            if (isHfjgEligible(e)) {
                result.add(e);
            }
        }
        // Positions in the hfjg screen are indices within the filtered list, not within l, written
        // onto the exercises in place; if only exercises 1 and 4 qualify they get positions 0 and
        // 1.
        for (int i = 0; i < result.size(); i++) {
            Exercise cEx=result.get(i);
            cEx.setPositionInHfjgAty(i);
        }
        return result;
    }

    public static String joinQuestionNumbers(ArrayList<Exercise> l) {
        StringBuffer sf = new StringBuffer();
        // Question numbers of eligible exercises are joined with 、 and the trailing 、 removed, so
        // numbers 2 and 5 give "2、5"; when none qualify the result is null, never an empty string.
        for (int i = 0; i < l.size(); i++) {
            Exercise e = l.get(i);
            if (ExerciseUtils.isHfjgEligible(e)) {
                sf.append(e.question_number + "、");
            }
        }
        String result = sf.toString().trim();
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        if (result.endsWith("、")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    public static ArrayList<Exercise> filterNotHfjgEligible(ArrayList<Exercise> l) {
        // The complement of filterHfjgEligible with order kept; unlike it, no hfjg screen
        // positions are assigned.
        ArrayList<Exercise> result = new ArrayList<>();
        for (Exercise e : l) {
            if (!isHfjgEligible(e)) {
                result.add(e);
            }
        }
        return result;
    }

    public static ArrayList<MaterialContentBean> reindexMaterials(ArrayList<MaterialContentBean> materials) {
        ArrayList<MaterialContentBean> result = new ArrayList<>();
        // Builds new beans copying content, material_id, id and note, labelled by position: index
        // 0 becomes 材料一, index 1 材料二. A null or empty input gives an empty list, and past index 19
        // the numeral table has no entry.
        if (!ListUtils4.isEmpty(materials)) {
            for (int i = 0; i < materials.size(); i++) {
                MaterialContentBean materialContentBean    = new MaterialContentBean();
                MaterialContentBean originalMaterialBean = materials.get(i);
                materialContentBean.setContent(originalMaterialBean.getContent());
                materialContentBean.setMaterial_id(originalMaterialBean.getMaterial_id());
                materialContentBean.setId(originalMaterialBean.getId());
                materialContentBean.setNote(originalMaterialBean.getNote());
                materialContentBean.setIndex("材料" + CHINESE_NUMERALS.get(i));
                result.add(materialContentBean);
            }
        }
        return result;
    }

    public static ArrayList<MaterialContentBean> distinctMaterials(ArrayList<MaterialContentBean> materials) {
        ArrayList<MaterialContentBean> result = new ArrayList<>();
        // Keeps the first occurrence of each bean in order, comparing with the bean's equals,
        // which is reference identity unless MaterialContentBean overrides it; each contains call
        // scans the result built so far.
        for (MaterialContentBean mc : materials) {
            if (!result.contains(mc)) {
                result.add(mc);
            }
        }
        return result;
    }

    /*
   * 判断试卷是否分模块
   * */
    public static boolean isBlockDivided(ArrayList<Exercise> l) {
        // The same test as canGroupByBlocks: only the first exercise's block_id is read, and null
        // or "0" means no blocks.
        boolean result = false;
        if (l != null && l.size() > 0) {
            String block_id = l.get(0).block_id;
            if (block_id == null || block_id.equals("0")) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    /*
   * 申论按照模块分配到group中
   * */
    public static ArrayList<GroupItemDevideByPaperBlocks> groupByPaperBlocksShenlun(ArrayList<Exercise> l) {

        // Returns null when the paper has no blocks, as groupByBlocks does.
        if (!isBlockDivided(l)) {return null;}

        if (l != null && l.size() > 0) {

            ArrayList<GroupItemDevideByPaperBlocks> result = new ArrayList<>();

            for (Exercise e : l) {

                String block_id = e.block_id;

                // Groups exactly like groupByBlocks, but done state comes from isShenlunDone, the
                // flag from isFlagged, and eligibility is checked on every exercise directly
                // rather than on a report copy.
                if (containsBlockId(result, block_id)) {
                    // 加入到已有模块中的子集中
                    ArrayList<GroupItemDevideByPaperBlocks.ChildElement> childElements = findBlockById(result, block_id).getChildElements();
                    GroupItemDevideByPaperBlocks.ChildElement              ce             = new GroupItemDevideByPaperBlocks.ChildElement();
                    ce.setQuesionId(e.question_id);
                    ce.setQuestionNumber(e.question_number);
                    ce.setDone(e.isShenlunDone());
                    ce.setFlagged(e.isFlagged());
                    ce.setNeedHfjg(isHfjgEligible(e));
                    childElements.add(ce);

                } else {
                    //新增按钮所属模块
                    GroupItemDevideByPaperBlocks gdpb = new GroupItemDevideByPaperBlocks();
                    gdpb.setBlockId(block_id);
                    gdpb.setBlockName(e.block_name);

                    ArrayList<GroupItemDevideByPaperBlocks.ChildElement> childElements = new ArrayList<>();
                    GroupItemDevideByPaperBlocks.ChildElement              ce             = new GroupItemDevideByPaperBlocks.ChildElement();
                    ce.setQuesionId(e.question_id);
                    ce.setQuestionNumber(e.question_number);
                    ce.setDone(e.isShenlunDone());
                    ce.setFlagged(e.isFlagged());
                    ce.setNeedHfjg(isHfjgEligible(e));
                    childElements.add(ce);
                    gdpb.setChildElements(childElements);
                    result.add(gdpb);

                }
            }

            return result;
        } else {
            return null;
        }

    }

    /**
     * 为解析匹配数据模型
     */
    public static ArrayList<AnswerAnalysis> buildAnswerStatuses(ArrayList<PaperReportAnswer> answerAnalyses) {
        ArrayList<AnswerAnalysis> rejoinAnalysisAty = new ArrayList<>();
        for (int i = 0; i < answerAnalyses.size(); i++) {
            AnswerAnalysis taskSubjectBean = new AnswerAnalysis();

            PaperReportAnswer paperReportAnswer = answerAnalyses.get(i);
            taskSubjectBean.setQuestionNumber(paperReportAnswer.getQuestion_number());
            String userAnswer = paperReportAnswer.getUser_answer();
            int isSigned = paperReportAnswer.getIs_signed();

            // Empty answer with is_signed 0 gives 0 and with 1 gives STATUS_UNANSWERED_FLAGGED
            // (1); an answer with 0 gives 2 and with 1 gives 3. Any other is_signed value falls to
            // 0, and output keeps input order, one entry per answer.
            int status=0;
            if (TextUtils.isEmpty(userAnswer) && isSigned == 0) {
                status = 0;
            }else if (TextUtils.isEmpty(userAnswer) && isSigned == 1) {
                status= STATUS_UNANSWERED_FLAGGED;
            } else if (!TextUtils.isEmpty(userAnswer) && isSigned == 0) {
                status=STATUS_ANSWERED_UNFLAGGED;
            } else if (!TextUtils.isEmpty(userAnswer) && isSigned == 1) {
                status=STATUS_ANSWERED_FLAGGED;
            } else {
                status = 0;
            }
            taskSubjectBean.setStatus(status);
            rejoinAnalysisAty.add(taskSubjectBean);
        }
        return rejoinAnalysisAty;
    }

    /*
    * 以逗号连接每一项，每一项后都带逗号
    * */
    public static String joinWithComma(ArrayList<String> list) {
        // A null list gives null and an empty list an empty string; every item, the last included,
        // is followed by a comma, so "a" and "b" give "a,b,".
        if (list == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        for (String item : list) {
            sb.append(item + ",");
        }
        return sb.toString();
    }

    /*
    * 按模块统计题目总数和已做题数
    * */
    public static ArrayList<BlockDoneResult> countDoneByBlock(ArrayList<QuestionDoneResult> questionDoneResults) {
        HashMap<String, Integer> totalCounts = new HashMap<>();
        HashMap<String, Integer> doneCounts = new HashMap<>();
        // Counts per block_id in two maps; the done map gets an entry of 0 or 1 the first time a
        // block appears, so the later get for every block in totalCounts finds a value. Example:
        // block A with done, not done, done gives total 3 and done 2.
        for (QuestionDoneResult qdr : questionDoneResults) {
            if (totalCounts.containsKey(qdr.getBlockId())) {
                totalCounts.put(qdr.getBlockId(), totalCounts.get(qdr.getBlockId()) + 1);
            } else {
                totalCounts.put(qdr.getBlockId(), 1);
            }
            if (doneCounts.containsKey(qdr.getBlockId())) {
                if (qdr.isDone()) {
                    doneCounts.put(qdr.getBlockId(), doneCounts.get(qdr.getBlockId()) + 1);
                }
            } else if (qdr.isDone()) {
                doneCounts.put(qdr.getBlockId(), 1);
            } else {
                doneCounts.put(qdr.getBlockId(), 0);
            }
        }
        ArrayList<BlockDoneResult> blockDoneResults = new ArrayList<>();
        // Iterates a HashMap key set, so blocks come out in no set order rather than paper order.
        for (String blockId : totalCounts.keySet()) {
            BlockDoneResult bdr = new BlockDoneResult();
            bdr.setBlockId(blockId);
            bdr.setQuestionsDoneCount(doneCounts.get(blockId));
            bdr.setQuestionsTotalCount(totalCounts.get(blockId));
            blockDoneResults.add(bdr);
        }
        return blockDoneResults;
    }

    /*
    * 根据输入内容判断每道题是否已作答
    * */
    public static ArrayList<QuestionDoneResult> toQuestionDoneResults(ArrayList<Exercise> l) {
        ArrayList<QuestionDoneResult> questionDoneResults = new ArrayList<>();
        for (Exercise e : l) {
            QuestionDoneResult qdr = new QuestionDoneResult();
            qdr.setBlockId(e.block_id);
            qdr.setQuestionId(e.question_id);
            // Done here means only non-empty myInput; toQuestionDoneResultsByChoices uses
            // isAnswered to cover objective questions too.
            qdr.setDone(!TextUtils.isEmpty(e.myInput));
            questionDoneResults.add(qdr);
        }
        return questionDoneResults;
    }

    public static String joinSelectedChoiceIds(Exercise exercise) {
        // Ids of selected options are joined with commas and the trailing comma dropped, so
        // selected ids 11 and 13 give "11,13"; no options or no selection gives an empty string,
        // not null.
        StringBuffer userAnswerIdsSb = new StringBuffer();
        if(exercise.choices!=null&&exercise.choices.size()>0){
            for (Option choice : exercise.choices) {
                if (choice.is_selected == 1) {
                    userAnswerIdsSb.append(choice.choice_id + ",");
                }
            }
        }
        String       userAnswerSubmitToServer       = userAnswerIdsSb.toString();
        if(!TextUtils.isEmpty(userAnswerSubmitToServer)&& userAnswerSubmitToServer.endsWith(",")){
            userAnswerSubmitToServer=userAnswerSubmitToServer.substring(0,userAnswerSubmitToServer.length()-1);
        }
        return userAnswerSubmitToServer;
    }

    /*
    * 是否存在需要回放解构的题目
    * */
    public static boolean hasHfjgEligible(ArrayList<Exercise> l) {
        // Returns at the first eligible exercise; an empty list gives false.
        for (Exercise e : l) {
            if (isHfjgEligible(e)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAnswered(Exercise exercise) {
        // Subjective questions count as answered when myInput is non-empty, objective ones when
        // any option has is_selected 1; an objective exercise with no options is unanswered.
        if (exercise.isZhuGuan()) {
            //for zhuguan
            return !TextUtils.isEmpty(exercise.myInput);
        } else {
            //for keguan
            if (ListUtils4.isEmpty(exercise.choices)) {
                return false;
            }
            for (Option choice : exercise.choices) {
                if (choice.is_selected == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    public static ShenlunResult wrapAsShenlunResult(Exercise ex) {
        // Starts a new result holding just this exercise, marked materialAnalysis, with materials
        // from getMaterialContents; buildBaseExercises then appends further questions to
        // getQuestion().
        ShenlunResult               shenlunResult  = new ShenlunResult();
        ArrayList<MaterialContentBean> materials      = new ArrayList<>();
        ArrayList<Exercise>            cQuestions = new ArrayList<>();
        ex.materialAnalysis = true;
        cQuestions.add(ex);
        materials.addAll(ExerciseUtils.getMaterialContents(ex));

        shenlunResult.setMaterial(materials);
        shenlunResult.setQuestion(cQuestions);
        return shenlunResult;
    }

    public static synchronized ArrayList<SaveRecordBean> appendSaveRecord(HashMap<Long, SaveRecordBean> pendingSaveRecords, int origin, String originId, String recordId, ArrayList<Exercise> exercises) {
        ArrayList<SaveRecordBean> saveRecordBeans = new ArrayList<>();
        // Being static synchronized, concurrent calls are serialised on the class. The caller's
        // map is copied before its values are read and is itself never changed; its records come
        // first, in HashMap order, and the new record for this session is appended last.
        HashMap<Long, SaveRecordBean> tempMap = new HashMap<>(pendingSaveRecords);

        Set<Map.Entry<Long, SaveRecordBean>> entries = tempMap.entrySet();
        for (Map.Entry<Long, SaveRecordBean> entry : entries) {
            SaveRecordBean value = entry.getValue();
            saveRecordBeans.add(value);
        }

        SaveRecordBean saveRecordBean = new SaveRecordBean();
        saveRecordBean.setExam_id(AppConfig.getExamId());
        saveRecordBean.setUser_id(AppConfig.getUserId());
        saveRecordBean.setOrgin(origin);
        saveRecordBean.setChannel(AppConfig.getChannel());
        saveRecordBean.setOrgin_id(originId);
        saveRecordBean.setRecord_id(recordId);
        // upload_time is in whole seconds since the epoch.
        saveRecordBean.setUpload_time(System.currentTimeMillis()/1000);

        PracticeRecordStore practiceRecordStore = PracticeRecordStore.getInstance();
        ArrayList<String> pendingQuestionIds = practiceRecordStore.pendingUploads;
        // Only exercises whose ids are pending in PracticeRecordStore.pendingUploads go into the
        // record, through buildSaveQuestions.
        ArrayList<SaveRecordQuestionBean> questions = buildSaveQuestions(pendingQuestionIds, exercises);
        saveRecordBean.setQuestions(questions);
        saveRecordBeans.add(saveRecordBean);
        return saveRecordBeans;
    }

    public static ArrayList<String> collectQuestionIds(ArrayList<AnswerAnalysis> answerAnalyses) {
        ArrayList<String> result = new ArrayList<>();
        // A null input gives null; otherwise one string id per analysis, in the same order.
        if(answerAnalyses==null)return null;

        for (AnswerAnalysis aa : answerAnalyses) {
            result.add(String.valueOf(aa.getQuestionId()));
        }
        return result;
    }

    public static ArrayList<QuestionDoneResult> toQuestionDoneResultsByChoices(ArrayList<Exercise> l) {
        ArrayList<QuestionDoneResult> questionDoneResults = new ArrayList<>();
        for (Exercise e : l) {
            QuestionDoneResult qdr = new QuestionDoneResult();
            qdr.setBlockId(e.block_id);
            qdr.setQuestionId(e.question_id);
            // Like toQuestionDoneResults, except done comes from isAnswered, so objective
            // questions count through their selected options.
            qdr.setDone(isAnswered(e));
            questionDoneResults.add(qdr);
        }
        return questionDoneResults;
    }

    public static List<AccessoriesFileBean> filterImageAndVideoFiles(List<AccessoriesFileBean> accessoriesFileBeans) {
        List<AccessoriesFileBean> result = new ArrayList<>();
        if (!ListUtils4.isEmpty(accessoriesFileBeans)) {
            for (AccessoriesFileBean af : accessoriesFileBeans) {
                int fileType = af.getFile_type();
                // Keeps files whose file_type is 0, 1 or 2, in their original order; a null or
                // empty input gives an empty list.
                if (fileType==0||fileType==1||fileType==2) {
                    result.add(af);
                }
            }
        }
        return result;

    }

    public static ArrayList<AnswerAnalysis> buildAnswerStatusesWithScore(ArrayList<PaperReportAnswer> answerAnalyses) {
        ArrayList<AnswerAnalysis> rejoinAnalysisAty = new ArrayList<>();
        for (int i = 0; i < answerAnalyses.size(); i++) {
            AnswerAnalysis taskSubjectBean = new AnswerAnalysis();

            PaperReportAnswer paperReportAnswer = answerAnalyses.get(i);
            taskSubjectBean.setQuestionNumber(paperReportAnswer.getQuestion_number());
            String userAnswer = paperReportAnswer.getUser_answer();
            String userScore=paperReportAnswer.getUser_score();
            int isCorrect=paperReportAnswer.getIs_correct();
            int isSigned = paperReportAnswer.getIs_signed();

            // No answer gives 0 or 1 by is_signed; otherwise is_correct 1 gives 4 unflagged or 5
            // flagged, and is_correct 0 gives 6 unflagged or 7 flagged. Any other is_correct or
            // is_signed value leaves 0.
            int status=0;
            if (TextUtils.isEmpty(userAnswer) && isSigned == 0) {
                status = 0;
            }else if (TextUtils.isEmpty(userAnswer) && isSigned == 1) {
                status= STATUS_UNANSWERED_FLAGGED;
            }else if (isCorrect==1&&isSigned==1) {
                status=STATUS_CORRECT_FLAGGED;
            }else if (isCorrect==1&&isSigned==0) {
                status=STATUS_CORRECT_UNFLAGGED;
            }else if (isCorrect==0&&isSigned==1) {
                status=STATUS_WRONG_FLAGGED;
            }else if (isCorrect==0&&isSigned==0) {
                // 6 is the value of STATUS_WRONG_UNFLAGGED.
                status=6;
            }
            taskSubjectBean.setStatus(status);
            // A non-empty user_score replaces the status with 2 or 3 by is_signed, whatever the
            // correctness: user_score "8" with is_signed 1 gives 3 even when is_correct is 0.
            // Other is_signed values give 0.
            if(!TextUtils.isEmpty(userScore)){
                int status_zhuguan=0;
                if (TextUtils.isEmpty(userScore) && isSigned == 0) {
                    status_zhuguan = 0;
                }else if (TextUtils.isEmpty(userScore) && isSigned == 1) {
                    status_zhuguan= STATUS_UNANSWERED_FLAGGED;
                } else if (!TextUtils.isEmpty(userScore) && isSigned == 0) {
                    status_zhuguan=STATUS_ANSWERED_UNFLAGGED;
                } else if (!TextUtils.isEmpty(userScore) && isSigned == 1) {
                    status_zhuguan=STATUS_ANSWERED_FLAGGED;
                } else {
                    status_zhuguan = 0;
                }
                taskSubjectBean.setStatus(status_zhuguan);
            }
            rejoinAnalysisAty.add(taskSubjectBean);
        }
        return rejoinAnalysisAty;
    }

    public static ArrayList<SaveRecordQuestionBean> buildSaveQuestions(ArrayList<String> pendingQuestionIds, ArrayList<Exercise> exercises) {
        // Iterates a copy of the pending ids, so changes to the store's list during the loop do
        // not reach it.
        ArrayList<String> tempPendingQuestionIds = new ArrayList<>(pendingQuestionIds);
        ArrayList<Exercise> exs = new ArrayList<>();
        // Output follows pending-id order, matching question_id as a string; an id listed twice
        // yields its exercise twice, and an id with no exercise is skipped.
        for (String id : tempPendingQuestionIds) {
            for (Exercise e : exercises) {
                String questionId = e.question_id;
                if (id.equals(String.valueOf(questionId))) {
                    exs.add(e);
                }
            }
        }

        ArrayList<SaveRecordQuestionBean> stems = new ArrayList<>();
        for (Exercise e : exs) {
            SaveRecordQuestionBean v = new SaveRecordQuestionBean();
            v.setDuration(e.duration);
            v.setIs_signed(e.is_signed);
            v.setQuestion_id(String.valueOf(e.question_id));
            v.setQuestion_number(String.valueOf(e.question_number));
            v.setType(e.type);
            // user_answer is the comma-joined selected choice ids and is_correct the 0 or 1 from
            // getChoiceCorrectness, so an exercise without options sends an empty string and 0.
            v.setUser_answer(joinSelectedChoiceIds(e));
            v.setIs_correct(getChoiceCorrectness(e));
            stems.add(v);
        }
        return stems;
    }

    /*
    * 筛选 file_type 为 3 的附件
    * */
    public static List<AccessoriesFileBean> filterFilesOfType3(List<AccessoriesFileBean> files) {
        // Keeps files whose file_type is 3, in order; files must not be null.
        List<AccessoriesFileBean> type3Files = new ArrayList<>();
        for (AccessoriesFileBean file : files) {
            if (file.getFile_type() == 3) {
                type3Files.add(file);
            }
        }
        return type3Files;
    }

    /*
     * 按行拆分 myInput，生成回放解构条目
     * */
    public static void parseMyInputToHfjgItems(Exercise exercise){
        // Always replaces the exercise's hfjg items, with an empty list when myInput is empty.
        ArrayList<BaseBean> mmItems=new ArrayList<>();
        String myInput = exercise.myInput;
        if(!TextUtils.isEmpty(myInput)) {
            String[] lines = myInput.split("\n");
            for (int i = 0; i < lines.length; i++) {
                // Blank and whitespace-only lines are skipped; other lines become unselected items
                // with section ids "0" and an empty section name, content kept with its own
                // spaces. Example: "a\n\n b" gives items "a" and " b".
                if (TextUtils.isEmpty(lines[i]) || TextUtils.isEmpty(lines[i].trim())) {
                    continue;
                }
                ShenLunHFJGItem item = new ShenLunHFJGItem();
                item.content = lines[i];
                item.content_section_id = "0";
                item.score_section_id = "0";
                item.score_section_name = "";
                item.selected = false;
                mmItems.add(item);
            }
        }
        exercise.setHfjgItems(mmItems);
    }

    public static String buildShenlunRecordJson(boolean isFinish, ArrayList<Exercise> exercises, DoPaperArgument argument, boolean useSubRecordId) {
        MockShenLunRecord record=new MockShenLunRecord();
        record.setChannel(AppConfig.getChannel());
        record.setUser_id(AppConfig.getUserId());
        record.setExam_id(AppConfig.getExamId());
        record.setOrgin(argument.getOrgin());
        record.setOrgin_id(argument.getPaperId());
        // useSubRecordId picks record_sub_id over record_id; is_final is 1 only when isFinish is
        // true.
        record.setRecord_id(useSubRecordId?argument.getRecord_sub_id():argument.getRecord_id());
        record.setIs_final(isFinish?1:0);
        record.setMock_subject_id(argument.getMock_subject_id());
        ArrayList<MockShenLunRecordQuestion> rq=new ArrayList<>();
        if(!ListUtils4.isEmpty(exercises)){
            for (Exercise ex : exercises) {
                MockShenLunRecordQuestion q=new MockShenLunRecordQuestion();
                q.setQuestion_id(String.valueOf(ex.question_id));
                q.setQuestion_number(ex.question_number);
                q.setIs_hf(0);
                // Items are built from myInput only when absent, so items already on the exercise
                // are kept; the new items are written onto the exercise passed in.
                if(ex.getHfjgItems()==null){
                    parseMyInputToHfjgItems(ex);
                }
                // Task questions send their doodle data as the answer; all others send the hfjg
                // items.
                if(ex.isTaskQuestion()){
                    q.setUser_answer(ex.getDoodleDataToServer());
                }else {
                    q.setUser_answer(ex.getHfjgItems());
                }
                q.setDuration(ex.duration);
                q.setIs_signed(ex.isFlagged()?1:0);
                q.setType(ex.type);
                ArrayList<ScoreSection> score_section = ex.score_section;
                // allow_correct is 1 when the question has at least one score section, else 0;
                // is_hf is always sent as 0.
                q.setAllow_correct(score_section!=null&&score_section.size()>0?1:0);
                q.setUser_answer_video(ex.user_answer_video);
                rq.add(q);
            }
        }
        record.setQuestions(rq);
        return JsonUtils.toJson(record);
    }

    public static String buildEbookRecordJson(boolean isFinish, ArrayList<Exercise> exercises, DoBookArgument bookArgument, DoPaperArgument argument) {
        ZhuGuanEbookPracticeRecord record=new ZhuGuanEbookPracticeRecord();
        record.setChannel(AppConfig.getChannel());
        record.setUser_id(AppConfig.getUserId());
        record.setExam_id(AppConfig.getExamId());
        record.setOrgin(argument.getOrgin());
        record.setOrgin_id(argument.getPaperId());
        record.setRecord_id(argument.getRecord_id());
        record.setIs_final(isFinish?1:0);
        ArrayList<ZhuGuanEbookPracticeRecord.QuestionsBean> rq=new ArrayList<>();
        // Each exercise becomes one question bean with the book's three category names from
        // bookArgument; record_id always comes from argument.getRecord_id().
        for (Exercise ex : exercises) {


            boolean isTaskQuestion=ex.isTaskQuestion();

            ZhuGuanEbookPracticeRecord.QuestionsBean q=new ZhuGuanEbookPracticeRecord.QuestionsBean();
            q.setDuration(ex.duration);
            q.setIs_hf(0);
            q.setIs_signed(ex.isFlagged()?1:0);
            q.setQuestion_id(ex.question_id);
            q.setQuestion_number(ex.question_number);
            q.setSubject_1(bookArgument.getBookCate1Name());
            q.setSubject_2(bookArgument.getBookCate2Name());
            q.setSubject_3(bookArgument.getBookCate3Name());
            q.setType(ex.type);

            // For task questions the answer's shape depends on homework_type, which is also sent
            // as user_answer_type; when a case finds nothing to send, user_answer is left unset.
            if(isTaskQuestion){

                q.setUser_answer_type(ex.getHomework_type());
                List<BaseBean> userAnswer=new ArrayList<>();
                TaskAnswerBean taskAnswerBean = ex.getTaskAnswerBean();
                switch (ex.getHomework_type()){
                    case 1:{
                        // Type 1 sends only the text content, in a new TaskAnswerBean whose second
                        // argument is null.
                        if(taskAnswerBean != null&&!TextUtils.isEmpty(taskAnswerBean.getContent())){
                            userAnswer.add(new TaskAnswerBean(taskAnswerBean.getContent(),null));
                            q.setUser_answer(userAnswer);
                        }
                    }
                    break;
                    case 2:
                    case 5:{

                        // Types 2 and 5 send each file rebuilt from type, name and url, with the
                        // other three constructor arguments null.
                        if(taskAnswerBean!=null&&!ListUtils4.isEmpty(taskAnswerBean.getFile())){
                            for (AccessoriesFileBean file : taskAnswerBean.getFile()) {
                                userAnswer.add(new AccessoriesFileBean(file.getFile_type(),file.getFile_name(),file.getFile_url(),null,null,null));
                            }
                            q.setUser_answer(userAnswer);
                        }
                    }
                    break;
                    case 3:{
                        // Type 3 sends one bean carrying text, files or both, setting each part
                        // only when present; with neither present nothing is sent.
                        if(taskAnswerBean!=null){
                            String       content = taskAnswerBean.getContent();
                            List<AccessoriesFileBean> file    = taskAnswerBean.getFile();
                            if(!TextUtils.isEmpty(content)||!ListUtils4.isEmpty(file)){
                                TaskAnswerBean taskAnswerBean1=new TaskAnswerBean();
                                if(!TextUtils.isEmpty(content)){
                                    taskAnswerBean1.setContent(content);
                                }
                                if(!ListUtils4.isEmpty(file)){
                                    List<AccessoriesFileBean> files=new ArrayList<>();
                                    for (AccessoriesFileBean accessoriesFileBean : file) {
                                        files.add(new AccessoriesFileBean(accessoriesFileBean.getFile_type(),accessoriesFileBean.getFile_name(),accessoriesFileBean.getFile_url(),null,null,null));
                                    }
                                    taskAnswerBean1.setFile(files);
                                }
                                userAnswer.add(taskAnswerBean1);
                                q.setUser_answer(userAnswer);
                            }
                        }

                    }
                    break;
                    case 4:
                    case 6:{
                        // Types 4 and 6 send files rebuilt from type, name and media_id, passing
                        // null for the url.
                        if(taskAnswerBean!=null&&!ListUtils4.isEmpty(taskAnswerBean.getFile())){
                            for (AccessoriesFileBean file : taskAnswerBean.getFile()) {
                                userAnswer.add(new AccessoriesFileBean(file.getFile_type(),file.getFile_name(),null,file.getMedia_id(),null,null));
                            }
                            q.setUser_answer(userAnswer);
                        }
                    }
                    break;
                    case 7:{
                        // Type 7 sends the doodle data; homework types outside 1 to 7 send
                        // nothing.
                        q.setUser_answer(ex.getDoodleDataToServer());
                    }
                    break;
                    default:
                        break;
                }
            }else {
                // Non-task questions send hfjg items, first building them from myInput when
                // absent, as buildShenlunRecordJson does.
                if(ex.getHfjgItems()==null){
                    parseMyInputToHfjgItems(ex);
                }
                q.setUser_answer(ex.getHfjgItems());
            }
            ArrayList<ScoreSection> score_section = ex.score_section;
            // As in the mock record, allow_correct is 1 when any score section exists, and is_hf
            // is always 0.
            q.setAllow_correct(score_section!=null&&score_section.size()>0?1:0);

            rq.add(q);
        }
        record.setQuestions(rq);
        return JsonUtils.toJson(record);
    }

    public static String sumCorrectScores(ArrayList<Exercise> exercises) {
        double result=0;
        // Adds the score of each exercise getChoiceCorrectness judges fully correct; a null or
        // unparsable score is skipped. The sum is returned as Double text: scores "2" and "1.5"
        // give "3.5", and none gives "0.0".
        for (Exercise ex : exercises) {
            int choiceCorrectness = getChoiceCorrectness(ex);
            if(choiceCorrectness==1){
                try {
                    result+= Double.parseDouble(ex.score);
                } catch (Exception e) {
                }
            }
        }
        return String.valueOf(result);
    }

    public static BookScoreReportArgument buildBookScoreReportArgument(DoBookArgument bookArgument,DoPaperArgument argument,ArrayList<String> questionIds) {
        // Packs the book argument, record id and question ids for the score report, with stage and
        // skipFrom both 0.
        BookScoreReportArgument argument1=new BookScoreReportArgument();
        argument1.setDoBookArgument(bookArgument);
        argument1.setRecordId(argument.getRecord_id());
        argument1.setQuestionIds(questionIds);
        argument1.setStage(0);
        argument1.setSkipFrom(0);
        return argument1;
    }

    public static int findNextMultiSectionIndex(ArrayList<Exercise> exercises,int cursor) {
        // A cursor outside 0 to size-1 returns -1 at once, so an empty list always does.
        if(cursor > exercises.size() -1|| cursor < 0) {
            return - 1;
        }

        // Searches from cursor inclusive for the first exercise with non-empty myInput, at least
        // one hfjg item and more than one score section; unlike isHfjgEligible it does not exclude
        // type 9 but does require items. Example: from cursor 2, if only index 4 qualifies the
        // result is 4.
        for (int i = cursor; i < exercises.size(); i++) {
            Exercise exercise = exercises.get(i);
            boolean       answered  = !TextUtils.isEmpty(exercise.myInput);
            boolean       restored  = exercise.getHfjgItems() != null && exercise.getHfjgItems().size() > 0;
            boolean       multiParts = exercise.score_section != null && exercise.score_section.size() > 1;
            final boolean cRes = answered && (restored && multiParts);
            if (cRes) {
                return i;
            }
        }
        return -1;

    }

    public static Exercise copyExerciseForReport(Exercise e,ArrayList<TempSaveData>t) {
        // Builds a fresh Exercise from selected fields for reports; score_section, stem_video and
        // answer_way are appended into the new exercise's own lists, while files, doodle and
        // picture data go through its setters.
        Exercise exercise = new Exercise();
        exercise.question_id = e.question_id;
        exercise.stem = e.stem;
        exercise.question_number = e.question_number;

        List<String> step_explanation = e.getStep_explanation();
        // With analysis text but no step explanation, the analysis is added as the single step,
        // into the list returned by e.getStep_explanation().
        if(!TextUtils.isEmpty(e.analysis)&&ListUtils4.isEmpty(step_explanation)){
            step_explanation.add(e.analysis);
        }
        exercise.setStep_explanation(step_explanation);

        exercise.setStep_explanation_expand(e.analysisVisible);

        exercise.form = e.form;
        exercise.type = e.type;
        // The flag is set from is_signed equal to 1.
        exercise.setFlagged(e.is_signed==1);
        exercise.duration = e.duration;
        exercise.myInput = e.myInput;
        exercise.maxAllowInputCharCount = e.maxAllowInputCharCount;
        exercise.score_section.addAll(e.score_section);
        exercise.stem_video.addAll(e.stem_video);
        exercise.answer_way.addAll(e.answer_way);
        exercise.user_answer_video=e.user_answer_video;

        exercise.setStem_file(e.getStem_file());
        exercise.setStep_explain_file(e.getStep_explain_file());
        exercise.setExplain_a_file(e.getExplain_a_file());
        List<BaseBean> doodleDataToServer = e.getDoodleDataToServer();
        // Doodle data is passed only when non-empty, and picture data only when t is non-null;
        // otherwise the new exercise keeps its defaults.
        if(!ListUtils4.isEmpty(doodleDataToServer)){
            exercise.setDoodleDataToServer(doodleDataToServer);
        }
        if(t != null){
            exercise.setPictureData(t);
        }
        return exercise;
    }

    /*
     * 判断参数中是否含有blockId.
     * */
    public static boolean containsBlockId(ArrayList<GroupItemDevideByPaperBlocks> list, String blockId) {
        for (GroupItemDevideByPaperBlocks gdpb : list) {

            // Compares with equals on each stored block id, so a stored block with a null id
            // cannot be compared.
            if (gdpb.getBlockId().equals(blockId)) {
                return true;
            }

        }
        return false;
    }

    public static GroupItemDevideByPaperBlocks findBlockById(ArrayList<GroupItemDevideByPaperBlocks> list, String blockId) {
        for (GroupItemDevideByPaperBlocks gdpb : list) {
            // Returns the first block with an equal id, or null when none; both grouping methods
            // call containsBlockId first.
            if (gdpb.getBlockId().equals(blockId)) {
                return gdpb;
            }
        }
        return null;
    }

    /*
    * 判断是否已评分：主观题看是否有得分，客观题看是否有勾选的选项
    * */
    public static boolean isScored(Exercise exercise) {
        // Subjective questions count as scored when userScore is non-empty, objective ones when
        // any option is selected; choices must be non-null on that path.
        if(exercise.isZhuGuan()) {
            return !TextUtils.isEmpty(exercise.userScore);
        }
            for (Option choice : exercise.choices) {
                if (choice.is_selected == 1) {
                    return true;
                }
            }
        return false;
    }

    /*
    * 发送跳转到对应题目解析的事件
    * */
    public static void postJumpToAnalysisEvents(AnswerAnalysis answerAnalysis) {
        // Posts on the default EventBus: first a DoExerciseEvent of type 2 with the page index,
        // then, for material-analysis questions only, a MaterialAnalysisVpScrollEvent with the
        // same page and the question number.
        DoExerciseEvent doExerciseEvent = new DoExerciseEvent();
        doExerciseEvent.type = 2;
        doExerciseEvent.positionInViewPager = answerAnalysis.getPositionInViewPager();
        EventBus.getDefault().post(doExerciseEvent);
        if (answerAnalysis.isMaterialAnalysis()) {
            MaterialAnalysisVpScrollEvent scrollEvent = new MaterialAnalysisVpScrollEvent();
            scrollEvent.setPositionInViewPager(answerAnalysis.getPositionInViewPager());
            scrollEvent.setTargetQuestionNumber(answerAnalysis.getQuestionNumber());
            EventBus.getDefault().post(scrollEvent);
        }
    }

    @NonNull
    public static List<BaseExercise> flattenShenlunResult(ShenlunResult shenlunResult) {
        if(shenlunResult!=null){
            ArrayList<Exercise>           question                   = shenlunResult.getQuestion();
            ArrayList<MaterialContentBean> material                  = shenlunResult.getMaterial();
            // Re-splits one ShenlunResult's questions by group_id and rebuilds a result per group
            // with buildShenlunResultsRaw, keeping material labels as they were. Materials come
            // only from the result's own list with non-empty content, and the question list must
            // be non-empty for groupByGroupId.
            List<List<Exercise>>          eListItemEx = groupByGroupId(question);
            List<BaseExercise> shenlunResults = buildShenlunResultsRaw(indexMaterialsById(material), eListItemEx);
            return shenlunResults;
        }else {
            return new ArrayList<>();
        }
    }

    public
    static
    List<BaseExercise> buildShenlunResults(LinkedHashMap<Integer, MaterialContentBean> materialsById, List<List<Exercise>> eListItemEx) {
        List<BaseExercise> result = new ArrayList<>();

        // Each group becomes one ShenlunResult, and every exercise in it is marked
        // materialAnalysis. Ids with no map entry, such as materials whose content was empty, add
        // nothing.
        for (List<Exercise> group : eListItemEx) {
            ShenlunResult shenlunResult = new ShenlunResult();
            ArrayList<MaterialContentBean> material = new ArrayList<>();
            ArrayList<Exercise>            question = new ArrayList<>();
            for (Exercise e : group) {
                e.materialAnalysis = true;
                String numType            = e.material_num_type;
                int materialId          = e.material_id;
                if(MATERIAL_NUM_TYPE_SINGLE.equals(numType)) {
                    MaterialContentBean materialProper = materialsById.get(materialId);
                    if (materialProper != null) {
                        material.add(materialProper);
                    }
                    question.add(e);
                }else if(MATERIAL_NUM_TYPE_MULTI.equals(numType)) {
                    String multiMaterialId = e.multi_material_id;
                    if (!TextUtils.isEmpty(multiMaterialId)) {
                        // multi_material_id must be integers separated by commas with no spaces,
                        // since Integer.valueOf throws NumberFormatException otherwise.
                        String[] multi = multiMaterialId.split(",");
                        for (int i = 0; i < multi.length; i++) {
                            MaterialContentBean materialProper = materialsById.get(Integer.valueOf(multi[i]));
                            if (materialProper != null) {
                                material.add(materialProper);
                            }
                        }
                    } else {
                        // Without a multi id, a multi-type exercise falls back to its own
                        // material_id.
                        MaterialContentBean materialProper = materialsById.get(e.material_id);
                        if (materialProper != null) {
                            material.add(materialProper);
                        }
                    }
                    question.add(e);
                }else if(MATERIAL_NUM_TYPE_NONE.equals(numType)) {
                    // Type 0 adds a question with no material; an exercise whose material_num_type
                    // is none of the three is not added to question.
                    question.add(e);
                }
            }
            // Shared materials come from the same map entry, so distinctMaterials removes repeats
            // before numbering. Example: a single question on id 3 and a multi one on "3,4" give
            // 3, 3, 4, then 3, 4, labelled 材料一 and 材料二. A group with no material leaves the
            // material list unset.
            if (!ListUtils4.isEmpty(material)) {
                material=distinctMaterials(material);
                material = reindexMaterials(material);
                shenlunResult.setMaterial(material);
            }
            shenlunResult.setQuestion(question);
            result.add(shenlunResult);
        }

        return result;
    }

    public
    static
    List<BaseExercise> buildShenlunResultsRaw(LinkedHashMap<Integer, MaterialContentBean> materialsById, List<List<Exercise>> eListItemEx) {
        // Same as buildShenlunResults except materials are only de-duplicated, not relabelled, so
        // each keeps its existing index label.
        List<BaseExercise> result = new ArrayList<>();

        for (List<Exercise> group : eListItemEx) {
            ShenlunResult shenlunResult = new ShenlunResult();
            ArrayList<MaterialContentBean> material = new ArrayList<>();
            ArrayList<Exercise>            question = new ArrayList<>();
            for (Exercise e : group) {
                e.materialAnalysis = true;
                String numType            = e.material_num_type;
                int materialId          = e.material_id;
                if(MATERIAL_NUM_TYPE_SINGLE.equals(numType)) {
                    MaterialContentBean materialProper = materialsById.get(materialId);
                    if (materialProper != null) {
                        material.add(materialProper);
                    }
                    question.add(e);
                }else if(MATERIAL_NUM_TYPE_MULTI.equals(numType)) {
                    String multiMaterialId = e.multi_material_id;
                    if (!TextUtils.isEmpty(multiMaterialId)) {
                        String[] multi = multiMaterialId.split(",");
                        for (int i = 0; i < multi.length; i++) {
                            MaterialContentBean materialProper = materialsById.get(Integer.valueOf(multi[i]));
                            if (materialProper != null) {
                                material.add(materialProper);
                            }
                        }
                    } else {
                        MaterialContentBean materialProper = materialsById.get(e.material_id);
                        if (materialProper != null) {
                            material.add(materialProper);
                        }
                    }
                    question.add(e);
                }else if(MATERIAL_NUM_TYPE_NONE.equals(numType)) {
                    question.add(e);
                }
            }
            if (!ListUtils4.isEmpty(material)) {
                material=distinctMaterials(material);
                shenlunResult.setMaterial(material);
            }
            shenlunResult.setQuestion(question);
            result.add(shenlunResult);
        }

        return result;
    }

    /*
    * 将List消息树，转变为一维数组
    *
    * */
    public static List<MsgListBean> flattenMsgTree(List<MsgListBean> msaListBeans, List<MsgListBean> target) {
        MsgListBean msgListBean2Target = new MsgListBean();
        if (!ListUtils4.isEmpty(msaListBeans)) {
            // Depth-first pre-order: each node is appended to target, then its children
            // recursively, before the next sibling. Example: A with child B, B with child C, then
            // D gives A, B, C, D. The nodes themselves are added, and target is returned.
            for (MsgListBean msaListBean : msaListBeans) {
                msgListBean2Target.setIs_new(msaListBean.getIs_new());
                msgListBean2Target.setMsg(msaListBean.getMsg());
                msgListBean2Target.setMsg_id(msaListBean.getMsg_id());
                msgListBean2Target.setMsg_object_type(msaListBean.getMsg_object_type());
                msgListBean2Target.setPid(msaListBean.getPid());
                msgListBean2Target.setQuestion_id(msaListBean.getQuestion_id());
                target.add(msaListBean);

                List<MsgListBean> children = msaListBean.getChild();
                if (!ListUtils4.isEmpty(children)) {
                    flattenMsgTree(children, target);
                }
            }
        }
        return target;
    }

    public static List<BaseExercise> wrapSingleQuestion(PaperQuestionResponse response,Exercise exercise){
        // Wraps one exercise in a one-item list holding a ShenlunResult whose materials are the
        // response's material list as given.
        ArrayList<BaseExercise> baseExercises=new ArrayList<>();
        ShenlunResult           shenlunResult  = new ShenlunResult();
        ArrayList<Exercise>            cQuestions = new ArrayList<>();
        cQuestions.add(exercise);
        shenlunResult.setMaterial(response.getMaterials());
        shenlunResult.setQuestion(cQuestions);
        baseExercises.add(shenlunResult);
        return baseExercises;
    }
}
