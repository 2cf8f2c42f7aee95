/*
 * Binds a search screen to a SearchAddressViewModel. The EditText shows keywordLiveData and writes
 * typed text back into it, and the RecyclerView is shown only while the results list has entries.
 * Setters and observable callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits and updates just the affected views. The keyword LiveData and the
 * results ObservableArrayList are tracked under local field ids 0 and 1.
 */
package com.garretro.hm.hmyouzhu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.VisibilityClickListener;
import com.garretro.hm.hmyouzhu.ui.address.viewmodel.SearchAddressViewModel;

import poi.SearchItem;

public class SearchAddressActivityBindingImpl extends SearchAddressActivityBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; the clear icon is located by its id and placed in binding
        // slot 3.
        sIncludes=null;
        sViewsWithIds=new SparseIntArray();
        sViewsWithIds.put(R.id.iv_clear, 3);
    }
    // views
    @NonNull
    private final EditText searchInput;
    // Inverse Binding Event Handlers
    private InverseBindingListener textFieldandroidTextAttrChanged =new InverseBindingListener() {
        @Override
        public void onChange() {
            //textFieldandroidTextAttrChanged is of UI type: android.widget.EditText
            String extractedTxt = TextViewBindingAdapter.getTextString(searchInput);
            // pushes the typed text back into viewModel.keywordLiveData
            SearchAddressViewModel viewModelObj = viewModel;
           // If the view model or its keyword LiveData is null, the typed text is simply dropped.
           boolean viewModelAndViewModelKeywordLiveDataValue  = (viewModelObj!= null);
               MutableLiveData<String> viewModelKeywordLiveData = null;
            if (viewModelAndViewModelKeywordLiveDataValue) {
                viewModelKeywordLiveData = viewModelObj.getKeywordLiveData();
                viewModelAndViewModelKeywordLiveDataValue = viewModelKeywordLiveData != null;
            }
            if(viewModelAndViewModelKeywordLiveDataValue) {
                // Setting the LiveData triggers onChangeViewModelKeywordLiveData and a rebind that
                // writes the same text back. The binding adapter's setText leaves identical text
                // alone, so the round trip ends there.
                viewModelKeywordLiveData.setValue(extractedTxt);
            }
        }
    };
    /**
     * Bits of pending work: 0x1 keyword, 0x2 results, 0x4 view model, 0x10 full invalidation; the
     * all-ones start value is replaced by 0x10 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public SearchAddressActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,@NonNull View root){
        // Four slots: root layout, search field, RecyclerView and the clear icon.
        this(bindingComponent,root,mapBindings(bindingComponent,root,4,sIncludes,sViewsWithIds));
    }

    private SearchAddressActivityBindingImpl(DataBindingComponent bindingComponent,View root,Object[] bindings){
        // 2 is the number of observed fields; the clear icon and the list go to the base
        // constructor.
        super(bindingComponent,root,2
        ,(ImageView) bindings[3]
        ,(RecyclerView) bindings[2]
        );

        ((LinearLayout) bindings[0]).setTag(null);
        this.searchInput=(EditText)bindings[1];
        this.searchInput.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll(){
        synchronized (this){
            // Only 0x10 is set, yet every mask in executeBindings includes it, and this bit alone
            // installs the text watcher.
            mDirtyFlags=0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings(){
        synchronized (this){
            if(mDirtyFlags !=0){
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the view model id and 2 the click handler. The handler is only stored, marking
        // nothing dirty, since no binding here reads it.
        if (3==variableId) {
            setViewModel((SearchAddressViewModel) variable);
        }
        else if (2==variableId) {
            this.clickHandler=(VisibilityClickListener) variable;
        } else variableSet=false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId){
        // Ids match the registration slots used in executeBindings: 0 keyword, 1 results.
        switch(localFieldId){
            case 0:
                return onChangeViewModelKeywordLiveData((MutableLiveData<String> )object,fieldId);
            case 1:
                return onChangeViewModelResults((ObservableArrayList<SearchItem> )object,fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelKeywordLiveData(MutableLiveData<String> ViewModelKeywordLiveData,int fieldId){
        if(fieldId==com.garretro.hm.hmyouzhu.BR._all){
            synchronized(this){
                mDirtyFlags |=0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelResults(ObservableArrayList<SearchItem> ViewModelResults,int fieldId){
        // A whole-object change marks the results dirty, so the RecyclerView's visibility is
        // recomputed.
        if(fieldId==com.garretro.hm.hmyouzhu.BR._all){
            synchronized(this){
                mDirtyFlags |=0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SearchAddressViewModel ViewModel){
        this.viewModel=ViewModel;
        synchronized(this){
            // 0x4 is in masks 0x15 and 0x16, so both the keyword and the results are re-read for
            // the new view model.
            mDirtyFlags |=4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes during this pass schedule another one.
        synchronized(this){
            dirtyFlags=mDirtyFlags;
            mDirtyFlags=0;
        }
        String viewModelKeywordLiveDataGetValue=null;
        SearchAddressViewModel viewModel=this.viewModel;
        MutableLiveData<String> viewModelKeywordLiveData=null;
        int viewModelResultsSizeGreaterThan0Int0View8 =0;
        boolean viewModelResultsSizeGreaterThan0=false;
        ObservableArrayList<SearchItem> viewModelResults=null;
        if((dirtyFlags &0x17L)!=0){
            if((dirtyFlags &0x15L)!=0){
                if(viewModel!=null){
                    viewModelKeywordLiveData=viewModel.getKeywordLiveData();
                }
                // Moves the slot-0 observer to the current keyword LiveData; with no view model
                // nothing is observed and the field text is set to null.
                updateLiveDataRegistration(0,viewModelKeywordLiveData);
                if(viewModelKeywordLiveData!=null){
                    viewModelKeywordLiveDataGetValue=viewModelKeywordLiveData.getValue();
                }
            }
            if((dirtyFlags &0x16L)!=0){
                if(viewModel!=null){
                    viewModelResults=viewModel.getResults();
                }
                updateRegistration(1,viewModelResults);
                // A null list counts as empty, as does size 0.
                viewModelResultsSizeGreaterThan0=viewModelResults !=null?(((int)(viewModelResults.size()))>0):false;
                if((dirtyFlags &0x16L)!=0){
                    if(viewModelResultsSizeGreaterThan0){
                        dirtyFlags |=0x20L;
                    }else{
                        dirtyFlags |=0x40L;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE: three results show the list, while an
                // empty or null list hides it.
                viewModelResultsSizeGreaterThan0Int0View8 =viewModelResultsSizeGreaterThan0?0:8;
            }
        }
        if((dirtyFlags &0x15L)!=0){
            TextViewBindingAdapter.setText(this.searchInput,viewModelKeywordLiveDataGetValue);
        }
        if((dirtyFlags &0x10L)!=0){
            // The watcher is attached only on a full invalidation, which the constructor triggers,
            // so later passes do not add it again.
            TextViewBindingAdapter.setTextWatcher(this.searchInput,(TextViewBindingAdapter.BeforeTextChanged)null,(TextViewBindingAdapter.OnTextChanged) null,(TextViewBindingAdapter.AfterTextChanged)null,textFieldandroidTextAttrChanged);
        }
        if((dirtyFlags &0x16L)!=0){
            this.recyclerView.setVisibility(viewModelResultsSizeGreaterThan0Int0View8);
        }
    }

}
