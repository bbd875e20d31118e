/*
 * Shows a project Score in the comment row: the user's name with padding, the role name, and the
 * count as text. Three views carry expressions and are found by layout tags, and ten more are
 * found only by id, so the constructor can hand all thirteen to the base class. A long of dirty
 * bits, guarded by this object's monitor, links setScore and invalidateAll to executeBindings.
 * That method clears the bits, reads the three getters once and writes the three texts. Bit 0x1 (a
 * new score) and bit 0x2 (a full refresh) both lead to the same writes.
 */
package com.valvidex.hiwork.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvidex.hiwork.R;

public class ItemProjectCommentBindingImpl extends ItemProjectCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 13 are filled by id. Some keys are R constants and others are raw integers,
        // and mapBindings treats them the same, so each integer must equal a view id in the layout
        // for its slot to be filled.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivHead, 4);
        sViewsWithIds.put(2131297532, 5);
        sViewsWithIds.put(R.id.tv_flag, 6);
        sViewsWithIds.put(R.id.rb_technicality, 7);
        sViewsWithIds.put(2131297824, 8);
        sViewsWithIds.put(R.id.rb_initiative, 9);
        sViewsWithIds.put(2131297755, 10);
        sViewsWithIds.put(R.id.rb_punctuality, 11);
        sViewsWithIds.put(2131297796, 12);
        sViewsWithIds.put(2131297807, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemProjectCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: 0 is the root, 1 and 2 are the private name and role texts, 3 is tvNumber, and
        // 4 to 13 are the views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemProjectCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not field order: for example, rbInitiative comes from slot 9 and
        // tvTechnicality from slot 8, following the id table above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RatingBar) bindings[9]
            , (android.widget.RatingBar) bindings[11]
            , (android.widget.RatingBar) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Only the four tagged views lose their layout tags; the views mapped by id are left
        // untouched.
        this.tvNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only this id sets the score; other ids return false without changing anything.
        if (27 == variableId) {
            setScore((com.valvidex.hiwork.saleTriangle.bean.ProjectScoreBean.Score) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScore(@Nullable com.valvidex.hiwork.saleTriangle.bean.ProjectScoreBean.Score Score) {
        // The score is stored before the bit is raised, so the queued pass reads it; several calls
        // before that pass produce one set of writes.
        this.mScore = Score;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means a setScore that runs during this pass
        // schedules another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String scoreRoleName = null;
        // Kept as Integer rather than int, so a null count passes through without unboxing;
        // String.valueOf then picks the Object overload, which turns null into the text null and
        // 12 into 12.
        java.lang.Integer scoreCountQty = null;
        java.lang.String scoreUserName = null;
        com.valvidex.hiwork.saleTriangle.bean.ProjectScoreBean.Score score = mScore;
        // Holds userName followed by five spaces: abc becomes abc plus five trailing spaces, and a
        // null name becomes null plus five spaces, because string concatenation writes null as
        // that word.
        java.lang.String scoreUserNameJavaLangStringManxmlsmall = null;
        java.lang.String stringValueOfScoreCountQty = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If score is null the three locals stay null, but the concatenation and valueOf
                // below still run and produce text.
                if (score != null) {
                    // read score.roleName
                    scoreRoleName = score.getRoleName();
                    // read score.userName
                    scoreUserName = score.getUserName();
                    // read score.countQty
                    scoreCountQty = score.getCountQty();
                }


                // read (score.userName) + ("     ")
                scoreUserNameJavaLangStringManxmlsmall = (scoreUserName) + ("     ");


                // read String.valueOf(score.countQty)
                stringValueOfScoreCountQty = java.lang.String.valueOf(scoreCountQty);
        }
        // Uses the same mask as above, so the texts are written exactly when the values were
        // recomputed and never from the unset locals of a clean pass.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, scoreUserNameJavaLangStringManxmlsmall);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, scoreRoleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumber, stringValueOfScoreCountQty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): score
        flag 1 (0x2L): null
    flag mapping end*/
}
