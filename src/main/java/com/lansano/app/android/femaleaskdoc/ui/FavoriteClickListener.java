/*
 * Flips the favourite flag held in GlobalApp and swaps the tapped icon to match; the tapped view
 * must be an ImageView.
 */
package com.lansano.app.android.femaleaskdoc.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.lansano.app.android.femaleaskdoc.GlobalApp;
import com.lansano.app.android.femaleaskdoc.R;

/** Toggles the favourite flag between "1" and "0" and shows it on the icon. */
public class FavoriteClickListener implements View.OnClickListener {

	private final GlobalApp ga;

	public FavoriteClickListener(Activity activity, GlobalApp ga) {
		this.ga = ga;
	}

	@Override
	public void onClick(View v) {
		// Null or any value other than "1" counts as off, so the first tap sets "1" and shows the
		// ico_fav3 icon.
		boolean fav = !"1".equals(ga.getFavoriteFlag());
		ga.setFavoriteFlag(fav ? "1" : "0");
		((ImageView) v).setImageResource(fav ? R.drawable.ico_fav3 : R.drawable.ico_fav);
	}
}
