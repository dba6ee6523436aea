/*
 * Connects ImageGridActivity's thirteen view fields to views found by id in the given source view,
 * checking each against its declared type, and later clears them. The constructor fills every
 * field in one pass. unbind works once, nulling the fields so the activity no longer holds the
 * views, and throws on any later call.
 */
package com.belvara.bestnine.ui.image_grid;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.belvara.bestnine.R;
import com.belvara.bestnine.ui.dragrecyclerview.DragRecyclerView;

public class ImageGridActivity_ViewBinding implements Unbinder {
  private ImageGridActivity target;

  public ImageGridActivity_ViewBinding(ImageGridActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes findRequiredViewAsType throw, so the layout
    // must declare rv_pictures as a DragRecyclerView for the activity's drag setup.
    target.rvPictures = Utils.findRequiredViewAsType(source, R.id.rv_pictures, "field 'rvPictures'", DragRecyclerView.class);
    target.scScale = Utils.findRequiredViewAsType(source, R.id.sc_scale, "field 'scScale'", SwitchCompat.class);
    target.tvOverview = Utils.findRequiredViewAsType(source, R.id.tv_overview, "field 'tvOverview'", TextView.class);
    target.btShare = Utils.findRequiredViewAsType(source, R.id.bt_share, "field 'btShare'", Button.class);
    target.btSwitchAccounts = Utils.findRequiredViewAsType(source, R.id.bt_switch_accounts, "field 'btSwitchAccounts'", Button.class);
    target.llMissingPosts = Utils.findRequiredViewAsType(source, R.id.ll_missing_posts, "field 'llMissingPosts'", LinearLayout.class);
    target.btPickYearEmpty = Utils.findRequiredViewAsType(source, R.id.bt_pick_year_empty, "field 'btPickYearEmpty'", Button.class);
    // Bound to the id loading; inside the activity this field is reached as this.loading, because
    // showLoading's parameter has the same name.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    // The toolbar field is bound to the app_bar id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.rlPictures = Utils.findRequiredViewAsType(source, R.id.rl_pictures, "field 'rlPictures'", RelativeLayout.class);
    target.wvLogout = Utils.findRequiredViewAsType(source, R.id.wv_logout, "field 'wvLogout'", WebView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    ImageGridActivity target = this.target;
    // Clearing target on the first call makes any second unbind reach this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views of the layout.
    target.rvPictures = null;
    target.scScale = null;
    target.tvOverview = null;
    target.btShare = null;
    target.btSwitchAccounts = null;
    target.llMissingPosts = null;
    target.btPickYearEmpty = null;
    target.loading = null;
    target.toolbar = null;
    target.rlContent = null;
    target.rlPictures = null;
    target.wvLogout = null;
    target.adView = null;
  }
}
