/*
 * Gives typed access to the views of the item_personnel_statistical_analysis layout and holds the
 * one bean shown in it. Callers get an instance through the static inflate or bind methods. Each
 * of them passes the item layout id to ViewDataBinding, so the object returned is the binding
 * class mapped to that layout, here ItemPersonnelStatisticalAnalysisBindingImpl. That subclass
 * receives the four views through the constructor, and its setBean stores the bean in mBean and
 * schedules the texts to be refreshed; getBean only reads the field back.
 */
package com.valvidex.hiwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.oa.score.bean.PersonStatisiccalAnalysisiBean;

public abstract class ItemPersonnelStatisticalAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvOneContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTwoContent;

  /**
   * The subclass reads this when it rebinds; it stays null until setBean is called, and a null
   * bean leaves the three texts empty.
   */
  @Bindable
  protected PersonStatisiccalAnalysisiBean mBean;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the subclass shown
   * passes 0.
   */
  protected ItemPersonnelStatisticalAnalysisBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, TextView tvOneContent, TextView tvTitle,
      TextView tvTwoContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvOneContent = tvOneContent;
    this.tvTitle = tvTitle;
    this.tvTwoContent = tvTwoContent;
  }

  public abstract void setBean(@Nullable PersonStatisiccalAnalysisiBean mBean);

  @Nullable
  public PersonStatisiccalAnalysisiBean getBean() {
    return mBean;
  }

  /**
   * attachToRoot true adds the new root view to root; false uses root only to build the layout
   * params of the new view.
   */
  @NonNull
  public static ItemPersonnelStatisticalAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the globally registered default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonnelStatisticalAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonnelStatisticalAnalysisBinding>inflateInternal(inflater, R.layout.item_personnel_statistical_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPersonnelStatisticalAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonnelStatisticalAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return ViewDataBinding.<ItemPersonnelStatisticalAnalysisBinding>inflateInternal(inflater, R.layout.item_personnel_statistical_analysis, null, false, component);
  }

  public static ItemPersonnelStatisticalAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonnelStatisticalAnalysisBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemPersonnelStatisticalAnalysisBinding)bind(component, view, R.layout.item_personnel_statistical_analysis);
  }
}
