/*
 * Function for RxJava that flattens a PdfListBean's handouts into a new list. Each handout is
 * marked with type 2, and a handout with a non-empty path is preceded by a new Handout built from
 * that path.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.dalrotia.onlinesdk.course.bean.Handout;
import com.dalrotia.onlinesdk.course.bean.PdfListBean;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public final class HandoutMapper<T, R> implements Function<PdfListBean, ArrayList<Handout>> {
    /**
     * The mapper holds no state, so this one shared instance can be reused.
     */
    public static final HandoutMapper INSTANCE = new HandoutMapper<>();

    @Override
    public final ArrayList<Handout> apply(@NotNull PdfListBean pdfListBean) {
        Intrinsics.checkParameterIsNotNull(pdfListBean, "it");
        ArrayList<Handout> arrayList = new ArrayList<>();
        Collection handoutList = pdfListBean.getHandout();
        // A null or empty handout list yields an empty, non-null list.
        if (!(handoutList == null || handoutList.isEmpty())) {
            for (Handout handout : pdfListBean.getHandout()) {
                int i;
                // For handouts A with path "x" and B with path "", the result is [Handout("x"), A,
                // B].
                if (handout.getPath().length() > 0) {
                    i = 1;
                } else {
                    i = 0;
                }
                // a handout with a path is preceded by an entry built from that path
                if (i != 0) {
                    arrayList.add(new Handout(handout.getPath()));
                }
                // This changes the handout objects held by the incoming bean itself.
                handout.setType(2);
                arrayList.add(handout);
            }
        }
        return arrayList;
    }
}
