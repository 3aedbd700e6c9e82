/*
 * Looks up each view of the AITestActivity layout by id, stores it in the activity's fields, and
 * routes taps on six views to the activity's onViewClicked. The constructor does every lookup at
 * once and throws if a required id is missing or has the wrong type, so the layout must already be
 * set. Views that carry a listener are also kept in private fields so unbind can detach them.
 * unbind then nulls every field it set and may run only once.
 */
package com.melromex.phonemanager.parent.ui.activity.studytest;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;

public class AITestActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind reads null here as a second call.
   */
  private AITestActivity target;

  /**
   * Kept only so unbind can clear its click listener. The same holds for the view fields below,
   * including viewLlTake, which has no activity field.
   */
  private View viewTbShowKnowledgePoints;

  private View viewTbShowAnswerIdeas;

  private View viewTbShowAnswerOther;

  private View viewTbShowDouyin;

  private View viewTvRe;

  private View viewLlTake;

  @UiThread
  public AITestActivity_ViewBinding(AITestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AITestActivity_ViewBinding(final AITestActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id
    // is not under source or the view is not of the given class.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.llTakePhoto = Utils.findRequiredViewAsType(source, R.id.llTakePhoto, "field 'llTakePhoto'", LinearLayout.class);
    target.llTest = Utils.findRequiredViewAsType(source, R.id.llTest, "field 'llTest'", LinearLayout.class);
    target.ivTopic = Utils.findRequiredViewAsType(source, R.id.ivTopic, "field 'ivTopic'", RoundImageView.class);
    View view;
    // A view that has a handler is found once, cast for the field, and kept as a plain View for
    // unbind. The quoted text names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.tbShowKnowledgePoints, "field 'tbShowKnowledgePoints' and method 'onViewClicked'");
    target.tbShowKnowledgePoints = Utils.castView(view, R.id.tbShowKnowledgePoints, "field 'tbShowKnowledgePoints'", TextView.class);
    viewTbShowKnowledgePoints = view;
    // DebouncingOnClickListener drops a click that follows another bound click before the main
    // thread runs again, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method, which must tell the views apart by the View
        // passed in, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.llKnowledgePoints = Utils.findRequiredViewAsType(source, R.id.llKnowledgePoints, "field 'llKnowledgePoints'", LinearLayout.class);
    target.tvKnowledgePoints = Utils.findRequiredViewAsType(source, R.id.tvKnowledgePoints, "field 'tvKnowledgePoints'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tbShowAnswerIdeas, "field 'tbShowAnswerIdeas' and method 'onViewClicked'");
    target.tbShowAnswerIdeas = Utils.castView(view, R.id.tbShowAnswerIdeas, "field 'tbShowAnswerIdeas'", TextView.class);
    viewTbShowAnswerIdeas = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAnswerIdeas = Utils.findRequiredViewAsType(source, R.id.llAnswerIdeas, "field 'llAnswerIdeas'", LinearLayout.class);
    target.tvAnswerIdeas = Utils.findRequiredViewAsType(source, R.id.tvAnswerIdeas, "field 'tvAnswerIdeas'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tbShowAnswerOther, "field 'tbShowAnswerOther' and method 'onViewClicked'");
    target.tbShowAnswerOther = Utils.castView(view, R.id.tbShowAnswerOther, "field 'tbShowAnswerOther'", TextView.class);
    viewTbShowAnswerOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAnswerOther = Utils.findRequiredViewAsType(source, R.id.llAnswerOther, "field 'llAnswerOther'", LinearLayout.class);
    target.tvAnswerOther = Utils.findRequiredViewAsType(source, R.id.tvAnswerOther, "field 'tvAnswerOther'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tbShowDouyin, "field 'tbShowDouyin' and method 'onViewClicked'");
    target.tbShowDouyin = Utils.castView(view, R.id.tbShowDouyin, "field 'tbShowDouyin'", TextView.class);
    viewTbShowDouyin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDouyin = Utils.findRequiredViewAsType(source, R.id.llDouyin, "field 'llDouyin'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvRe, "field 'tvRe' and method 'onViewClicked'");
    target.tvRe = Utils.castView(view, R.id.tvRe, "field 'tvRe'", TextView.class);
    viewTvRe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llTake gets a listener but no activity field, so viewLlTake is the only reference kept to
    // it.
    view = Utils.findRequiredView(source, R.id.llTake, "method 'onViewClicked'");
    viewLlTake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AITestActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released along with it, and code that reads
    // them after unbind sees null.
    target.mNestedScrollView = null;
    target.llTakePhoto = null;
    target.llTest = null;
    target.ivTopic = null;
    target.tbShowKnowledgePoints = null;
    target.llKnowledgePoints = null;
    target.tvKnowledgePoints = null;
    target.tbShowAnswerIdeas = null;
    target.llAnswerIdeas = null;
    target.tvAnswerIdeas = null;
    target.tbShowAnswerOther = null;
    target.llAnswerOther = null;
    target.tvAnswerOther = null;
    target.tbShowDouyin = null;
    target.llDouyin = null;
    target.mRecyclerView = null;
    target.tvRe = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity.
    viewTbShowKnowledgePoints.setOnClickListener(null);
    viewTbShowKnowledgePoints = null;
    viewTbShowAnswerIdeas.setOnClickListener(null);
    viewTbShowAnswerIdeas = null;
    viewTbShowAnswerOther.setOnClickListener(null);
    viewTbShowAnswerOther = null;
    viewTbShowDouyin.setOnClickListener(null);
    viewTbShowDouyin = null;
    viewTvRe.setOnClickListener(null);
    viewTvRe = null;
    viewLlTake.setOnClickListener(null);
    viewLlTake = null;
  }
}
