/*
 * View model for one project list item. Copies the project's name, avatar URL and attended flag
 * once, at construction. Null name or avatar is replaced by a fixed placeholder name or an empty
 * URL. attended is observable, so bound views update when it is toggled, but the Project object
 * itself is never updated here.
 */
package unnamed;

import androidx.databinding.ObservableBoolean;

import com.pelvavex.mini.model.data.Project;

import org.jetbrains.annotations.NotNull;

public final class ProjectItemViewModel {
    @NotNull
    public final ObservableBoolean attended;
    @NotNull
    public final String avatarUrl;
    @NotNull
    public final String name;
    @NotNull
    public final Project project;

    public ProjectItemViewModel(@NotNull Project project) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(project, "project");
        this.project = project;
        this.attended = new ObservableBoolean(this.project.isAttended());
        String name = this.project.getName();
        // A missing name is shown as a fixed placeholder string.
        this.name = name == null ? "佚名" : name;
        String headImg = this.project.getHeadImg();
        // A missing avatar becomes an empty URL, which the image adapter treats like no image.
        this.avatarUrl = headImg == null ? "" : headImg;
    }

    @NotNull
    public final String getAvatarUrl() {
        return this.avatarUrl;
    }

    @NotNull
    public final Project getProject() {
        return this.project;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final ObservableBoolean getAttended() {
        return this.attended;
    }
}
