/*
 * Binds a SaleChanceDetailsBean to the sale chance details screen. The constructor maps the view
 * tree into a 53-slot array, hands the slots to the parent's view fields and schedules a first
 * pass. The setter, invalidateAll and executeBindings share one long of dirty bits, and each
 * touches it only under the instance lock. Setting the bean or invalidating marks bits and
 * requests a rebind. executeBindings then copies and clears the bits, reads strings from the
 * bean's dataOne object, adds a string resource to two of them and writes eleven text views. The
 * binding registers no listeners on the bean, so later changes inside the bean appear only after
 * the bean is set again or everything is invalidated.
 */
package com.valvidex.hiwork.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvidex.hiwork.R;

public class ActivitySaleChanceDetailsBindingImpl extends ActivitySaleChanceDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids from the layout and values are slot indexes in the bindings array, so
        // this table fills slots 12 to 52. Slots 0 to 11 are not in this table: they are the root
        // and the text views whose tags the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297058, 12);
        sViewsWithIds.put(R.id.nesScorll, 13);
        sViewsWithIds.put(2131296960, 14);
        sViewsWithIds.put(2131296814, 15);
        sViewsWithIds.put(2131296959, 16);
        sViewsWithIds.put(2131297162, 17);
        sViewsWithIds.put(2131297601, 18);
        sViewsWithIds.put(2131297536, 19);
        sViewsWithIds.put(2131297168, 20);
        sViewsWithIds.put(R.id.tvPresale, 21);
        sViewsWithIds.put(2131297165, 22);
        sViewsWithIds.put(2131297537, 23);
        sViewsWithIds.put(2131297719, 24);
        sViewsWithIds.put(2131297480, 25);
        sViewsWithIds.put(2131296968, 26);
        sViewsWithIds.put(2131296983, 27);
        sViewsWithIds.put(2131296958, 28);
        sViewsWithIds.put(R.id.ivComment, 29);
        sViewsWithIds.put(R.id.tvComment, 30);
        sViewsWithIds.put(2131297203, 31);
        sViewsWithIds.put(2131296394, 32);
        sViewsWithIds.put(2131297215, 33);
        sViewsWithIds.put(2131297213, 34);
        sViewsWithIds.put(2131297210, 35);
        sViewsWithIds.put(2131297214, 36);
        sViewsWithIds.put(2131297369, 37);
        sViewsWithIds.put(2131297175, 38);
        sViewsWithIds.put(2131296985, 39);
        sViewsWithIds.put(2131296559, 40);
        sViewsWithIds.put(2131297627, 41);
        sViewsWithIds.put(2131296961, 42);
        sViewsWithIds.put(2131297608, 43);
        sViewsWithIds.put(2131297443, 44);
        sViewsWithIds.put(2131297701, 45);
        sViewsWithIds.put(2131297572, 46);
        sViewsWithIds.put(2131297831, 47);
        sViewsWithIds.put(2131297689, 48);
        sViewsWithIds.put(2131297799, 49);
        sViewsWithIds.put(2131297807, 50);
        sViewsWithIds.put(2131297446, 51);
        sViewsWithIds.put(2131297713, 52);
    }
    /**
     * The root FrameLayout at slot 0, kept privately because the parent class has no field for it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The TextView at slot 10, private for the same reason; it shows the value score text followed
     * by the branch string resource.
     */
    @NonNull
    private final android.widget.TextView mboundView10;

    public ActivitySaleChanceDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 53 is the slot count and must stay one above the highest slot used, which is 52 both in
        // the id table and in the constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private ActivitySaleChanceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange never reporting a change. Each cast pulls
        // one slot in the parent constructor's parameter order; for example btnAll comes from slot
        // 32 and tvTitle from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[32]
            , (com.valvidex.hiwork.widget.ClearEditText) bindings[40]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[39]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.RadioGroup) bindings[31]
            , (android.widget.RadioButton) bindings[35]
            , (android.widget.RadioButton) bindings[34]
            , (android.widget.RadioButton) bindings[36]
            , (android.widget.RadioButton) bindings[33]
            , (android.widget.Switch) bindings[37]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Once the views sit in the array, the tags on the root and on each text view filled from
        // the bean are reset to null.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.tvContent.setTag(null);
        this.tvCustomer.setTag(null);
        this.tvIndustry.setTag(null);
        this.tvKeyWord.setTag(null);
        this.tvPlace.setTag(null);
        this.tvSaleName.setTag(null);
        this.tvState.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        this.tvValueScore.setTag(null);
        // Stores this binding on the root view, so that a later bind call for the same root can
        // find it instead of building a new one.
        setRootTag(root);
        // Schedules the first pass even though no bean is set yet, so every bound text view starts
        // from the values a null bean produces.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, and the 0x3 mask in executeBindings accepts it as
                // well as the bean bit, so it forces all eleven text views to be rewritten.
                // Assigning rather than OR-ing also drops any other pending bits.
                mDirtyFlags = 0x2L;
        }
        // Queues a pass instead of binding at once, so several changes can fold into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The result tells whether the id named a variable of this layout; an unknown id changes
        // nothing and returns false.
        boolean variableSet = true;
        // 26 is the generated id of the saleChanceDetailsBean variable
        if (26 == variableId) {
            setSaleChanceDetailsBean((com.valvidex.hiwork.saleTriangle.bean.SaleChanceDetailsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSaleChanceDetailsBean(@Nullable com.valvidex.hiwork.saleTriangle.bean.SaleChanceDetailsBean SaleChanceDetailsBean) {
        this.mSaleChanceDetailsBean = SaleChanceDetailsBean;
        synchronized(this) {
            // Bit 0x1 marks the bean as changed; OR keeps any invalidate-all bit that is already
            // pending.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that variable 26 changed before the rebind is requested; a null
        // bean is stored and announced the same way.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter running during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValue = null;
        java.lang.String sYMBOL = null;
        boolean placeNull = false;
        java.lang.String customerCustomer = null;
        java.lang.String winPercent = null;
        java.lang.String valueScore = null;
        // The bean is read once into a local, so the whole pass works on one bean even if the
        // setter replaces it meanwhile.
        com.valvidex.hiwork.saleTriangle.bean.SaleChanceDetailsBean saleChanceDetailsBean = mSaleChanceDetailsBean;
        java.lang.String createdByName = null;
        java.lang.String customer = null;
        java.lang.String oppName = null;
        java.lang.String content = null;
        java.lang.String stateName = null;
        java.lang.String created = null;
        java.lang.String departmentName = null;
        java.lang.String place = null;

        // 0x3 covers both the bean bit and the invalidate-all bit. If the bean or its dataOne is
        // null, every string read from them stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (saleChanceDetailsBean != null) {
                    // read saleChanceDetailsBean.dataOne
                    com.valvidex.hiwork.saleTriangle.bean.SaleChanceDetailsBean.DataOneBean dataOneSaleChanceBean = saleChanceDetailsBean.getDataOne();


                    if (dataOneSaleChanceBean != null) {
                        // read saleChanceDetailsBean.dataOne.createdByName
                        createdByName = dataOneSaleChanceBean.getCreatedByName();
                        // read saleChanceDetailsBean.dataOne.customer
                        customer = dataOneSaleChanceBean.getCustomer();
                        // read saleChanceDetailsBean.dataOne.oppName
                        oppName = dataOneSaleChanceBean.getOppName();
                        // read saleChanceDetailsBean.dataOne.content
                        content = dataOneSaleChanceBean.getContent();
                        // read saleChanceDetailsBean.dataOne.stateName
                        stateName = dataOneSaleChanceBean.getStateName();
                        // read saleChanceDetailsBean.dataOne.created
                        created = dataOneSaleChanceBean.getCreated();
                        // read saleChanceDetailsBean.dataOne.place
                        place = dataOneSaleChanceBean.getPlace();
                        // read saleChanceDetailsBean.dataOne.departmentName
                        departmentName = dataOneSaleChanceBean.getDepartmentName();
                        // read saleChanceDetailsBean.dataOne.winPercent
                        winPercent = dataOneSaleChanceBean.getWinPercent();
                        // read saleChanceDetailsBean.dataOne.valueScore
                        valueScore = dataOneSaleChanceBean.getValueScore();
                        // read saleChanceDetailsBean.dataOne.label
                        stringValue = dataOneSaleChanceBean.getLabel();
                    }
                }
            // read saleChanceDetailsBean.dataOne.place == null
            placeNull = (place) == (null);
            // A null place sets 0x8, which makes the later step substitute the no_value string. A
            // non-null place sets 0x4, and the value is passed through as read.
            if((dirtyFlags & 0x3L) != 0) {
                if(placeNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read tvValueScore.getResources().getString(R.string.percent)
                sYMBOL = tvValueScore.getResources().getString(R.string.percent);



                // read dataOneSaleChanceBean.winPercent + (tvValueScore.getResources().getString(R.string.percent))
                customerCustomer = (winPercent) + (sYMBOL);

                // read mboundView10.getResources().getString(R.string.branch)
                sYMBOL = mboundView10.getResources().getString(R.string.branch);


                // read dataOneSaleChanceBean.valueScore + (mboundView10.getResources().getString(R.string.branch))
                winPercent = (valueScore) + (sYMBOL);
        }
        // Reached only when place was null in this pass; for example, a bean whose dataOne has no
        // place shows the no_value string in tvPlace.
        if ((dirtyFlags & 0x8L) != 0) {

                // read saleChanceDetailsBean.dataOne.place == null ? tvPlace.getResources().getString(R.string.no_value) : place
                place = placeNull ? tvPlace.getResources().getString(R.string.no_value) : place;
        }
        // The text variables are reused. customerCustomer holds winPercent plus the percent string
        // and goes to tvValueScore, while winPercent is overwritten with valueScore plus the
        // branch string and goes to mboundView10. With a winPercent of "60", tvValueScore shows
        // "60" followed by the percent string. A null winPercent shows "null" followed by that
        // string, because Java string concatenation turns null into "null".
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, winPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, content);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomer, customer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIndustry, departmentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKeyWord, stringValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlace, place);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSaleName, createdByName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, stateName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, created);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, oppName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueScore, customerCustomer);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): saleChanceDetailsBean
        flag 1 (0x2L): null
        flag 2 (0x4L): saleChanceDetailsBean.dataOne.place != null
        flag 3 (0x8L): saleChanceDetailsBean.dataOne.place == null
    flag mapping end*/
}
