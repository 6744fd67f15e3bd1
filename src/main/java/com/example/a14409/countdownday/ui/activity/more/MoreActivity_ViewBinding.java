/*
 * Connects the settings screen's clickable rows to MoreActivity.click. The constructor finds each
 * of thirteen required views under a root view, keeps a reference to it and installs a debouncing
 * listener that forwards the clicked view to target.click. unbind undoes this once, clearing the
 * target, every listener and every reference. A second unbind throws IllegalStateException.
 */
package com.example.a14409.countdownday.ui.activity.more;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;

/**
 * Implements Unbinder so the owner can release the click listeners when the activity goes away.
 */
public class MoreActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a repeated unbind is detected.
   */
  private MoreActivity target;

  /**
   * Each view field holds one bound row so unbind can later remove its listener and drop the
   * reference.
   */
  private View view7f09016a;

  private View view7f0901bd;

  private View view7f0901c2;

  private View view7f0901c3;

  private View view7f0901c1;

  private View view7f0901c6;

  private View view7f0901c0;

  private View view7f0901c4;

  private View view7f0901bf;

  private View view7f0901bb;

  private View view7f0901ba;

  private View view7f0901bc;

  private View view7f0901be;

  public MoreActivity_ViewBinding(MoreActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MoreActivity_ViewBinding(final MoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source. The description string names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    view7f09016a = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not open two
    // pickers or start an activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_desktop, "method 'click'");
    view7f0901bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The reminder-state row is bound like the others even though click does nothing for it; the
    // switch inside handles toggles.
    view = Utils.findRequiredView(source, R.id.more_remind_state, "method 'click'");
    view7f0901c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_remind_time, "method 'click'");
    view7f0901c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_order, "method 'click'");
    view7f0901c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Clicks on the theme row lead to the permission check and then the background dialog.
    view = Utils.findRequiredView(source, R.id.more_theme, "method 'click'");
    view7f0901c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Clicks on the font-size row also copy the skin packages into the cache before the picker
    // shows.
    view = Utils.findRequiredView(source, R.id.more_fontsize, "method 'click'");
    view7f0901c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_server, "method 'click'");
    view7f0901c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_feedback, "method 'click'");
    view7f0901bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_agreement_user, "method 'click'");
    view7f0901bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_agreement_server, "method 'click'");
    view7f0901ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Check-update and desktop-config rows follow the same pattern; every listener forwards to the
    // single click method.
    view = Utils.findRequiredView(source, R.id.more_check_update, "method 'click'");
    view7f0901bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_desktop_config, "method 'click'");
    view7f0901be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Guard against a second unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // listeners that point back at the activity.
    view7f09016a.setOnClickListener(null);
    view7f09016a = null;
    view7f0901bd.setOnClickListener(null);
    view7f0901bd = null;
    view7f0901c2.setOnClickListener(null);
    view7f0901c2 = null;
    view7f0901c3.setOnClickListener(null);
    view7f0901c3 = null;
    view7f0901c1.setOnClickListener(null);
    view7f0901c1 = null;
    view7f0901c6.setOnClickListener(null);
    view7f0901c6 = null;
    view7f0901c0.setOnClickListener(null);
    view7f0901c0 = null;
    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
    view7f0901bf.setOnClickListener(null);
    view7f0901bf = null;
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
    view7f0901ba.setOnClickListener(null);
    view7f0901ba = null;
    view7f0901bc.setOnClickListener(null);
    view7f0901bc = null;
    view7f0901be.setOnClickListener(null);
    view7f0901be = null;
  }
}
