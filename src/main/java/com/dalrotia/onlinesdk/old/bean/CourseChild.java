/*
 * Represents one course entry or section in a list, with ids, name, type, cover, live status,
 * purchase state and timing fields. It implements MultiItemEntity so a multi-type list adapter can
 * ask getItemType which row layout to use, and that answer depends only on whether course_name and
 * parent_id are set. It is also Serializable, so instances can be passed or stored in serialized
 * form, and toString prints every field for logging.
 */
package com.dalrotia.onlinesdk.old.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class CourseChild implements MultiItemEntity, Serializable {
	/**
	 * Fixing the id keeps previously serialized instances readable after compatible class changes;
	 * altering it makes them fail to deserialize.
	 */
	public static final long serialVersionUID = 3562511863100880259L;
	/**
	 * 课节属性
	 */
	public String course_id;// 课节id
	public String parent_id;// 父id

	public String course_name;// 名称

	public String course_type; //课程分类(电子书、直播课)

	public String cover;//课程封面

	public String is_class;// 是否正在直播

	public String expired_date;//过期时间
	public String sequence;//学习顺序

	public String live_type;//直播or录播

	public String is_buy;//是否购买

	public String userId;

	public String sub_title;
	public String papertype;

	public String start_time;//开始时间
	public String end_time;//结束时间


	/**
	 * Null unless set; toString prints it through the list's own toString.
	 */
	public List<String> has_new_cid;//是否直播为新

	public String getCourse_id() {
		return course_id;
	}

	public String getCourse_name() {
		return course_name;
	}

	public String getCourse_type() {
		return course_type;
	}

	public String getCover() {
		return cover;
	}

	public String getEnd_time() {
		return end_time;
	}

	public String getExpired_date() {
		return expired_date;
	}

	public List<String> getHas_new_cid() {
		return has_new_cid;
	}

	public String getIs_buy() {
		return is_buy;
	}

	public String getIs_class() {
		return is_class;
	}

	@Override
	public int getItemType() {// 无父id为2，有父id为1，无名称为3
		// TextUtils.isEmpty counts both null and "" as empty. For example, name "Math" with
		// parent_id null gives 2, the same name with parent_id "12" gives 1, and a null or empty
		// name gives 3 whatever parent_id holds.
		if (!TextUtils.isEmpty(course_name) && TextUtils.isEmpty(parent_id)) {
			return 2;
		}else if (!TextUtils.isEmpty(course_name) && !TextUtils.isEmpty(parent_id)) {
			return 1;
		}else{
			return 3;
		}
	}

	public long getLive_time() {
		return live_time;
	}

	public String getLive_type() {
		return live_type;
	}

	public String getPapertype() {
		return papertype;
	}

	public String getParent_id() {
		return parent_id;
	}

	public String getSequence() {
		return sequence;
	}

	public String getStart_time() {
		return start_time;
	}

	public String getSub_title() {
		return sub_title;
	}

	public String getUserId() {
		return userId;
	}

	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}

	public void setCourse_name(String course_name) {
		this.course_name = course_name;
	}

	public void setCourse_type(String course_type) {
		this.course_type = course_type;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public void setExpired_date(String expired_date) {
		this.expired_date = expired_date;
	}

	public void setHas_new_cid(List<String> has_new_cid) {
		this.has_new_cid = has_new_cid;
	}

	public void setIs_buy(String is_buy) {
		this.is_buy = is_buy;
	}

	public void setIs_class(String is_class) {
		this.is_class = is_class;
	}

	public void setLive_time(long live_time) {
		this.live_time = live_time;
	}

	public void setLive_type(String live_type) {
		this.live_type = live_type;
	}

	public void setParent_id(String parent_id) {
		this.parent_id = parent_id;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public void setSub_title(String sub_title) {
		this.sub_title = sub_title;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Declared after the accessors but initialised like any field, so it is 0 until setLive_time
	 * runs; unlike the other timing fields it is a long, not a string.
	 */
	public long live_time;//已学直播时间

	/**
	 * Leaves parent_id, is_class and the other unset fields null, so an object built here with a
	 * non-empty course_name gets item type 2.
	 */
	public CourseChild(String course_id, String course_name, String course_type, String cover, String userId, String start_time, String end_time) {
		this.course_id = course_id;
		this.course_name = course_name;
		this.course_type = course_type;
		this.cover = cover;
		this.userId = userId;
		this.start_time = start_time;
		this.end_time = end_time;
	}

	@Override
	public String toString() {
		return "CourseChild{" + "course_id='" + course_id + '\'' + ", parent_id='" + parent_id + '\'' + ", course_name='" + course_name + '\'' + ", course_type='" + course_type + '\''
						+ ", is_class='" + is_class + '\'' + ", expired_date='" + expired_date + '\'' + ", sequence='" + sequence + '\'' + ", live_type='" + live_type + '\'' + ", is_buy='"
						+ is_buy + '\'' + ", live_time=" + live_time + ", papertype='" + papertype + '\'' + ", has_new_cid=" + has_new_cid + ", sub_title='" + sub_title + '\'' + ", cover='" + cover
						+ '\'' + ", userId='" + userId + '\'' + ", start_time='" + start_time + '\'' + ", end_time='" + end_time + '\'' + '}';
	}

	/**
	 * Leaves every reference field null and live_time 0, so getItemType returns 3 until
	 * course_name is set.
	 */
	public CourseChild() {

	}
}
