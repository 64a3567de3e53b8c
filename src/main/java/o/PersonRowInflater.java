/*
 * Fills person rows: createHolder looks up the row's views into a PersonViewHolder with an extra
 * position field, bindView runs the base binding and then shows or hides the position and
 * subtitle, applyTheme styles the position text, and loadImage fetches the avatar with a
 * placeholder, adding an initials-based background in dark appearance. bindView and applyTheme
 * cast the holder, so they need holders made by createHolder and PersonRowInfo data.
 */
package o;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.AppDependencies;
import app.ImageLoader;
import com.bumptech.glide.Glide;
import com.fasterxml.jackson.databind.JsonNode;
import com.honda.hondaevents.R;
import com.prirero.android.helpers.ContrastModeHelper;
import com.prirero.android.helpers.Themer;
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo;
import com.prirero.android.ui.inflaters.rowinfo.PersonRowInfo;

public final class PersonRowInflater extends BaseRowInflater {

	public static final class PersonViewHolder extends BaseRowInflater.RowViewHolder {
		TextView positionView;

		public PersonViewHolder(View view) {
			super(view);
		}
	}

	@Override
	public final RowViewHolder createHolder(View v) {
		PersonViewHolder holder = new PersonViewHolder(v);
		// findViewById returns null for an id the row layout lacks, which is why the position and
		// subtitle views are null-checked later.
		holder.title = (TextView) v.findViewById(R.id.title);
		holder.subtitle = (TextView) v.findViewById(R.id.subtitle);
		holder.image = (ImageWidget) v.findViewById(R.id.image);
		holder.badge = (TextView) v.findViewById(R.id.badge);
		holder.positionView = (TextView) v.findViewById(R.id.position);
		return holder;
	}

	@Override
	public final void loadImage(String imageUrl, ImageView imageView, BaseRowInfo info, String imagePlaceholder) {
		// The cast throws ClassCastException for any other BaseRowInfo type; null passes and only
		// skips the dark background.
		BaseRowInfo personRowInfo = (PersonRowInfo) info;
		if (imageView == null) {
			return;
		}

		// With neither a URL nor a placeholder any old bitmap is dropped, yet the code below still
		// runs and resolves the default no-photo icon.
		if (TextUtils.isEmpty(imageUrl) && TextUtils.isEmpty(imagePlaceholder)) {
			imageView.setImageBitmap(null);
		}
		imageView.setVisibility(View.VISIBLE);

		// Nothing is loaded while the no_placeholder tag is set
		if (imageView.getTag(R.id.no_placeholder) != null) {
			imageView.setImageBitmap(null);
			return;
		}

		final boolean hasDarkTheme = AppDependencies.INSTANCE.getContrastModeHelper().getAppearance() == ContrastModeHelper.Appearance.Dark;
		if (hasDarkTheme && imageView != null && personRowInfo != null) {
			imageView.setBackground(AvatarColors.INSTANCE.backgroundFor(AvatarColors.initials(personRowInfo.title)));
		}

		// An empty placeholder falls back to the no-photo icon, so a placeholder is always
		// resolved even though dark appearance passes null instead.
		String placeholder = (TextUtils.isEmpty(imagePlaceholder)) //
				? ImageLoader.resolveImageUrl("icon.nophoto/file.png", AppDependencies.INSTANCE.getSpanEventMapper(), false) //
				: ImageLoader.resolveImageUrl(imagePlaceholder, AppDependencies.INSTANCE.getSpanEventMapper(), false);
		// Skipped for a null URL and, in dark appearance, for the no-photo icon itself: a URL
		// containing icon.nophoto/file.png requests nothing in dark mode, leaving any initials
		// background showing, while in light mode it loads normally.
		if (imageUrl != null && !(imageUrl.contains("icon.nophoto/file.png") && hasDarkTheme)) {
			// The placeholder loads as the request's thumbnail; true keeps the image cached.
			ImageLoader.Companion.loadImage(imageUrl, imageView, new ImageLoader.ImageLoadCallback() {
				@Override
				public void onLoadingFailed(Exception e) {
					super.onLoadingFailed(e);
				}
			}, null, hasDarkTheme ? null : placeholder, false, true, false, null, null);
		} else {
			// Nothing loads: a load still on its way for the view's earlier row is cleared, so its image does not land here.
			Glide.with(imageView.getContext()).clear(imageView);
		}
	}

	@Override
	public final void bindView(RowViewHolder read, BaseRowInfo info) {
		PersonViewHolder holder = (PersonViewHolder) read;
		PersonRowInfo personRowInfo = (PersonRowInfo) info;
		super.bindView(holder, personRowInfo);

		String position = personRowInfo.position;
		if (holder.positionView != null) {
			// Empty or null text hides the view with GONE so it takes no space instead of leaving
			// a blank line.
			if (!TextUtils.isEmpty(position)) {
				holder.positionView.setText(position);
				holder.positionView.setVisibility(View.VISIBLE);
			} else {
				holder.positionView.setVisibility(View.GONE);
			}
		}

		String subtitle = personRowInfo.subtitle;
		if (holder.subtitle != null) {
			// Runs after super.bindView, so this visibility rule is the one that ends up on the
			// subtitle.
			if (!TextUtils.isEmpty(subtitle)) {
				holder.subtitle.setText(subtitle);
				holder.subtitle.setVisibility(View.VISIBLE);
			} else {
				holder.subtitle.setVisibility(View.GONE);
			}
		}

	}

	@Override
	public final void applyTheme(RowViewHolder holder, BaseRowInfo rowInfo) {
		final PersonViewHolder miniHolder = (PersonViewHolder) holder;
		super.applyTheme(miniHolder, (PersonRowInfo) rowInfo);

		JsonNode json = getRowTheme();
		if (miniHolder.positionView != null) {
			Themer.INSTANCE.applyTextStyle("body", miniHolder.positionView, json, null);
		}
	}

}
