/*
 * Binds the interior detail screen to its view model. Each of fourteen LiveData values is observed
 * under its own local field id, and a change marks one bit in mDirtyFlags; executeBindings later
 * reads the flagged values and writes formatted text or visibility into the matching views.
 * Setting the view model or invalidating marks every group at once, which also re-registers all
 * observers. An included submit-button binding is kept in step by forwarding invalidation,
 * lifecycle owner, pending checks and execution to it, and the click handler is attached as soon
 * as it is set rather than during a binding pass.
 */
package com.garretro.hm.hmyouzhu.databinding;

import android.support.v4.media.CommonHelpers;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.garretro.hm.hmyouzhu.BR;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.VisibilityClickListener;
import com.garretro.hm.hmyouzhu.ui.person.viewmodel.InteriorDetailViewModel;

import java.util.ArrayList;

import app.util3.NumberFormatter;

public class InteriorDetailActivityBindingImpl extends InteriorDetailActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 25 is the slot count for the whole layout; the include entry says the root (slot 0) contains
    // the submit-button layout, whose binding object lands in slot 17.
    sIncludes = new ViewDataBinding.IncludedLayouts(25);
    sIncludes.setIncludes(0, 
            new String[] {"layout_button_submit_yellow"},
            new int[] {17},
            new int[] {R.layout.layout_button_submit_yellow});
    // Views with ids but no expressions take slots 18 to 24, after the expression-bound views in
    // slots 1 to 16 and the include in slot 17.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_content, 18);
    sViewsWithIds.put(R.id.vp_detail, 19);
    sViewsWithIds.put(R.id.stat_holder, 20);
    sViewsWithIds.put(R.id.iv_back, 21);
    sViewsWithIds.put(R.id.ll_remark, 22);
    sViewsWithIds.put(R.id.tv_measure_date_title, 23);
    sViewsWithIds.put(R.id.tv_start_date_title, 24);
  }
  // views
  @Nullable
  private final LayoutButtonSubmitYellowBinding mboundView10;
  /**
   * Field names do not follow slot numbers; each field below is filled in the constructor from a
   * different array slot, so match fields to views by the constructor, not by the name.
   */
  @NonNull
  private final FrameLayout mboundView1;
  @NonNull
  private final TextView mboundView11;
  @NonNull
  private final TextView mboundView12;
  @NonNull
  private final TextView mboundView13;
  @NonNull
  private final TextView mboundView14;
  @NonNull
  private final TextView mboundView15;
  @NonNull
  private final TextView mboundView16;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final TextView mboundView6;
  @NonNull
  private final TextView mboundView7;
  @NonNull
  private final TextView mboundView9;
  @NonNull
  private final TextView mboundView3;

  public InteriorDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and fills a 25-entry array, resolving each slot
    // from view tags, the id table and the include table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  /**
   * The casts rely on the slot layout from mapBindings: slots 3, 5 and 8 go to the super
   * constructor as the measurement-value, budget and area texts, and slots 18 to 24 are the
   * id-only views.
   */
  private InteriorDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 14 is the number of local field ids, one per observed LiveData; it must match ids 0 to 13
    // used by onFieldChange and by each updateLiveDataRegistration call.
    super(bindingComponent, root, 14
        , (ConstraintLayout) bindings[18]
        , (ImageView) bindings[21]
        , (LinearLayout) bindings[22]
        , (View) bindings[20]
        , (TextView) bindings[8]
        , (TextView) bindings[5]
        , (TextView) bindings[23]
        , (TextView) bindings[3]
        , (TextView) bindings[24]
        , (ViewPager) bindings[19]
        );
    // The include slot holds the child binding object, not a view; setContainedBinding links the
    // child back to this binding, so a rebind the child requests is scheduled through the parent.
    this.mboundView10 = (LayoutButtonSubmitYellowBinding) bindings[17];
    setContainedBinding(this.mboundView10);
    this.mboundView1 = (FrameLayout) bindings[1];
    // Clearing each bound view's tag removes the binding marker that mapBindings relied on, which
    // frees the tag for other use.
    this.mboundView1.setTag(null);
    this.mboundView11 = (TextView) bindings[10];
    this.mboundView11.setTag(null);
    this.mboundView12 = (TextView) bindings[11];
    this.mboundView12.setTag(null);
    this.mboundView13 = (TextView) bindings[12];
    this.mboundView13.setTag(null);
    this.mboundView14 = (TextView) bindings[13];
    this.mboundView14.setTag(null);
    this.mboundView15 = (TextView) bindings[14];
    this.mboundView15.setTag(null);
    this.mboundView16 = (TextView) bindings[15];
    this.mboundView16.setTag(null);
    this.mboundView2 = (TextView) bindings[16];
    this.mboundView2.setTag(null);
    this.mboundView4 = (TextView) bindings[2];
    this.mboundView4.setTag(null);
    this.mboundView6 = (TextView) bindings[4];
    this.mboundView6.setTag(null);
    this.mboundView7 = (TextView) bindings[6];
    this.mboundView7.setTag(null);
    this.mboundView9 = (TextView) bindings[7];
    this.mboundView9.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.mboundView3 = (TextView) bindings[9];
    this.mboundView3.setTag(null);
    this.tvArea.setTag(null);
    this.tvBudget.setTag(null);
    this.tvMeasureDateValue.setTag(null);
    // setRootTag lets DataBindingUtil.getBinding find this binding from the root view;
    // invalidateAll then schedules the first full pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10000 is the full-invalidation bit. Every per-view mask in executeBindings includes
        // it, so the next pass recomputes and writes all views.
        mDirtyFlags = 0x10000L;
    }
    // The included binding is invalidated too, so its views are redrawn when executeBindingsOn
    // runs at the end of the pass.
    mboundView10.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts as pending here, even when this binding's own
    // flags are clear.
    if (mboundView10.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // variable ids: 3 is the view model, 2 the handler
    if (3 == variableId) {
      setViewModel((InteriorDetailViewModel) variable);
    }
    else if (2 == variableId) {
      // Listeners are attached right away rather than in executeBindings, so each call replaces
      // the listener on the included button and on the two views found by id.
      this.handler = (VisibilityClickListener) variable;
      // The included submit button, the back icon and the exchange label call the handler.
      this.mboundView10.setListener(this.handler);
      getRoot().findViewById(R.id.iv_back).setOnClickListener(this.handler);
      getRoot().findViewById(R.id.tv_exchange).setOnClickListener(this.handler);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable InteriorDetailViewModel ViewModel) {
    // Bit 0x4000 marks the view model as changed. Like 0x10000 it is part of every per-field mask,
    // so the next pass fetches fresh LiveData from the new model and re-registers observers, which
    // drops those of the old model.
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4000L;
    }
    // Property id 3 is the same id that setVariable uses for the view model, so observers of this
    // binding learn that the value changed.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner, so any LiveData it observes follows the same
    // lifecycle.
    mboundView10.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id each LiveData was registered under in executeBindings. Each cast
    // relies on that pairing, so these cases and the registration ids must stay in step.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPriceLiveData((MutableLiveData<Double>) object, fieldId);
      case 1 :
        return onChangeViewModelPhoneLiveData((MutableLiveData<String>) object, fieldId);
      case 2 :
        return onChangeViewModelSizeLiveData((MutableLiveData<Double>) object, fieldId);
      case 3 :
        return onChangeViewModelDescLiveData((MutableLiveData<String>) object, fieldId);
      case 4 :
        return onChangeViewModelStyleLiveData((MutableLiveData<String>) object, fieldId);
      case 5 :
        return onChangeViewModelBudgetLiveData((MutableLiveData<String>) object, fieldId);
      case 6 :
        return onChangeViewModelTimeLiveData((MutableLiveData<String>) object, fieldId);
      case 7 :
        return onChangeViewModelTypeLiveData((MutableLiveData<String>) object, fieldId);
      case 8 :
        return onChangeViewModelRoomLiveData((MutableLiveData<String>) object, fieldId);
      case 9 :
        return onChangeViewModelFlagLiveData((MutableLiveData<Boolean>) object, fieldId);
      case 10 :
        return onChangeViewModelRemarkLiveData((MutableLiveData<String>) object, fieldId);
      case 11 :
        return onChangeViewModelNameLiveData((MutableLiveData<String>) object, fieldId);
      case 12 :
        return onChangeViewModelAddressLiveData((MutableLiveData<String>) object, fieldId);
      case 13 :
        return onChangeViewModelAreaLiveData((MutableLiveData<String>) object, fieldId);
    }
    // Unknown ids report no change, so no rebind is scheduled.
    return false;
  }
  /**
   * Each handler below sets bit 1 << localFieldId. For example, id 5 (budget) sets 0x20 and id 13
   * (area) sets 0x2000; any fieldId other than BR._all is ignored.
   */
  private boolean onChangeViewModelPriceLiveData(MutableLiveData<Double> ViewModelPriceLiveData, int fieldId) {
    // LiveData changes arrive as whole-object notifications. Marking bit 0x1 and returning true
    // makes the framework schedule a rebind that refreshes only the price text.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPhoneLiveData(MutableLiveData<String> ViewModelPhoneLiveData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSizeLiveData(MutableLiveData<Double> ViewModelSizeLiveData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDescLiveData(MutableLiveData<String> ViewModelDescLiveData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelStyleLiveData(MutableLiveData<String> ViewModelStyleLiveData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBudgetLiveData(MutableLiveData<String> ViewModelBudgetLiveData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTimeLiveData(MutableLiveData<String> ViewModelTimeLiveData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTypeLiveData(MutableLiveData<String> ViewModelTypeLiveData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRoomLiveData(MutableLiveData<String> ViewModelRoomLiveData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelFlagLiveData(MutableLiveData<Boolean> ViewModelFlagLiveData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRemarkLiveData(MutableLiveData<String> ViewModelRemarkLiveData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNameLiveData(MutableLiveData<String> ViewModelNameLiveData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAddressLiveData(MutableLiveData<String> ViewModelAddressLiveData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAreaLiveData(MutableLiveData<String> ViewModelAreaLiveData, int fieldId) {
    // Area changes set 0x2000, which executeBindings tests through mask 0x16000 to refresh only
    // mboundView2.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock, so a LiveData change that arrives while views
    // are being written marks a fresh pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The view model is read once into a local, so one pass uses one model even if setViewModel
    // runs meanwhile.
    InteriorDetailViewModel viewModel = this.viewModel;
    // Every derived value starts at null, false or 0, which is what a view receives when the view
    // model or its LiveData is null.
    MutableLiveData<Double> viewModelPriceLiveData = null;
    Double viewModelPriceLiveDataGetValue = null;
    String priceStringLiveDataWithUnit = null;
    MutableLiveData<String> viewModelPhoneLiveData = null;
    String viewModelPhoneLiveDataGetValue = null;
    MutableLiveData<Double> viewModelSizeLiveData = null;
    Double viewModelSizeLiveDataGetValue = null;
    String sizeText = null;
    String stringRemarkPoint = null;
    MutableLiveData<String> viewModelDescLiveData = null;
    String viewModelDescLiveDataGetValue = null;
    boolean viewModelDescLiveDataGetValueEqualsHidden = false;
    int viewModelDescVisibility = 0;
    MutableLiveData<String> viewModelStyleLiveData = null;
    String viewModelStyleLiveDataGetValue = null;
    MutableLiveData<String> viewModelBudgetLiveData = null;
    String viewModelBudgetLiveDataGetValue = null;
    ArrayList<String> viewModelImageList = null;
    int viewModelImageListSize = 0;
    boolean viewModelImageListEmpty = false;
    int viewModelImageListVisibility = 0;
    MutableLiveData<String> viewModelTimeLiveData = null;
    String viewModelTimeLiveDataGetValue = null;
    MutableLiveData<String> viewModelTypeLiveData = null;
    String viewModelTypeLiveDataGetValue = null;
    MutableLiveData<String> viewModelRoomLiveData = null;
    String viewModelRoomLiveDataGetValue = null;
    MutableLiveData<Boolean> viewModelFlagLiveData = null;
    Boolean viewModelFlagLiveDataGetValue = null;
    boolean viewModelFlagLiveDataGetValueUnbox = false;
    String hasText = null;
    MutableLiveData<String> viewModelRemarkLiveData = null;
    String viewModelRemarkLiveDataGetValue = null;
    MutableLiveData<String> viewModelNameLiveData = null;
    String viewModelNameLiveDataGetValue = null;
    MutableLiveData<String> viewModelAddressLiveData = null;
    String viewModelAddressLiveDataGetValue = null;
    MutableLiveData<String> viewModelAreaLiveData = null;
    String viewModelAreaLiveDataGetValue = null;

    // 0x17fff covers bits 0x1 through 0x4000 and 0x10000. When none of them is set there is
    // nothing to recompute, and only the included binding runs.
    if ((dirtyFlags & 0x17fffL) != 0) {
        // Each mask pairs one field bit with 0x14000 (view model or full invalidation). For
        // example, a price update leaves dirtyFlags at 0x1, which matches 0x14001 but no other
        // field block.
        if ((dirtyFlags & 0x14001L) != 0) {
                if (viewModel != null) {
                    viewModelPriceLiveData = viewModel.getPriceLiveData();
                }
                // Registering under id 0 routes later price changes to onFieldChange case 0; when
                // the model is null the LiveData is null, and the registration for id 0 is
                // dropped.
                updateLiveDataRegistration(0, viewModelPriceLiveData);

                if (viewModelPriceLiveData != null) {
                    // The value stays null when the model or its LiveData is missing, and it is
                    // passed to the formatter as it is.
                    viewModelPriceLiveDataGetValue = viewModelPriceLiveData.getValue();
                }
                // formatted value followed by the square metre unit
                priceStringLiveDataWithUnit = CommonHelpers.newBuilder(NumberFormatter.format(viewModelPriceLiveDataGetValue))
                        .append(mboundView13.getResources().getString(R.string.m2)).toString();
        }
        // Phone, style, budget, time, type, room, remark and name follow the same fetch, register
        // and read steps, and their raw strings reach the views with no formatting.
        if ((dirtyFlags & 0x14002L) != 0) {
                if (viewModel != null) {
                    viewModelPhoneLiveData = viewModel.getPhoneLiveData();
                }
                updateLiveDataRegistration(1, viewModelPhoneLiveData);

                if (viewModelPhoneLiveData != null) {
                    viewModelPhoneLiveDataGetValue = viewModelPhoneLiveData.getValue();
                }
        }
        // The size bit 0x4 also drives the point text that is written into tvMeasureDateValue at
        // the end of the method.
        if ((dirtyFlags & 0x14004L) != 0) {
                if (viewModel != null) {
                    viewModelSizeLiveData = viewModel.getSizeLiveData();
                }
                updateLiveDataRegistration(2, viewModelSizeLiveData);

                if (viewModelSizeLiveData != null) {
                    viewModelSizeLiveDataGetValue = viewModelSizeLiveData.getValue();
                }
                // The formatted size sits between the point_exchange and point strings: if the
                // size formats as "12", the text is the first string, then "12", then the second.
                sizeText = NumberFormatter.format(viewModelSizeLiveDataGetValue);

                stringRemarkPoint = CommonHelpers.newBuilder(tvMeasureDateValue.getResources().getString(R.string.point_exchange) + sizeText)
                        .append(tvMeasureDateValue.getResources().getString(R.string.point)).toString();
        }
        if ((dirtyFlags & 0x14008L) != 0) {
                if (viewModel != null) {
                    viewModelDescLiveData = viewModel.getDescLiveData();
                }
                updateLiveDataRegistration(3, viewModelDescLiveData);

                if (viewModelDescLiveData != null) {
                    viewModelDescLiveDataGetValue = viewModelDescLiveData.getValue();
                }

                // The description counts as hidden only when it equals the R.string.hidden
                // resource text; a null description is treated as not hidden.
                viewModelDescLiveDataGetValueEqualsHidden = (viewModelDescLiveDataGetValue != null) ? (viewModelDescLiveDataGetValue.equals(tvArea.getResources().getString(R.string.hidden))) : (false);
            if((dirtyFlags & 0x14008L) != 0) {
                if(viewModelDescLiveDataGetValueEqualsHidden) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

                // tvArea is shown only for the hidden description and is gone otherwise, including
                // when the description is null.
                viewModelDescVisibility = (viewModelDescLiveDataGetValueEqualsHidden) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x14010L) != 0) {
                if (viewModel != null) {
                    viewModelStyleLiveData = viewModel.getStyleLiveData();
                }
                updateLiveDataRegistration(4, viewModelStyleLiveData);

                if (viewModelStyleLiveData != null) {
                    viewModelStyleLiveDataGetValue = viewModelStyleLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x14020L) != 0) {
                if (viewModel != null) {
                    viewModelBudgetLiveData = viewModel.getBudgetLiveData();
                }
                updateLiveDataRegistration(5, viewModelBudgetLiveData);

                if (viewModelBudgetLiveData != null) {
                    viewModelBudgetLiveDataGetValue = viewModelBudgetLiveData.getValue();
                }
        }
        // The image list is a plain list, not LiveData, so it is read only when the view model is
        // set or everything is invalidated; changing the list alone triggers no pass.
        if ((dirtyFlags & 0x14000L) != 0) {
                if (viewModel != null) {
                    viewModelImageList = viewModel.getImageList();
                }
                if (viewModelImageList != null) {
                    viewModelImageListSize = viewModelImageList.size();
                }

                // A null image list leaves the size at 0, so it counts as empty.
                viewModelImageListEmpty = viewModelImageListSize == 0;
            if((dirtyFlags & 0x14000L) != 0) {
                if(viewModelImageListEmpty) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }

                // the frame is shown only when there are no images
                viewModelImageListVisibility = (viewModelImageListEmpty) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x14040L) != 0) {
                if (viewModel != null) {
                    viewModelTimeLiveData = viewModel.getTimeLiveData();
                }
                updateLiveDataRegistration(6, viewModelTimeLiveData);

                if (viewModelTimeLiveData != null) {
                    viewModelTimeLiveDataGetValue = viewModelTimeLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x14080L) != 0) {
                if (viewModel != null) {
                    viewModelTypeLiveData = viewModel.getTypeLiveData();
                }
                updateLiveDataRegistration(7, viewModelTypeLiveData);

                if (viewModelTypeLiveData != null) {
                    viewModelTypeLiveDataGetValue = viewModelTypeLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x14100L) != 0) {
                if (viewModel != null) {
                    viewModelRoomLiveData = viewModel.getRoomLiveData();
                }
                updateLiveDataRegistration(8, viewModelRoomLiveData);

                if (viewModelRoomLiveData != null) {
                    viewModelRoomLiveDataGetValue = viewModelRoomLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x14200L) != 0) {
                if (viewModel != null) {
                    viewModelFlagLiveData = viewModel.getFlagLiveData();
                }
                updateLiveDataRegistration(9, viewModelFlagLiveData);

                if (viewModelFlagLiveData != null) {
                    viewModelFlagLiveDataGetValue = viewModelFlagLiveData.getValue();
                }

                // safeUnbox turns a null flag into false, so a missing value shows the hasnot
                // string in mboundView15, and true shows the has string.
                viewModelFlagLiveDataGetValueUnbox = safeUnbox(viewModelFlagLiveDataGetValue);
            if((dirtyFlags & 0x14200L) != 0) {
                if(viewModelFlagLiveDataGetValueUnbox) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

                hasText = (viewModelFlagLiveDataGetValueUnbox) ? (mboundView15.getResources().getString(R.string.has)) : (mboundView15.getResources().getString(R.string.hasnot));
        }
        if ((dirtyFlags & 0x14400L) != 0) {
                if (viewModel != null) {
                    viewModelRemarkLiveData = viewModel.getRemarkLiveData();
                }
                updateLiveDataRegistration(10, viewModelRemarkLiveData);

                if (viewModelRemarkLiveData != null) {
                    viewModelRemarkLiveDataGetValue = viewModelRemarkLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x14800L) != 0) {
                if (viewModel != null) {
                    viewModelNameLiveData = viewModel.getNameLiveData();
                }
                updateLiveDataRegistration(11, viewModelNameLiveData);

                if (viewModelNameLiveData != null) {
                    viewModelNameLiveDataGetValue = viewModelNameLiveData.getValue();
                }
        }
        // The address block is keyed to bit 0x1000 (id 12) and the area block to 0x2000 (id 13);
        // their masks 0x15000 and 0x16000 still each include 0x14000.
        if ((dirtyFlags & 0x15000L) != 0) {
                if (viewModel != null) {
                    viewModelAddressLiveData = viewModel.getAddressLiveData();
                }
                updateLiveDataRegistration(12, viewModelAddressLiveData);

                if (viewModelAddressLiveData != null) {
                    viewModelAddressLiveDataGetValue = viewModelAddressLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x16000L) != 0) {
                if (viewModel != null) {
                    viewModelAreaLiveData = viewModel.getAreaLiveData();
                }
                updateLiveDataRegistration(13, viewModelAreaLiveData);

                if (viewModelAreaLiveData != null) {
                    viewModelAreaLiveDataGetValue = viewModelAreaLiveData.getValue();
                }
        }
    }
    // Views are written only for the groups flagged in this pass, using the values computed above;
    // a group that is not flagged keeps its current text.
    if ((dirtyFlags & 0x14000L) != 0) {
        this.mboundView1.setVisibility(viewModelImageListVisibility);
    }
    if ((dirtyFlags & 0x15000L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView11, viewModelAddressLiveDataGetValue);
    }
    if ((dirtyFlags & 0x14080L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView12, viewModelTypeLiveDataGetValue);
    }
    if ((dirtyFlags & 0x14001L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView13, priceStringLiveDataWithUnit);
    }
    if ((dirtyFlags & 0x14002L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView14, viewModelPhoneLiveDataGetValue);
    }
    if ((dirtyFlags & 0x14200L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView15, hasText);
    }
    if ((dirtyFlags & 0x14800L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView16, viewModelNameLiveDataGetValue);
    }
    // The area LiveData feeds mboundView2, while tvArea's visibility follows the description,
    // which is handled below.
    if ((dirtyFlags & 0x16000L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView2, viewModelAreaLiveDataGetValue);
    }
    if ((dirtyFlags & 0x14010L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView4, viewModelStyleLiveDataGetValue);
    }
    if ((dirtyFlags & 0x14020L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView6, viewModelBudgetLiveDataGetValue);
    }
    if ((dirtyFlags & 0x14040L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView7, viewModelTimeLiveDataGetValue);
    }
    // The description text and tvArea's visibility share one mask, so both change together when
    // the description updates.
    if ((dirtyFlags & 0x14008L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView9, viewModelDescLiveDataGetValue);
        this.tvArea.setVisibility(viewModelDescVisibility);
    }
    if ((dirtyFlags & 0x14400L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView3, viewModelRemarkLiveDataGetValue);
    }
    // tvBudget shows the room value; the budget value goes to mboundView6 in the earlier block.
    if ((dirtyFlags & 0x14100L) != 0) {
        TextViewBindingAdapter.setText(this.tvBudget, viewModelRoomLiveDataGetValue);
    }
    if ((dirtyFlags & 0x14004L) != 0) {
        // tvMeasureDateValue receives the size-based point text built above.
        TextViewBindingAdapter.setText(this.tvMeasureDateValue, stringRemarkPoint);
    }
    // Runs the included submit-button binding's pending work as the last step of every pass, even
    // when no field of this binding changed.
    executeBindingsOn(mboundView10);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
