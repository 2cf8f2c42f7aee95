/*
 * Builds the four Animation objects used for fragment enter, exit, pop-enter and pop-exit from a
 * FragmentAnimator. Wherever the animator reports resource id 0, a placeholder from AnimRes is
 * used instead. It also lazily creates a reusable no-animation loaded from AnimRes and a bare
 * Animation that transforms nothing. For a child fragment shown in a ViewPager, it supplies an
 * exit animation that lasts as long as the configured exit.
 */
package app.fragment;

import app.ui.resource.AnimRes;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renvafen.fragmentation.anim.FragmentAnimator;

public final class FragmentAnimatorHelper {

    private Animation noAnimation;
    private Animation emptyAnimation;
    private Context context;
    private FragmentAnimator animator;

    /**
     * These fields are filled once in the constructor and are never null afterwards.
     */
    public Animation enterAnim, exitAnim, popEnterAnim, popExitAnim;

    public FragmentAnimatorHelper(Context context, FragmentAnimator animator) {
        this.context = context;
        this.animator = animator;

        // 0 is not a valid resource id, so loading it directly would fail.
        if (animator.getEnter() == 0) { //默认情况下不实现默认enter-animation
            enterAnim = AnimationUtils.loadAnimation(context, AnimRes.no_anim);
        } else {
            enterAnim = AnimationUtils.loadAnimation(context, animator.getEnter());
        }

        if (animator.getExit() == 0) {  //默认情况下不实现默认exit-animation
            exitAnim = AnimationUtils.loadAnimation(context, AnimRes.no_anim);
        } else {
            exitAnim = AnimationUtils.loadAnimation(context, animator.getExit());
        }

        if (animator.getPopEnter() == 0) {  //默认情况下不实现默认pop-animation
            popEnterAnim = AnimationUtils.loadAnimation(context, AnimRes.no_anim);
        } else {
            popEnterAnim = AnimationUtils.loadAnimation(context, animator.getPopEnter());
        }

        if (animator.getPopExit() == 0) {  //默认情况下不实现默认pop-animation
            // Unlike the other three slots, pop-exit falls back to a separate pop_exit_no_anim
            // resource.
            popExitAnim = AnimationUtils.loadAnimation(context, AnimRes.pop_exit_no_anim);
        } else {
            popExitAnim = AnimationUtils.loadAnimation(context, animator.getPopExit());
        }
    }

    public Animation getNoAnimation() {
        // Loaded on the first call and returned again on every later call.
        if (noAnimation == null) {
            noAnimation = AnimationUtils.loadAnimation(context, AnimRes.no_anim);
        }
        return noAnimation;
    }

    public Animation getEmptyAnimation() {
        if (emptyAnimation == null) {
            // An anonymous subclass that does not override applyTransformation, so it changes
            // nothing on the view.
            emptyAnimation = new Animation() {
            };
        }
        return emptyAnimation;
    }

    @Nullable
    public Animation createChildAnimation(Fragment mFragment, boolean enter) {
        // Applies only when the fragment is leaving, its tag has the prefix that ViewPager
        // fragment adapters assign, and it currently has a visible hint. In that case it returns a
        // do-nothing animation with exitAnim's duration, so the child stays on screen for as long
        // as the parent's exit takes. Otherwise it returns null.
        if (!enter
                && mFragment.getTag() != null
                && mFragment.getTag().startsWith("android:switcher:")
                && mFragment.getUserVisibleHint() // ViewPager中显示的Fragment
                ) {
            Animation anim = new Animation() {
            };
            anim.setDuration(exitAnim.getDuration());
            return anim;
        }
        return null;
    }
}
