/*
 * Year selection screen. onCreate inflates the layout, binds views, attaches the presenter and
 * runs setupComponent. setupComponent styles the toolbar, installs the picker layout manager and
 * adapter, and asks the presenter to load years. The presenter then pulls the drawable list from
 * getYearImages and calls refreshYears. Choosing a row comes back through openImageGrid, which
 * starts the image grid with the chosen year string.
 */
package com.belvara.bestnine.ui.yearpicker;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvara.bestnine.R;
import com.belvara.bestnine.ui.base.BaseActivity;
import com.belvara.bestnine.ui.image_grid.ImageGridActivity;

public class YearpickerActivity extends BaseActivity implements YearpickerView {

	YearpickerPresenter<YearpickerView> presenter;

	YearpickerAdapter adapter;

	@BindView(R.id.prv_years)
	PickerRecyclerView prvYears;

	@BindView(R.id.app_bar)
	Toolbar toolbar;

	@BindView(R.id.tv_app_bar_title)
	TextView tvAppBarTitle;

	/**
	 * Drawable ids that the presenter indexes by list position when it binds each year row.
	 */
	int yearImages[] = {
			R.drawable.newyear,
			R.drawable.newyear2,
			R.drawable.newyear3,
			R.drawable.newyear4,
			R.drawable.newyear5,
			R.drawable.newyear6,
			R.drawable.newyear7,
			R.drawable.newyear8,
			R.drawable.newyear9
	};

	@Override
	public void openImageGrid(String year) {
		Intent intent = new Intent(this, ImageGridActivity.class);
		// The year is passed as a string extra, so the receiving screen has to read it under this
		// exact key.
		intent.putExtra("com.socialwrist.bestnine.YEAR_EXTRA", year);
		startActivity(intent);
	}

	@Override
	public void onViewCreated() {

	}

	@Override
	protected void setupComponent() {
		setSupportActionBar(toolbar);
		// Moves the title text into the custom TextView and hides the built-in title; this is
		// skipped when no action bar results.
		if (getSupportActionBar() != null && toolbar != null) {
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			tvAppBarTitle.setText("Select Year");
			getSupportActionBar().setTitle("");
		}

		PickerLinearLayoutManager layoutManager = new PickerLinearLayoutManager(this);
		prvYears.setLayoutManager(layoutManager);
		adapter = new YearpickerAdapter(presenter);
		// The adapter must be set before loadYears, because the presenter's callback refreshYears
		// notifies it.
		prvYears.setAdapter(adapter);

		presenter.loadYears();
	}

	@Override
	protected void setupViews() {

	}

	@Override
	public void refreshYears() {
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_yearpicker);

		setUnbinder(ButterKnife.bind(this));

		presenter.attachView(this);

		setupComponent();
	}

	@Override
	public int[] getYearImages() {
		return yearImages;
	}
}
