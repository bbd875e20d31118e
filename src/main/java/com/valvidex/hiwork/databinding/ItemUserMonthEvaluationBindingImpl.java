/*
 * Binds one employee's monthly evaluation row. A single AssessEmployeeInfoListBean supplies the
 * name, id, total hours, total score and six weekly hour figures, and two editable score fields
 * write user edits back into the same bean. Setting the bean or calling invalidateAll sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits, reads each
 * getter once when a bean is present, builds the suffixed strings from string resources and writes
 * them into the views. The two inverse listeners are attached only on a full pass (bit 0x2), and
 * they write edits to whichever bean is current when the text changes.
 */
package com.valvidex.hiwork.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.valvidex.hiwork.R;

public class ItemUserMonthEvaluationBindingImpl extends ItemUserMonthEvaluationBinding  {

    /**
     * No included layouts, so mapBindings resolves views from this layout alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts views that have an id but no bound expression into slots 13 to 38 of the bindings
     * array, after the tagged slots 0 to 12; the highest slot, 38, is why mapBindings is given an
     * array size of 39.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lineView, 13);
        sViewsWithIds.put(R.id.llScore, 14);
        sViewsWithIds.put(R.id.tvScore, 15);
        sViewsWithIds.put(R.id.tvAdminScore, 16);
        sViewsWithIds.put(R.id.ivDownMore, 17);
        sViewsWithIds.put(R.id.llTimeContent, 18);
        sViewsWithIds.put(R.id.llA, 19);
        sViewsWithIds.put(R.id.pbA, 20);
        sViewsWithIds.put(R.id.tvA, 21);
        sViewsWithIds.put(R.id.llB, 22);
        sViewsWithIds.put(R.id.pbB, 23);
        sViewsWithIds.put(R.id.tvB, 24);
        sViewsWithIds.put(R.id.llC, 25);
        sViewsWithIds.put(R.id.pbC, 26);
        sViewsWithIds.put(R.id.tvC, 27);
        sViewsWithIds.put(R.id.llD, 28);
        sViewsWithIds.put(R.id.pbD, 29);
        sViewsWithIds.put(R.id.tvD, 30);
        sViewsWithIds.put(R.id.llE, 31);
        sViewsWithIds.put(R.id.pbE, 32);
        sViewsWithIds.put(R.id.tvE, 33);
        sViewsWithIds.put(R.id.llF, 34);
        sViewsWithIds.put(R.id.pbF, 35);
        sViewsWithIds.put(R.id.tvF, 36);
        sViewsWithIds.put(R.id.tvEvaluate, 37);
        sViewsWithIds.put(R.id.lineView2, 38);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * Slot 1 of the bindings array; receives the employee name unchanged.
     */
    @NonNull
    private final android.widget.TextView empNameView;
    /**
     * Slot 2; shows the number string resource followed directly by the employee id.
     */
    @NonNull
    private final android.widget.TextView empIdView;
    /**
     * Slot 4, not 3; shows weeklyHourTotal followed by the hour resource.
     */
    @NonNull
    private final android.widget.TextView hourTotalView;
    /**
     * Slot 3; shows weeklyScoreTotal followed by the minute resource.
     */
    @NonNull
    private final android.widget.TextView scoreTotalView;
    /**
     * Slots 7 to 12 hold the weekly figures A to F in order, each followed by the hour resource.
     */
    @NonNull
    private final android.widget.TextView weeklyHourAView;
    @NonNull
    private final android.widget.TextView weeklyHourBView;
    @NonNull
    private final android.widget.TextView weeklyHourCView;
    @NonNull
    private final android.widget.TextView weeklyHourDView;
    @NonNull
    private final android.widget.TextView weeklyHourEView;
    @NonNull
    private final android.widget.TextView weeklyHourFView;
    // Inverse Binding Event Handlers
    private InverseBindingListener adminScoreTextChanged = new InverseBindingListener() {
        // Called after each text change in etAdminScore once executeBindings has attached it, and
        // copies the edited text into the current bean.
        @Override
        public void onChange() {
            // Inverse of userEvaluationBean.administrationScore
            //         is userEvaluationBean.setAdministrationScore((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAdminScore);
            // Reads mUserEvaluationBean when the text changes, not when the watcher is attached,
            // so a bean set later through setUserEvaluationBean receives the edits without
            // reattaching the watcher.
            com.valvidex.hiwork.oa.monthevaluation.bean.UserEvaluationBean.AssessEmployeeInfoListBean userEvaluationBean = mUserEvaluationBean;
            // userEvaluationBean != null
            boolean userEvaluationBeanJavaLangObjectNull = false;



            // With no bean set, the edit is dropped rather than throwing, and nothing keeps it for
            // a bean set later.
            userEvaluationBeanJavaLangObjectNull = (userEvaluationBean) != (null);
            if (userEvaluationBeanJavaLangObjectNull) {




                // Sets no dirty bit, so this write does not by itself rebind the other views in
                // the row.
                userEvaluationBean.setAdministrationScore(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same flow as adminScoreTextChanged, but reads etScore and writes the bean's score.
     */
    private InverseBindingListener scoreTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userEvaluationBean.score
            //         is userEvaluationBean.setScore((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etScore);
            com.valvidex.hiwork.oa.monthevaluation.bean.UserEvaluationBean.AssessEmployeeInfoListBean userEvaluationBean = mUserEvaluationBean;
            // userEvaluationBean != null
            boolean userEvaluationBeanJavaLangObjectNull = false;



            userEvaluationBeanJavaLangObjectNull = (userEvaluationBean) != (null);
            if (userEvaluationBeanJavaLangObjectNull) {




                userEvaluationBean.setScore(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Bit 0x1 means a new bean and bit 0x2 means a full rebind. Starting at -1L sets every bit, so
     * the first executeBindings runs both the text block and the watcher block.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 39-slot array, with slots 0 to 12 coming from tagged
     * views and 13 to 38 from sViewsWithIds; the private constructor then casts each slot to its
     * view type.
     */
    public ItemUserMonthEvaluationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ItemUserMonthEvaluationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange never has work.
        super(bindingComponent, root, 0
            , (com.valvidex.hiwork.widget.LastInputEditText) bindings[6]
            , (com.valvidex.hiwork.widget.LastInputEditText) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.ProgressBar) bindings[23]
            , (android.widget.ProgressBar) bindings[26]
            , (android.widget.ProgressBar) bindings[29]
            , (android.widget.ProgressBar) bindings[32]
            , (android.widget.ProgressBar) bindings[35]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[38]
            );
        // Clears the binding tags that mapBindings used to find these views, leaving each view's
        // tag free.
        this.etAdminScore.setTag(null);
        this.etScore.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.empNameView = (android.widget.TextView) bindings[1];
        this.empNameView.setTag(null);
        this.empIdView = (android.widget.TextView) bindings[2];
        this.empIdView.setTag(null);
        this.hourTotalView = (android.widget.TextView) bindings[4];
        this.hourTotalView.setTag(null);
        this.scoreTotalView = (android.widget.TextView) bindings[3];
        this.scoreTotalView.setTag(null);
        this.weeklyHourAView = (android.widget.TextView) bindings[7];
        this.weeklyHourAView.setTag(null);
        this.weeklyHourBView = (android.widget.TextView) bindings[8];
        this.weeklyHourBView.setTag(null);
        this.weeklyHourCView = (android.widget.TextView) bindings[9];
        this.weeklyHourCView.setTag(null);
        this.weeklyHourDView = (android.widget.TextView) bindings[10];
        this.weeklyHourDView.setTag(null);
        this.weeklyHourEView = (android.widget.TextView) bindings[11];
        this.weeklyHourEView.setTag(null);
        this.weeklyHourFView = (android.widget.TextView) bindings[12];
        this.weeklyHourFView.setTag(null);
        // Stores this binding on the root view so that a later lookup from the view finds this
        // instance.
        setRootTag(root);
        // Only schedules the first pass; the views hold no bean values until executeBindings runs.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x2 alone. 0x2 still passes the 0x3 test below, so the text
     * block and the watcher block both run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it on this call.
        requestRebind();
    }

    /**
     * True while any dirty bit is set, for example from a setter call until the scheduled pass
     * clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 30 and routes it through the typed setter. Any other id returns
     * false and leaves the bean as it was; a value of another type under id 30 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setUserEvaluationBean((com.valvidex.hiwork.oa.monthevaluation.bean.UserEvaluationBean.AssessEmployeeInfoListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x1 and rebinds even when the same bean or null is passed; with null every bound value
     * starts from null in the next pass.
     */
    @Override
    public void setUserEvaluationBean(@Nullable com.valvidex.hiwork.oa.monthevaluation.bean.UserEvaluationBean.AssessEmployeeInfoListBean UserEvaluationBean) {
        this.mUserEvaluationBean = UserEvaluationBean;
        synchronized(this) {
            // Only 0x1 is added, so the next pass rewrites the texts but does not reattach the
            // watchers.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding know that property 30 changed.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * No fields are registered for observation, so every call returns false and never causes a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a setter running during the view
        // writes marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userEvaluationBeanAdministrationScore = null;
        java.lang.String userEvaluationBeanScore = null;
        java.lang.String userEvaluationBeanEmpName = null;
        java.lang.String userEvaluationBeanWeeklyHourTotal = null;
        java.lang.String userEvaluationBeanWeeklyHourE = null;
        java.lang.String userEvaluationBeanEmpId = null;
        java.lang.String userEvaluationBeanWeeklyHourA = null;
        // Reads the field once, so every value in this pass comes from the same bean even if the
        // setter runs meanwhile.
        com.valvidex.hiwork.oa.monthevaluation.bean.UserEvaluationBean.AssessEmployeeInfoListBean userEvaluationBean = mUserEvaluationBean;
        java.lang.String userEvaluationBeanWeeklyHourB = null;
        java.lang.String userEvaluationBeanWeeklyHourC = null;
        java.lang.String userEvaluationBeanWeeklyHourF = null;
        java.lang.String userEvaluationBeanWeeklyHourD = null;
        java.lang.String userEvaluationBeanWeeklyScoreTotal = null;
        java.lang.String userEvaluationBeanWeeklyHourTotalHour = null;
        java.lang.String numberUserEvaluationBeanEmpId = null;
        java.lang.String userEvaluationBeanWeeklyScoreTotalMinute = null;
        java.lang.String userEvaluationBeanWeeklyHourFHour = null;
        java.lang.String userEvaluationBeanWeeklyHourDHour = null;
        java.lang.String userEvaluationBeanWeeklyHourBHour = null;
        java.lang.String userEvaluationBeanWeeklyHourEHour = null;
        java.lang.String userEvaluationBeanWeeklyHourCHour = null;
        java.lang.String userEvaluationBeanWeeklyHourAHour = null;

        // Runs when 0x1 or 0x2 is set; for example, dirtyFlags 0x1 gives 0x1 & 0x3 = 0x1, which is
        // nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // Without a bean every getter result stays null, and Java concatenation then turns
                // each suffixed value into the text null followed by its resource. With a bean,
                // weeklyHourA "8" becomes "8" followed directly by the hour resource, with no
                // separator.
                if (userEvaluationBean != null) {
                    // read userEvaluationBean.administrationScore
                    userEvaluationBeanAdministrationScore = userEvaluationBean.getAdministrationScore();
                    // read userEvaluationBean.score
                    userEvaluationBeanScore = userEvaluationBean.getScore();
                    // read userEvaluationBean.empName
                    userEvaluationBeanEmpName = userEvaluationBean.getEmpName();
                    // read userEvaluationBean.weeklyHourTotal
                    userEvaluationBeanWeeklyHourTotal = userEvaluationBean.getWeeklyHourTotal();
                    // read userEvaluationBean.weeklyHourE
                    userEvaluationBeanWeeklyHourE = userEvaluationBean.getWeeklyHourE();
                    // read userEvaluationBean.empId
                    userEvaluationBeanEmpId = userEvaluationBean.getEmpId();
                    // read userEvaluationBean.weeklyHourA
                    userEvaluationBeanWeeklyHourA = userEvaluationBean.getWeeklyHourA();
                    // read userEvaluationBean.weeklyHourB
                    userEvaluationBeanWeeklyHourB = userEvaluationBean.getWeeklyHourB();
                    // read userEvaluationBean.weeklyHourC
                    userEvaluationBeanWeeklyHourC = userEvaluationBean.getWeeklyHourC();
                    // read userEvaluationBean.weeklyHourF
                    userEvaluationBeanWeeklyHourF = userEvaluationBean.getWeeklyHourF();
                    // read userEvaluationBean.weeklyHourD
                    userEvaluationBeanWeeklyHourD = userEvaluationBean.getWeeklyHourD();
                    // read userEvaluationBean.weeklyScoreTotal
                    userEvaluationBeanWeeklyScoreTotal = userEvaluationBean.getWeeklyScoreTotal();
                }


                // read userEvaluationBean.weeklyHourTotal + @string/hour
                userEvaluationBeanWeeklyHourTotalHour = (userEvaluationBeanWeeklyHourTotal) + (this.hourTotalView.getResources().getString(R.string.hour));
                // read @string/number + userEvaluationBean.empId
                numberUserEvaluationBeanEmpId = (this.empIdView.getResources().getString(R.string.number)) + (userEvaluationBeanEmpId);
                // read userEvaluationBean.weeklyScoreTotal + @string/minute
                userEvaluationBeanWeeklyScoreTotalMinute = (userEvaluationBeanWeeklyScoreTotal) + (this.scoreTotalView.getResources().getString(R.string.minute));
                // read userEvaluationBean.weeklyHourF + @string/hour
                userEvaluationBeanWeeklyHourFHour = (userEvaluationBeanWeeklyHourF) + (this.weeklyHourFView.getResources().getString(R.string.hour));
                // read userEvaluationBean.weeklyHourD + @string/hour
                userEvaluationBeanWeeklyHourDHour = (userEvaluationBeanWeeklyHourD) + (this.weeklyHourDView.getResources().getString(R.string.hour));
                // read userEvaluationBean.weeklyHourB + @string/hour
                userEvaluationBeanWeeklyHourBHour = (userEvaluationBeanWeeklyHourB) + (this.weeklyHourBView.getResources().getString(R.string.hour));
                // read userEvaluationBean.weeklyHourE + @string/hour
                userEvaluationBeanWeeklyHourEHour = (userEvaluationBeanWeeklyHourE) + (this.weeklyHourEView.getResources().getString(R.string.hour));
                // read userEvaluationBean.weeklyHourC + @string/hour
                userEvaluationBeanWeeklyHourCHour = (userEvaluationBeanWeeklyHourC) + (this.weeklyHourCView.getResources().getString(R.string.hour));
                // read userEvaluationBean.weeklyHourA + @string/hour
                userEvaluationBeanWeeklyHourAHour = (userEvaluationBeanWeeklyHourA) + (this.weeklyHourAView.getResources().getString(R.string.hour));
        }
        // Uses the same mask as the read block, so the views are written only in a pass that has
        // just computed the values.
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter skips the write when the text is unchanged, so the edit fields keep
            // their cursor position while the user types.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAdminScore, userEvaluationBeanAdministrationScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etScore, userEvaluationBeanScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.empNameView, userEvaluationBeanEmpName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.empIdView, numberUserEvaluationBeanEmpId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hourTotalView, userEvaluationBeanWeeklyHourTotalHour);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreTotalView, userEvaluationBeanWeeklyScoreTotalMinute);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weeklyHourAView, userEvaluationBeanWeeklyHourAHour);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weeklyHourBView, userEvaluationBeanWeeklyHourBHour);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weeklyHourCView, userEvaluationBeanWeeklyHourCHour);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weeklyHourDView, userEvaluationBeanWeeklyHourDHour);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weeklyHourEView, userEvaluationBeanWeeklyHourEHour);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weeklyHourFView, userEvaluationBeanWeeklyHourFHour);
        }
        // Watchers are attached only on a full pass and after the text writes above. A bean swap
        // (0x1 alone) therefore keeps whatever watchers are already attached.
        if ((dirtyFlags & 0x2L) != 0) {

            // Only the after-change callback is given; the before and on-change hooks are left as
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAdminScore, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, adminScoreTextChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etScore, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, scoreTextChanged);
        }
    }
}
