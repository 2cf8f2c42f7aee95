/*
 * Implements the indicator-and-pager binding. The constructor locates the root and the two
 * id-tagged views, and the dirty-flag methods let the binding framework schedule passes. No
 * expression writes to any view, so a pass only clears the flags.
 */
package com.garretro.hm.hmyouzhu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.VisibilityClickListener;
import com.garretro.hm.hmyouzhu.ui.person.viewmodel.InteriorViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class InteriorActivityBindingImpl extends InteriorActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root, so
    // the constructor reads the indicator from slot 1 and the pager from slot 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.magic_indicator, 1);
    sViewsWithIds.put(R.id.vp, 2);
  }

  public InteriorActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private InteriorActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields are passed because this binding observes no LiveData or observable, which
    // matches onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (MagicIndicator) bindings[1]
        , (ViewPager) bindings[2]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the only flag this class sets; any nonzero value makes hasPendingBindings report
        // true until executeBindings runs.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // variable ids: 3 is the view model, 2 the handler
    if (3 == variableId) {
      setViewModel((InteriorViewModel) variable);
    }
    else if (2 == variableId) {
      // The handler is only stored; setting it requests no rebind.
      this.handler = (VisibilityClickListener) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  // the view model is not bound to any view of this layout
  @Override
  public void setViewModel(@Nullable InteriorViewModel ViewModel) {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
