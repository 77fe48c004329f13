package com.dalrotia.picture.entity;

import com.dalrotia.picture.constant.DoodleTypes;
import com.dalrotia.picture.entity.data.BaseEditorData;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(
   mv = {1, 4, 1},
   bv = {1, 0, 3},
   k = 1,
   d1 = {"\0\u0016\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\f\u0018\u00002\u00020\u00012\u00020\u0002B\u001f\b\u0016\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0004\u0012\u0006\u0010\u0006\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0007B\u000f\b\u0016\u0012\u0006\u0010\u0006\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\bR\u001a\u0010\u0005\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\t\u0010\n\"\u0004\b\u000b\u0010\bR\u001a\u0010\u0006\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\f\u0010\n\"\u0004\b\r\u0010\bR\u001a\u0010\u0003\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\n\"\u0004\b\u000f\u0010\b\u00a8\u0006\u0010"},
   d2 = {"Lcom/dalrotia/picture/entity/EditRecordConfig;", "Ljava/io/Serializable;", "Lcom/dalrotia/picture/entity/data/BaseEditorData;", "time", "", "fileName", "filePath", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", "(Ljava/lang/String;)V", "getFileName", "()Ljava/lang/String;", "setFileName", "getFilePath", "setFilePath", "getTime", "setTime", "picture_editor_release"}
)
public final class EditRecordConfig extends BaseEditorData implements Serializable {
   @NotNull
   public String time;
   @NotNull
   public String fileName;
   @NotNull
   public String filePath;

   @NotNull
   public final String getTime() {
      return this.time;
   }

   public final void setTime(@NotNull String time) {
      Intrinsics.checkNotNullParameter(time, "<set-?>");
      this.time = time;
   }

   @NotNull
   public final String getFileName() {
      return this.fileName;
   }

   public final void setFileName(@NotNull String fileName) {
      Intrinsics.checkNotNullParameter(fileName, "<set-?>");
      this.fileName = fileName;
   }

   @NotNull
   public final String getFilePath() {
      return this.filePath;
   }

   public final void setFilePath(@NotNull String filePath) {
      Intrinsics.checkNotNullParameter(filePath, "<set-?>");
      this.filePath = filePath;
   }

   public EditRecordConfig(@NotNull String filePath) {
      super(DoodleTypes.TYPE_VOICE);
      this.time = "";
      this.fileName = "";
      this.filePath = "";

      Intrinsics.checkNotNullParameter(filePath, "filePath");

      this.filePath = filePath;
   }

   public EditRecordConfig(@NotNull String time, @NotNull String fileName, @NotNull String filePath) {
      super(DoodleTypes.TYPE_VOICE);
      this.time = "";
      this.fileName = "";
      this.filePath = "";

      Intrinsics.checkNotNullParameter(time, "time");

      Intrinsics.checkNotNullParameter(fileName, "fileName");

      Intrinsics.checkNotNullParameter(filePath, "filePath");

      this.time = time;
      this.fileName = fileName;
      this.filePath = filePath;
   }
}
