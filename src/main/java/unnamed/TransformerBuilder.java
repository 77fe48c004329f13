/*
 * Builds Condition chains by wrapping a base checker in decorators only for nonzero settings.
 * build wraps PageEndChecker, and buildAlternate wraps CompletionChecker.
 */
package unnamed;

import androidx.annotation.NonNull;

public class TransformerBuilder extends BaseTransformerBuilder {
    @NonNull
    @Override
    public Condition build() {
        Condition result = new PageEndChecker();
        if (this.offset != 0) {
            result = new OffsetCondition(result, this.offset);
        }
        if (this.minCount != 0) {
            // MinCountCondition ends up outermost; for example, offset 2 and minCount 3 give
            // MinCount(Offset(PageEndChecker)).
            result = new MinCountCondition(result, this.minCount);
        }
        return result;
    }

    @NonNull
    @Override
    public Condition buildAlternate() {
        Condition result = new CompletionChecker();
        if (this.offset != 0) {
            result = new AlternateOffsetCondition(result, this.offset);

        }
        return result;
    }
}
