/*
 * Binds the home layout. The static table gives the six views that have ids slots 1 to 6 after the
 * root. The constructor asks mapBindings for a seven-slot array, passes the slots to
 * ActivityMainBinding in its parameter order, then clears the root's layout tag, registers the
 * binding on the root and marks it dirty. There are no variables, so a rebind only clears the
 * dirty flags.
 */
package com.ixsavan.privateschool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixsavan.privateschool.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root LinearLayout, so the mapped ids take slots 1 to 6.
        sViewsWithIds.put(R.id.imageLogo, 1);
        sViewsWithIds.put(R.id.textViewName, 2);
        sViewsWithIds.put(R.id.textViewSchoolName, 3);
        sViewsWithIds.put(R.id.buttonMeeting, 4);
        sViewsWithIds.put(R.id.buttonHome, 5);
        sViewsWithIds.put(R.id.buttonLogout, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 counts the root in slot 0 plus the six mapped ids in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to the parent's parameter order: 5 buttonHome, 6 buttonLogout, 4
        // buttonMeeting, 1 imageLogo, 2 textViewName, 3 textViewSchoolName. Passing 6 before 5
        // would still compile but would wire the home field to the logout button.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (Button) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The "layout/activity_main_0" marker has served DataBinderMapperImpl's check, so the
        // root's plain tag is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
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
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1 and
     * executeBindings clears it, and hasPendingBindings reports true while any bit remains set.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
