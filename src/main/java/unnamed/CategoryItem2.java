/*
 * Wraps a Project for one grid cell. Name, image and id are read live from the project, while the
 * follow state is an observable copy taken at construction.
 */
package unnamed;

import androidx.databinding.ObservableBoolean;

import com.pelvavex.mini.model.data.Project;

/** A column in the category grid (item_category_column_new): icon, name and whether it is followed. */
public final class CategoryItem2 {
    public final Project project;
    /**
     * Seeded once from project.isAttended(); later toggles change only this observable.
     * getFollowState returns this same object.
     */
    public final ObservableBoolean attended;

    public CategoryItem2(Project project) {
        this.project = project;
        this.attended = new ObservableBoolean(project.isAttended());
    }

    public Project getProject() {
        return project;
    }

    public int getId() {
        return project.getId();
    }

    public ObservableBoolean getAttended() {
        return attended;
    }

    public ObservableBoolean getFollowState() {
        return attended;
    }

    public String getImage() {
        return project.getHeadImg();
    }

    public String getName() {
        return project.getName();
    }
}
