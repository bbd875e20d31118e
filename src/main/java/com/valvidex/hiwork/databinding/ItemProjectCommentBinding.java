/*
 * Gives typed access to the views of the item_project_comment row: a head image, three RatingBars
 * and seven TextViews, plus one ProjectScoreBean.Score. All inflate and bind overloads pass the
 * item_project_comment layout id to ViewDataBinding, so the instance returned is the subclass
 * mapped to that layout, ItemProjectCommentBindingImpl. Among these public fields that subclass
 * writes only tvNumber, along with two private text views. The rating bars and the other texts are
 * only located and are never written by the binding.
 */
package com.valvidex.hiwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.saleTriangle.bean.ProjectScoreBean;

public abstract class ItemProjectCommentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RatingBar rbInitiative;

  @NonNull
  public final RatingBar rbPunctuality;

  @NonNull
  public final RatingBar rbTechnicality;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvInitiative;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPunctuality;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTechnicality;

  /**
   * Null until setScore is called; the subclass reads roleName, userName and countQty from it.
   */
  @Bindable
  protected ProjectScoreBean.Score mScore;

  /**
   * The parameter order decides which mapped view lands in which field, so it must match the
   * subclass call exactly; two RatingBars or two TextViews swapped would still compile but fill
   * the wrong fields.
   */
  protected ItemProjectCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead, RatingBar rbInitiative, RatingBar rbPunctuality, RatingBar rbTechnicality,
      TextView tvFlag, TextView tvHead, TextView tvInitiative, TextView tvNumber,
      TextView tvPunctuality, TextView tvScore, TextView tvTechnicality) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.rbInitiative = rbInitiative;
    this.rbPunctuality = rbPunctuality;
    this.rbTechnicality = rbTechnicality;
    this.tvFlag = tvFlag;
    this.tvHead = tvHead;
    this.tvInitiative = tvInitiative;
    this.tvNumber = tvNumber;
    this.tvPunctuality = tvPunctuality;
    this.tvScore = tvScore;
    this.tvTechnicality = tvTechnicality;
  }

  public abstract void setScore(@Nullable ProjectScoreBean.Score score);

  @Nullable
  public ProjectScoreBean.Score getScore() {
    return mScore;
  }

  @NonNull
  public static ItemProjectCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot decides whether the new root joins
    // root or only takes its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProjectCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProjectCommentBinding>inflateInternal(inflater, R.layout.item_project_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProjectCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProjectCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root with no parent layout params.
    return ViewDataBinding.<ItemProjectCommentBinding>inflateInternal(inflater, R.layout.item_project_comment, null, false, component);
  }

  /**
   * Expects view to be the root of an item_project_comment layout; the default component is used.
   */
  public static ItemProjectCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProjectCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProjectCommentBinding)bind(component, view, R.layout.item_project_comment);
  }
}
