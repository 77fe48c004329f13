/*
 * Groups child Transition2 objects and runs them either all at once or one after another, as
 * chosen by setOrdering or the transitionOrdering XML attribute. Many setters and target methods
 * apply a value to the set and forward it to each child currently in the list; a child added later
 * through addTransitionWithTiming picks up only the duration and interpolator. runAnimators
 * attaches one ChildCountListener to all children, which starts the set on the first child start
 * and ends it when pendingCount reaches zero. In sequential mode, one-shot listeners chain each
 * child's end to the next child's run. Value capture and createAnimators go to the children, and
 * the set's start delay is added to the children that begin immediately.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AndroidRuntimeException;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.transitionseverywhere.R;

import java.util.ArrayList;

/**
 * 表示一组{@link Transition2}的转场集合，
 * 通过{@link #setOrdering(int)}设置子转场按顺序或同时播放。
 */
public class TransitionSet extends Transition2 {

    /**
     * 子转场同时播放。
     *
     * @see #setOrdering(int)
     */
    public static final int ORDERING_TOGETHER = 0;

    /**
     * 子转场依次播放，前一个结束后再开始下一个。
     *
     * @see #setOrdering(int)
     */
    public static final int ORDERING_SEQUENTIAL = 1;

    /**
     * Children still running in the current run: set to the child count by attachCountListener and
     * counted down by ChildCountListener.
     */
    public int pendingCount;
    public ArrayList<Transition2> transitions = new ArrayList<>();
    /**
     * True means together; only setOrdering changes it, and runAnimators and createAnimators read
     * it.
     */
    public boolean playTogether = true;
    /**
     * Lets start() on the set fire once per run although each child reports its own start; reset
     * when the last child ends.
     */
    public boolean started = false;

    /**
     * 统计子转场的开始与结束，全部结束后结束整个集合。
     */
    public static class ChildCountListener extends TransitionListenerAdapter {
        public TransitionSet transitionSet;

        public ChildCountListener(TransitionSet transitionSet) {
            this.transitionSet = transitionSet;
        }

        @Override
        public void onTransitionStart(Transition2 transition) {
            if (!transitionSet.started) {
                transitionSet.start();
                transitionSet.started = true;
            }
        }

        @Override
        public void onTransitionEnd(Transition2 transition) {
            // Example: with three children pendingCount starts at 3, and the set ends after the
            // third end. The listener then detaches from the ended child, so a rerun, which
            // attaches a fresh listener, does not count that child twice.
            transitionSet.pendingCount--;
            if (transitionSet.pendingCount == 0) {
                transitionSet.started = false;
                transitionSet.end();
            }
            transition.removeListener(this);
        }

    }


    /**
     * 给每个子转场添加计数监听，用于管理子转场生命周期
     */
    private void attachCountListener() {
        ChildCountListener listener = new ChildCountListener(this);
        for (Transition2 child : transitions) {
            child.addListener(listener);
        }
        // Set after the listeners are attached and before any child runs, so each end is counted
        // against the full total.
        pendingCount = transitions.size();
    }

    @Override
    public void forceVisibility(int visibility, boolean isStart) {
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).forceVisibility(visibility, isStart);
        }
    }

    @Override
    public void cancel() {
        // The set is cancelled first, then each child.
        super.cancel();
        for (int i = 0; i < transitions.size(); ++i) {
            transitions.get(i).cancel();
        }
    }

    public TransitionSet setOrdering(int ordering) {
        switch (ordering) {
            case ORDERING_SEQUENTIAL:
                playTogether = false;
                break;
            case ORDERING_TOGETHER:
                playTogether = true;
                break;
            default:
                // Only ORDERING_TOGETHER or ORDERING_SEQUENTIAL is accepted; a value such as 2
                // throws.
                throw new AndroidRuntimeException("Invalid parameter for TransitionSet " +
                        "ordering: " + ordering);
        }
        return this;
    }

    @Override
    public void runAnimators() {
        // With no children no ChildCountListener would ever fire, so the set starts and ends
        // itself, and its own listeners still see both events.
        if (transitions.isEmpty()) {
            start();
            end();
            return;
        }
        // Attached before any child runs so the first child start and every end are seen.
        attachCountListener();
        int numTransitions = transitions.size();
        if (playTogether) {
            for (int i = 0; i < numTransitions; ++i) {
                transitions.get(i).runAnimators();
            }
        } else {
            // 依次播放：前一个子转场结束时启动下一个
            for (int i = 1; i < numTransitions; ++i) {
                Transition2 previous = transitions.get(i - 1);
                final Transition2 next = transitions.get(i);
                previous.addListener(new TransitionListenerAdapter() {
                    @Override
                    public void onTransitionEnd(Transition2 transition) {
                        next.runAnimators();
                        transition.removeListener(this);
                    }
                });
            }
            Transition2 first = transitions.get(0);
            if (first != null) {
                first.runAnimators();
            }
        }
    }

    public int getOrdering() {
        return playTogether ? ORDERING_TOGETHER : ORDERING_SEQUENTIAL;
    }

    public int getTransitionCount() {
        return transitions.size();
    }

    private void addTransition(Transition2 transition) {
        transitions.add(transition);
        // The parent link is set only here, so addTransitionWithTiming and clone are the shown
        // ways to attach a child.
        transition.parent = this;
    }

    public TransitionSet removeTransition(Transition2 transition) {
        transitions.remove(transition);
        // The parent is cleared even if the transition was not in the list.
        transition.parent = null;
        return this;
    }

    @Override
    public TransitionSet clone() {
        TransitionSet atc = (TransitionSet) super.clone();
        // The copy gets its own list of cloned children, each re-parented to the copy through
        // addTransition, so changing the copy's children leaves this set's list untouched.
        atc.transitions = new ArrayList<>();
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            atc.addTransition(transitions.get(i).clone());
        }
        return atc;
    }

    public Transition2 getTransitionAt(int index) {
        // Out-of-range indexes return null rather than throwing.
        if (index < 0 || index >= transitions.size()) {
            return null;
        } else {
            return transitions.get(index);
        }
    }

    @Override
    public void pause(View target) {
        super.pause(target);
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).pause(target);
        }
    }

    public TransitionSet() {
    }

    public TransitionSet(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.TransitionSet);
        // A missing attribute means together; any other invalid value throws through setOrdering.
        int ordering = a.getInt(R.styleable.TransitionSet_transitionOrdering, ORDERING_TOGETHER);
        setOrdering(ordering);
        a.recycle();
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        // A view goes to a child only if both the set and that child accept it, and each capturing
        // child is added to targetedTransitions of the same values object.
        if (isValidTarget(transitionValues.view)) {
            for (Transition2 transition : transitions) {
                if (transition.isValidTarget(transitionValues.view)) {
                    transition.captureStartValues(transitionValues);
                    transitionValues.targetedTransitions.add(transition);
                }
            }
        }
    }

    @Override
    public TransitionSet removeTarget(View target) {
        for (int i = 0; i < transitions.size(); i++) {
            transitions.get(i).removeTarget(target);
        }
        // Children are updated first, then the set itself.
        return (TransitionSet) super.removeTarget(target);
    }

    public TransitionSet addTransitionWithTiming(Transition2 transition) {
        if (transition != null) {
            addTransition(transition);
            // Children inherit the duration only when it is non-negative and the interpolator only
            // when one is set; otherwise they keep their own.
            if (duration >= 0) {
                transition.setDuration(duration);
            }
            if (interpolator != null) {
                transition.setInterpolator(interpolator);
            }
        }
        return this;
    }

    @Override
    public void resume(View target) {
        super.resume(target);
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).resume(target);
        }
    }

    @Override
    public TransitionSet setDuration(long duration) {
        super.setDuration(duration);
        if (this.duration >= 0) {
            // The field initializer for transitions runs only after the superclass constructor, so
            // a call made from that constructor would see null here.
            if (transitions != null) {
                int numTransitions = transitions.size();
                for (int i = 0; i < numTransitions; ++i) {
                    // Example: setDuration(300) gives each current child 300; if the stored
                    // duration is negative after super runs, children keep theirs.
                    transitions.get(i).setDuration(duration);
                }
            }
        }
        return this;
    }

    @Override
    public TransitionSet setStartDelay(long delay) {
        return (TransitionSet) super.setStartDelay(delay);
    }

    @Override
    public TransitionSet removeTarget(int targetId) {
        for (int i = 0; i < transitions.size(); i++) {
            transitions.get(i).removeTarget(targetId);
        }
        return (TransitionSet) super.removeTarget(targetId);
    }

    @Override
    public String toString(String indent) {
        String result = super.toString(indent);
        for (int i = 0; i < transitions.size(); i++) {
            // Each nesting level indents its children two more spaces.
            result += "\n" + transitions.get(i).toString(indent + "  ");
        }
        return result;
    }

    @Override
    public TransitionSet setInterpolator(TimeInterpolator interpolator) {
        super.setInterpolator(interpolator);
        if (this.interpolator != null) {
            if (transitions != null) {
                int numTransitions = transitions.size();
                for (int i = 0; i < numTransitions; ++i) {
                    // Forwards this.interpolator, the value stored by super, rather than the
                    // argument.
                    transitions.get(i).setInterpolator(this.interpolator);
                }
            }
        }
        return this;
    }

    @Override
    public TransitionSet removeTarget(Class targetType) {
        for (int i = 0; i < transitions.size(); i++) {
            transitions.get(i).removeTarget(targetType);
        }
        return (TransitionSet) super.removeTarget(targetType);
    }

    @Override
    public TransitionSet addTarget(View target) {
        for (int i = 0; i < transitions.size(); i++) {
            transitions.get(i).addTarget(target);
        }
        return (TransitionSet) super.addTarget(target);
    }

    @Override
    public TransitionSet removeTarget(String targetName) {
        for (int i = 0; i < transitions.size(); i++) {
            transitions.get(i).removeTarget(targetName);
        }
        return (TransitionSet) super.removeTarget(targetName);
    }

    @Override
    public TransitionSet addTarget(int targetId) {
        for (int i = 0; i < transitions.size(); i++) {
            transitions.get(i).addTarget(targetId);
        }
        return (TransitionSet) super.addTarget(targetId);
    }

    @Override
    public Transition2 excludeTarget(View target, boolean include) {
        for (int i = 0; i < transitions.size(); i++) {
            transitions.get(i).excludeTarget(target, include);
        }
        return super.excludeTarget(target, include);
    }

    @Override
    public TransitionSet addTarget(String targetName) {
        for (int i = 0; i < transitions.size(); i++) {
            transitions.get(i).addTarget(targetName);
        }
        return (TransitionSet) super.addTarget(targetName);
    }

    @Override
    public Transition2 excludeTarget(int targetId, boolean include) {
        for (int i = 0; i < transitions.size(); i++) {
            transitions.get(i).excludeTarget(targetId, include);
        }
        return super.excludeTarget(targetId, include);
    }

    @Override
    public TransitionSet addTarget(Class target) {
        for (int i = 0; i < transitions.size(); i++) {
            transitions.get(i).addTarget(target);
        }
        return (TransitionSet) super.addTarget(target);
    }

    @Override
    public Transition2 excludeTarget(Class type, boolean include) {
        for (int i = 0; i < transitions.size(); i++) {
            transitions.get(i).excludeTarget(type, include);
        }
        return super.excludeTarget(type, include);
    }

    @Override
    public TransitionSet addListener(TransitionListener listener) {
        return (TransitionSet)super.addListener(listener);
    }

    @Override
    public TransitionSet removeListener(TransitionListener listener) {
        return (TransitionSet)super.removeListener(listener);
    }

    @Override
    public Transition2 excludeTarget(String s, boolean include) {
        for (int i = 0; i < transitions.size(); i++) {
            transitions.get(i).excludeTarget(s, include);
        }
        return super.excludeTarget(s, include);
    }


    @Override
    public void capturePropagationValues(TransitionValues transitionValues) {
        // The set captures first, then each child writes into the same values object.
        super.capturePropagationValues(transitionValues);
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).capturePropagationValues(transitionValues);
        }
    }

    @Override
    public TransitionSet setPathMotion(PathMotion pathMotion) {
        super.setPathMotion(pathMotion);
        for (int i = 0; i < transitions.size(); i++) {
            transitions.get(i).setPathMotion(pathMotion);
        }
        return this;
    }

    @Override
    public TransitionSet setSceneRoot(ViewGroup sceneRoot) {
        super.setSceneRoot(sceneRoot);
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).setSceneRoot(sceneRoot);
        }
        return this;
    }

    @Override
    public void createAnimators(ViewGroup sceneRoot, ViewRegistry startValues,
                  ViewRegistry endValues, ArrayList<TransitionValues> startValuesList,
                  ArrayList<TransitionValues> endValuesList) {
        long startDelay = getStartDelay();
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            Transition2 child = transitions.get(i);
            // The set's delay goes to children that start immediately: all of them when together,
            // only the first in sequence, since later ones wait for the previous end. Example: set
            // delay 100 and child delay 50 give 150; child delay 0 gives 100.
            if (startDelay > 0 && (playTogether || i == 0)) {
                long childStartDelay = child.getStartDelay();
                if (childStartDelay > 0) {
                    child.setStartDelay(childStartDelay + startDelay);
                } else {
                    child.setStartDelay(startDelay);
                }
            }
            // Every child receives the same start and end registries and value lists.
            child.createAnimators(sceneRoot, startValues, endValues, startValuesList, endValuesList);
        }
    }

    @Override
    public void setCanRemoveViews(boolean canRemoveViews) {
        super.setCanRemoveViews(canRemoveViews);
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).setCanRemoveViews(canRemoveViews);
        }
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        if (isValidTarget(transitionValues.view)) {
            for (Transition2 transition : transitions) {
                if (transition.isValidTarget(transitionValues.view)) {
                    transition.captureEndValues(transitionValues);
                    transitionValues.targetedTransitions.add(transition);
                }
            }
        }
    }

    @Override
    public TransitionSet setPropagation(TransitionPropagation transitionPropagation) {
        super.setPropagation(transitionPropagation);
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).setPropagation(transitionPropagation);
        }
        return this;
    }

    @Override
    public TransitionSet setEpicenterCallback(EpicenterCallback epicenterCallback) {
        super.setEpicenterCallback(epicenterCallback);
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).setEpicenterCallback(epicenterCallback);
        }
        return this;
    }

}
