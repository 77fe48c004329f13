/*
 * Models one page of a feed: a refresh count, a list of moments and a list of tags. Each moment
 * carries its text, type, tag, attached files, pictures, videos and audios, plus task-link data
 * held both as a nested TaskInfo and as flat string fields. Two helpers read relation_type to tell
 * live tasks from ordinary ones. The outer class and every nested type shown implement
 * Serializable, so the object graph can be passed whole where Java serialization is used.
 */
package com.dalrotia.onlinesdk.dynamic.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：动态列表
 */

public class DynamicBean implements Serializable{
    /**
     * refreshNum : 0
     * moment : []
     * tag : []
     */

    public int refreshNum;
    /**
     * The field is named moment, but its getter, setter and toString label all use momentBean.
     * Code that maps by field name and code that maps by accessor name will see different keys.
     */
    public List<MomentBean> moment;
    /**
     * Either list may be null if never set; no accessor here substitutes an empty list.
     */
    public List<TagBean> tag;

    /**
     * Returns the live list reference, so changes made through it alter this bean.
     */
    public List<MomentBean> getMomentBean() {
        return moment;
    }

    public int getRefreshNum() {
        return refreshNum;
    }

    public List<TagBean> getTag() {
        return tag;
    }

    public void setMomentBean(List<MomentBean> momentBean) {
        this.moment = momentBean;
    }

    public void setRefreshNum(int refreshNum) {
        this.refreshNum = refreshNum;
    }

    public void setTag(List<TagBean> tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "DynamicBean{" +
                "refreshNum=" + refreshNum +
                ", momentBean=" + moment +
                ", tag=" + tag +
                '}';
    }

    /**
     * A tag exposes an int id, which the tag adapters compare against the selected id. Because the
     * id is a primitive, an unset tag reads as 0.
     */
    public static class TagBean  implements Serializable{
        /**
         * name : 名称
         * id : 4
         */

        public String name;
        public int id;
        /**
         * Kept as a String, unlike the int id, so comparing it with a numeric category needs a
         * conversion.
         */
        public String category_id;

        public String getCategory_id() {
            return category_id;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Omits category_id, so two tags differing only in category print identically.
         */
        @Override
        public String toString() {
            return "TagBean{" +
                    "name='" + name + '\'' +
                    ", id=" + id +
                    '}';
        }
    }

    /**
     * Field and getter names follow snake_case to match the keys listed above. Most fields are
     * public, so members without a setter can still be assigned directly.
     */
    public static class MomentBean  implements Serializable{
        /**
         * "id": 4,
         * "author_name": "李四",
         * "moment_type": "1",
         * "tag_id": 4,
         * "tag_name": "标签2222",
         * "title - live": "标题",
         * "content": "动态内容",
         * "files": "",
         * "publish_time": 1536740171,
         * "pics": "",
         * "videos": "",
         * "audios": ""
         * <p>
         * moment_type||动态类型(1-备课素材2-商品动态 3-认证动态）3，根据标签加载更多时moment_type直接等于元素标签id
         * <p>
         * "id": 1,
         * "module_type": 1,
         * "menu_id": 1,
         * "package_id": 1,
         * "task_name": "任务的名称",
         * "path_name": "商品动态：商品名称-课程名称"
         */

        public int id;
        public String author_name;
        public String moment_type;
        /**
         * Primitive ints read as 0 when the value is absent, so a 0 tag_id cannot be told apart
         * from a missing one.
         */
        public int tag_id;
        public String tag_name;
        public String title;
        /**
         * task_id : 1
         * task_name : 任务的名称
         * relation_info : {"module_type":1,"menu_id":1,"package_id":1,"task_name":"任务的名称","path_name":"商品动态：商品名称-课程名称"}
         */
        public String relation_type;
        public String content;
        /**
         * A single object rather than a list; its docs list holds the actual documents.
         */
        public FilesBean files;
        /**
         * Stored as a long, but the setter takes an int.
         */
        public long publish_time;
        /**
         * name : 名称
         * url : http://xxxx
         * sequence : 图片排序
         * pic_dimension : 1920*1080
         */

        public List<PicsBean> pics;
        public List<VideoEntity> videos;
        public List<AudioEntity> audios;
        /**
         * Task details exist both here and in the flat fields below (task_id, task_name,
         * path_name, module_type, relation_info). The two are separate copies, so one can be
         * filled while the other stays null.
         */
        public TaskInfo taskInfo;
        /**
         * A plain String, not parsed into TaskInfo anywhere in this class.
         */
        public String relation_info;
        public String relation_id;
        public String path_name;
        public String task_id;
        public String task_name;
        public String module_type;


        public List<AudioEntity> getAudios() {
            return audios;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public String getContent() {
            return content;
        }

        public FilesBean getFiles() {
            return files;
        }

        public int getId() {
            return id;
        }

        public String getModule_type() {
            return module_type;
        }

        public String getMoment_type() {
            return moment_type;
        }

        public String getRelation_info() {
            return relation_info;
        }

        public List<PicsBean> getPics() {
            return pics;
        }

        public long getPublish_time() {
            return publish_time;
        }

        public String getRelation_id() {
            return relation_id;
        }

        public String getRelation_type() {
            return relation_type;
        }

        public int getTag_id() {
            return tag_id;
        }

        public String getTag_name() {
            return tag_name;
        }

        public String getTitle() {
            return title;
        }

        public List<VideoEntity> getVideos() {
            return videos;
        }

        public TaskInfo getTaskInfo() {
            return taskInfo;
        }

        public String getPath_name() {
            return path_name;
        }

        public String getTask_id() {
            return task_id;
        }

        public String getTask_name() {
            return task_name;
        }

        //直播 task 是直播任务
        public boolean isLiveTask() {
            // TextUtils.equals is null-safe, so a null relation_type returns false instead of
            // throwing. Only the exact string "1" matches; "01" or " 1" does not.
            return TextUtils.equals(relation_type, "1");
        }

        //普通课程
        public boolean isSimpleTask() {
            // Reads the same field as isLiveTask. A relation_type that is null, or anything but
            // "1" or "2", makes both checks false, so callers need a third branch.
            return TextUtils.equals(relation_type, "2");
        }

        public void setAudios(List<AudioEntity> audios) {
            this.audios = audios;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFiles(FilesBean files) {
            this.files = files;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMoment_type(String moment_type) {
            this.moment_type = moment_type;
        }

        public void setPics(List<PicsBean> pics) {
            this.pics = pics;
        }

        /**
         * The int argument widens into the long field; values beyond int range can only be set
         * through the public field.
         */
        public void setPublish_time(int publish_time) {
            this.publish_time = publish_time;
        }

        public void setTag_id(int tag_id) {
            this.tag_id = tag_id;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVideos(List<VideoEntity> videos) {
            this.videos = videos;
        }

        /**
         * Leaves out the relation, task and module fields, so two moments differing only in task
         * data print the same.
         */
        @Override
        public String toString() {
            return "MomentBean{" +
                    "id=" + id +
                    ", author_name='" + author_name + '\'' +
                    ", moment_type='" + moment_type + '\'' +
                    ", tag_id=" + tag_id +
                    ", tag_name='" + tag_name + '\'' +
                    ", title='" + title + '\'' +
                    ", content='" + content + '\'' +
                    ", files=" + files +
                    ", publish_time=" + publish_time +
                    ", pics=" + pics +
                    ", videos=" + videos +
                    ", audios=" + audios +
                    '}';
        }

        /**
         * Groups a package name with its document list; DocEntity is Serializable, so the list can
         * travel with the moment.
         */
        public static class FilesBean  implements Serializable{

            public String package_name;

            /**
             * May be null or empty; this class does not distinguish the two.
             */
            public List<DocEntity> docs;

            public List<DocEntity> getDocs() {
                return docs;
            }

            public String getPackage_name() {
                return package_name;
            }

            public void setDocs(List<DocEntity> docs) {
                this.docs = docs;
            }

            public void setPackage_name(String package_name) {
                this.package_name = package_name;
            }

            @Override
            public String toString() {
                return "FilesBean{" +
                        "package_name='" + package_name + '\'' +
                        ", docs=" + docs +
                        '}';
            }
        }

        /**
         * Describes one picture. The dimension stays a single string; nothing here splits it into
         * width and height.
         */
        public static class PicsBean implements Serializable{
            /**
             * name : 名称
             * url : http://xxxx
             * sequence : 图片排序
             * pic_dimension : 1920*1080
             */

            public String name;
            public String url;
            /**
             * The ordering value is stored as given; this class never sorts pics by it.
             */
            public int sequence;
            public String pic_dimension;

            public String getName() {
                return name;
            }

            public String getPic_dimension() {
                return pic_dimension;
            }

            public int getSequence() {
                return sequence;
            }

            public String getUrl() {
                return url;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPic_dimension(String pic_dimension) {
                this.pic_dimension = pic_dimension;
            }

            public void setSequence(int sequence) {
                this.sequence = sequence;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            @Override
            public String toString() {
                return "PicsBean{" +
                        "name='" + name + '\'' +
                        ", url='" + url + '\'' +
                        ", sequence=" + sequence +
                        ", pic_dimension='" + pic_dimension + '\'' +
                        '}';
            }
        }

        /**
         * All ids here are Strings, including menu_id and package_id, so comparing them with
         * numeric ids needs a parse.
         */
        public static class TaskInfo implements Serializable{
            /**
             * id : 1
             * module_type : 1
             * menu_id : 1
             * package_id : 1
             * task_name : 任务的名称
             * path_name : 商品动态：商品名称-课程名称
             */

            public String id;
            public String module_type;
            public String menu_id;
            public String package_id;
            public String task_name;
            public String path_name;
            /**
             * Has a getter and setter but is not listed in the key comment above.
             */
            public String live_id;

            public String getId() {
                return id;
            }

            public String getLive_id() {
                return live_id;
            }

            public String getMenu_id() {
                return menu_id;
            }

            public String getModule_type() {
                return module_type;
            }

            public String getPackage_id() {
                return package_id;
            }

            public String getPath_name() {
                return path_name;
            }

            public String getTask_name() {
                return task_name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLive_id(String live_id) {
                this.live_id = live_id;
            }

            public void setMenu_id(String menu_id) {
                this.menu_id = menu_id;
            }

            public void setModule_type(String module_type) {
                this.module_type = module_type;
            }

            public void setPackage_id(String package_id) {
                this.package_id = package_id;
            }

            public void setPath_name(String path_name) {
                this.path_name = path_name;
            }

            public void setTask_name(String task_name) {
                this.task_name = task_name;
            }
        }


    }
}
