package com.dalrotia.onlinesdk.old.rong;

import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import de.hdodenhof.circleimageview.CircleImageView;  // the row layout (adapter_teacher_list_item, shared with TeacherAdapter) holds this one
import com.dalrotia.onlinesdk.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import kotlin.text.StringsKt;
import unnamed.ContactGroupItem;
import unnamed.TeacherRoleContact;

@Metadata(
        bv = {1, 0, 3},
        d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010!\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001B\u0013\u0012\f\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u0018\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\u00032\u0006\u0010\n\u001a\u00020\u0002H\u0014\u00a8\u0006\u000b"},
        d2 = {"Lcom/dalrotia/onlinesdk/old/rong/ContactTeacherListAdapter;", "Lcom/chad/library/adapter/base/BaseMultiItemQuickAdapter;", "Lcom/chad/library/adapter/base/entity/MultiItemEntity;", "Lcom/chad/library/adapter/base/BaseViewHolder;", "data", "", "(Ljava/util/List;)V", "convert", "", "helper", "item", "onlineclass_release"},
        k = 1,
        mv = {1, 4, 1}
)
public final class ContactTeacherListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public ContactTeacherListAdapter(@NotNull List<MultiItemEntity> data) {
        super(data);
        Intrinsics.checkNotNullParameter(data, "data");
        this.addItemType(0, R.layout.adapter_item_teacher_class_name);
        this.addItemType(1, R.layout.adapter_item_teacher_role_name);
        this.addItemType(2, R.layout.adapter_teacher_list_item);
        this.addItemType(3, R.layout.line_view_teacher);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull MultiItemEntity item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        switch(helper.getItemViewType()) {
            case 0:
                ContactGroupItem classGroup = (ContactGroupItem)item;
                helper.setText(R.id.teacher_class_name, (CharSequence)((ContactGroupItem)item).getName());
                if (classGroup.hasSubItem() && classGroup.isExpanded()) {
                    helper.setImageResource(R.id.iv_teacher_class_name, R.drawable.ic_group_indicator_on);
                } else {
                    helper.setImageResource(R.id.iv_teacher_class_name, R.drawable.ic_group_indicator_off);
                }
                break;
            case 1:
                TeacherRoleContact classRole = (TeacherRoleContact)item;
                helper.setText(R.id.teacher_role_name, (CharSequence)classRole.getName());
                break;
            case 2:
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.icon_teacher).error(R.drawable.icon_teacher);
                options.diskCacheStrategy(DiskCacheStrategy.ALL);
                TeacherInfoItemDB teacherInfoItemDB = (TeacherInfoItemDB)item;
                CircleImageView headerImage = (CircleImageView)helper.getView(R.id.iv_user_header);
                String avatar = ((TeacherInfoItemDB)item).getAvatar();
                Intrinsics.checkNotNullExpressionValue(avatar, "teacherInfoItemDB.avatar");
                if (StringsKt.startsWith(avatar, "file", false)) {
                    Uri uri = Uri.parse(((TeacherInfoItemDB)item).getAvatar());
                    Glide.with(this.mContext).load(uri).apply(options).into(headerImage);
                } else {
                    Glide.with(this.mContext).load(teacherInfoItemDB.getAvatar()).apply(options).into(headerImage);
                }

                helper.setText(R.id.tv_name_teacher, (CharSequence)teacherInfoItemDB.getName());
                helper.setText(R.id.tv_name_teacher_label, (CharSequence)teacherInfoItemDB.getTeaching_role_name());
                if (teacherInfoItemDB.getRole_type() == 3) {
                    if (!TextUtils.isEmpty((CharSequence)teacherInfoItemDB.getTeaching_subject_name())) {
                        helper.setGone(R.id.tv_name_teacher_info, true);
                        helper.setText(R.id.tv_name_teacher_info, (CharSequence)("授课科目:" + teacherInfoItemDB.getTeaching_subject_name()));
                    } else {
                        helper.setGone(R.id.tv_name_teacher_info, false);
                        helper.setText(R.id.tv_name_teacher_info, (CharSequence)"");
                    }
                } else if (teacherInfoItemDB.getRole_type() == 2) {
                    if (!TextUtils.isEmpty((CharSequence)teacherInfoItemDB.getAnsInfo())) {
                        helper.setGone(R.id.tv_name_teacher_info, true);
                        helper.setText(R.id.tv_name_teacher_info, (CharSequence)("答疑题型:" + teacherInfoItemDB.getAnsInfo()));
                    } else {
                        helper.setGone(R.id.tv_name_teacher_info, false);
                        helper.setText(R.id.tv_name_teacher_info, (CharSequence)"");
                    }
                } else {
                    helper.setGone(R.id.tv_name_teacher_info, false);
                    helper.setText(R.id.tv_name_teacher_info, (CharSequence)"");
                }
                break;
        }

    }
}
