/*
 * Binds one published-item row by filling an eight-slot view array with the root layout, a state
 * text view and six text views, and tracking what needs refreshing in a long of dirty bits.
 * Setters and observable-field callbacks OR bits into that long and ask for a rebind.
 * executeBindings takes and clears the bits under the lock, then writes text, a background and the
 * root click listener for each bit it finds. A click on the root goes through an
 * IndexClickListener back into onItemClick, which passes the view and the current item to the
 * click handler.
 */
package com.garretro.hm.hmyouzhu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.person.viewmodel.PublishItem;

import app.listener.IndexClickListener;

import action.ViewClickListener;

public class ItemPublishBindingImpl extends ItemPublishBinding implements IndexClickListener.ItemClickCallback {

    /**
     * Bit layout: 1 to 128 are the eight observable fields in local-field order, 256 is the view
     * model, 512 the click handler and 1024 a full invalidation; 2048 and 4096 are set only inside
     * executeBindings to pick the date label. The -1 start value is replaced by invalidateAll in
     * the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView stateView;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ItemPublishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an 8-slot array with the tagged views; the private
        // constructor casts each slot to its view type, so the slot order must match the layout's
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private ItemPublishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 8 as the local field count, matching the eight observable ids (0 to 7) that
        // onFieldChange dispatches.
        super(bindingComponent, root, 8, (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to locate the view.
        this.rootLayout.setTag(null);
        this.stateView = (TextView) bindings[1];
        this.stateView.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        this.fourthTextView.setTag(null);
        this.fifthTextView.setTag(null);
        this.sixthTextView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.clickListener = new IndexClickListener(this, 1);
        // Sets the full-invalidate bit and schedules the first pass; clickListener must be
        // assigned before this because that pass attaches it to the root.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Copies both fields into locals so the null check and the call see the same values even
        // if a setter runs meanwhile; the handler gets the current view model, which may be null,
        // and sourceId is ignored.
        ViewClickListener clickHandler = this.clickHandler;
        PublishItem viewModel = this.viewModel;
        boolean listenerIsNull = (clickHandler != null);
        if (listenerIsNull) {
            clickHandler.onItemClick(view, viewModel);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and zeroes the flags under the lock, so a change that arrives while this pass
            // runs sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PublishItem viewModel = this.viewModel;
        int idlyGroupViewModelIsShowPriceButton;
        String sixthTextViewAndroidStringOwner;
        String fifthTextViewAndroidStringTel;

        // 1535 is 1024 plus bits 1 to 256, so any field change, a new view model or a full
        // invalidation enters this block; each inner mask is 1024 plus 256 plus one field bit.
        if ((dirtyFlags & 1535) != 0) {
            if ((dirtyFlags & 1281) != 0) {
                this.updateRegistration(0, (Observable) null);
            }
            idlyGroupViewModelIsShowPriceButton = 1;
            if ((dirtyFlags & 1282) != 0) {
                this.updateRegistration(1, (Observable) null);
            }
            if ((dirtyFlags & 1284) != 0) {
                this.updateRegistration(2, (Observable) null);
            }
            if ((dirtyFlags & 1288) != 0) {
                this.updateRegistration(3, (Observable) null);
            }
            if ((dirtyFlags & 1312) != 0) {
                this.updateRegistration(5, (Observable) null);
                sixthTextViewAndroidStringOwner = this.sixthTextView.getResources().getString(R.string.owner);
            } else {
                sixthTextViewAndroidStringOwner = null;
            }
            if ((dirtyFlags & 1360) != 0) {
                this.updateRegistration(6, (Observable) null);
                // safeUnbox turns the null Integer into 0, which is not 1, so the local becomes 0
                // and bit 2048 is set below; the submit_date label is then chosen over save_date.
                if (ViewDataBinding.safeUnbox((Integer) null) != 1) {
                    idlyGroupViewModelIsShowPriceButton = 0;
                }
                // The derived bits are added to the local copy only, so they steer this pass and
                // never get stored back into mDirtyFlags.
                if ((dirtyFlags & 1360) != 0) {
                    if (idlyGroupViewModelIsShowPriceButton != 0) {
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }
            } else {
                idlyGroupViewModelIsShowPriceButton = 0;
            }
            if ((dirtyFlags & 1408) != 0) {
                this.updateRegistration(7, (Observable) null);
                fifthTextViewAndroidStringTel = this.fifthTextView.getResources().getString(R.string.tel);
            } else {
                fifthTextViewAndroidStringTel = null;
            }
        } else {
            sixthTextViewAndroidStringOwner = null;
            fifthTextViewAndroidStringTel = null;
            idlyGroupViewModelIsShowPriceButton = 0;
        }
        String string;
        String string2;
        // 6144 is 2048 plus 4096; each label string is looked up only when its own derived bit was
        // set above, so at most one of the two is non-null.
        if ((dirtyFlags & 6144) != 0) {
            this.updateRegistration(4, (Observable) null);
            string = ((dirtyFlags & 4096) != 0) ? this.fourthTextView.getResources().getString(R.string.save_date) : null;
            string2 = ((dirtyFlags & 2048) != 0) ? this.fourthTextView.getResources().getString(R.string.submit_date) : null;
        } else {
            string = null;
            string2 = null;
        }
        String fourthTextViewViewModelIsSubjectPropertyBooleanViewModelIsSubjectPropertyAndroidStrin;
        // Uses the same 1360 mask that chose the derived bit (invalidate, view model, state field
        // or show-price field), so the fourth view is rewritten only when that choice was made in
        // this pass.
        if ((dirtyFlags & 1360) != 0) {
            fourthTextViewViewModelIsSubjectPropertyBooleanViewModelIsSubjectPropertyAndroidStrin = (idlyGroupViewModelIsShowPriceButton != 0) ? string : string2;
        } else {
            fourthTextViewViewModelIsSubjectPropertyBooleanViewModelIsSubjectPropertyAndroidStrin = null;
        }

        if ((dirtyFlags & 1024) != 0) {
            // Only a full invalidation attaches the root click listener; a new handler needs no
            // rebind because onItemClick reads it at click time.
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        // 1280 is the view model bit plus the invalidate bit, so no single field change touches
        // the background.
        if ((dirtyFlags & 1280) != 0) {
            ViewBindingAdapter.setBackground(this.stateView, null);
        }
        if ((dirtyFlags & 1281) != 0) {
            TextViewBindingAdapter.setText(this.stateView, null);
        }
        if ((dirtyFlags & 1282) != 0) {
            TextViewBindingAdapter.setText(this.firstTextView, null);
        }
        if ((dirtyFlags & 1288) != 0) {
            TextViewBindingAdapter.setText(this.secondTextView, null);
        }
        if ((dirtyFlags & 1284) != 0) {
            TextViewBindingAdapter.setText(this.thirdTextView, null);
        }
        if ((dirtyFlags & 1360) != 0) {
            TextViewBindingAdapter.setText(this.fourthTextView, fourthTextViewViewModelIsSubjectPropertyBooleanViewModelIsSubjectPropertyAndroidStrin);
        }
        if ((dirtyFlags & 1408) != 0) {
            TextViewBindingAdapter.setText(this.fifthTextView, fifthTextViewAndroidStringTel);
        }
        if ((dirtyFlags & 1312) != 0) {
            TextViewBindingAdapter.setText(this.sixthTextView, sixthTextViewAndroidStringOwner);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit, including the invalidate bit, is still waiting for a pass.
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing, dropping queued bits, yet every view write is still
            // redone because each mask guarding one includes 1024.
            this.mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local observable id to a handler that sets bits 1 to 128 in the same order;
        // returning true asks the framework to rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0: {
                return this.onChange((ObservableField) object, fieldId); // case 0
            }
            case 1: {
                return onChangeViewModelNumber((ObservableField) object, fieldId); // case 1
            }
            case 2: {
                return onChangeViewModelContent((ObservableField) object, fieldId); // case 2
            }
            case 3: {
                return onChangeViewModelSubjectProperty((ObservableField) object, fieldId); // case 3
            }
            case 4: {
                return this.onChangeViewModelState((ObservableField) object, fieldId); // case 4
            }
            case 5: {
                return this.onChangeViewModelOwner((ObservableField) object, fieldId); // case 5
            }
            case 6: {
                return this.onChangeViewModelIsShowPriceButton((ObservableField) object, fieldId); // case 6
            }
            case 7: {
                return this.onChangeViewModelTel((ObservableField) object, fieldId); // case 7
            }
            default:
                return false;
        }
    }

    private boolean onChange(ObservableField field, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports when set, the only case
        // that marks the row dirty; other property ids return false so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNumber(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelContent(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubjectProperty(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelState(ObservableField field, int fieldId) {
        // Bit 16 shares the 1360 mask with the show-price bit, so a state change also recomputes
        // the fourth view's date label.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOwner(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsShowPriceButton(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTel(ObservableField field, int fieldId) {
        // Bit 128 refreshes only the fifth view's tel label.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 stores the view model and sets bit 256, which sits in every view-write mask, so the
        // whole row is redrawn on the next pass.
        if (1 == variableId) {
            this.viewModel = (PublishItem) variable;
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        } else if (2 == variableId) {
            // Bit 512 is tested by no mask in executeBindings; storing the field is enough because
            // onItemClick reads it directly.
            this.clickHandler = (ViewClickListener) variable;
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        } else {
            // Returning false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }
}
