/*
 * Holds one non-null Project as an immutable value whose equality, hash and text form come from
 * that project alone. copy builds a fresh instance, and copyDefaults takes a bitmask that keeps
 * the current project instead of the argument.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.pelvavex.mini.model.data.Project;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventAttend {
   @NotNull
   public final Project project;

   public EventAttend(@NotNull Project project) {
      // Throws at construction when project is null, so every instance holds a project and
      // hashCode never meets null.
      Intrinsics.checkParameterIsNotNull(project, "project");
      this.project = project;
   }

   @NotNull
   public final Project component1() {
      return this.project;
   }

   @Override
   @NotNull
   public String toString() {
      return "EventAttend(project=" + this.project + ")";
   }

   @Override
   public int hashCode() {
      return this.project.hashCode();
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if(this != other) {
         if(other instanceof EventAttend) {
            EventAttend event = (EventAttend)other;
            if(Intrinsics.areEqual(this.project, event.project)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @NotNull
   public final EventAttend copy(@NotNull Project project) {
      Intrinsics.checkParameterIsNotNull(project, "project");
      return new EventAttend(project);
   }

   // Takes the current value for every argument whose bit is set in mask.
   public static EventAttend copyDefaults(EventAttend event, Project project, int mask, Object marker) {
      // With mask 1 the passed project is replaced by event.project, giving an equal copy; with
      // mask 0 the passed project is used as given.
      if((mask & 1) != 0) {
         project = event.project;
      }

      return event.copy(project);
   }

   @NotNull
   public final Project getProject() {
      return this.project;
   }
}
