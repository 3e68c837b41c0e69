/*
 * Subclasses find the views, call initView, and override requestAction to fetch a tab's next page.
 * They must keep leftPage, rightPage and the two totals current from replies. The scroll listener
 * compares those with leftAsked and rightAsked, so a next page is asked for only once per page
 * reached. Helpers add an orange title prefix and trim text to fit a number of lines.
 */
package cn.dratalix.android;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altetor.data.Constants;
import com.altetor.view.OnScrollChangedListener;

/**
 * Base of the mall and brand pages: the intro (whole text in TextInfo), the coupon row and two
 * tabs of activities, each paged on its own; scrolling to the bottom asks for the next page of the
 * tab shown.
 */
public class PinPaiAndShangChangDetailBaseActivity extends ScrollViewDetail {
	public int requestType;
	/**
	 * Both tabs start at page 1 of 1, so no further page is requested until a subclass stores a
	 * larger total.
	 */
	public int leftPage = 1, leftTotlaPage = 1, rightPage = 1, rightTotlaPage = 1;
	public int leftCount, rightCount;
	/** 右边的tab还没有显示过 */
	public boolean fristRight = true;
	public boolean isFristLoading = true;
	public String brandId;
	public String titleString, infoDetailString;
	public TextView pinpai_details_infodetials, juan_tTextView;
	public LinearLayout pinpai_details_infodetials_layout, juan_layout, action_layout_bg,
			leftLayoutActionLayout, rightLayoutActionLayout;
	public Button leftActionBT, rightActionButton;
	/** 已经请求过的页，避免滚动时重复请求 */
	private int leftAsked = 1, rightAsked = 1;

	/** 在找到各个view之后调用 */
	public void initView() {
		// One listener serves all three views; any view other than the two tab buttons is the
		// intro layout, which opens TextInfo with titleString and infoDetailString.
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v == leftActionBT) {
					changeTabToLeftAction();
				} else if (v == rightActionButton) {
					changeTabToRightAction();
				} else {
					Intent in = new Intent(PinPaiAndShangChangDetailBaseActivity.this, TextInfo.class);
					in.putExtra(Constants.title, titleString);
					in.putExtra(Constants.textInfo, infoDetailString);
					startActivity(in);
				}
			}
		};
		leftActionBT.setOnClickListener(listener);
		rightActionButton.setOnClickListener(listener);
		pinpai_details_infodetials_layout.setOnClickListener(listener);
		// The left tab starts selected and the right tab's content hidden, matching
		// changeTabToLeftAction.
		leftActionBT.setSelected(true);
		rightLayoutActionLayout.setVisibility(View.GONE);
		setScroll();
		scrollView.setOnScrollChangedListener(new OnScrollChangedListener() {
			@Override
			public void down() {
				// Only the selected tab can trigger a request, because each branch first checks
				// its button's selected state.
				if (leftActionBT.isSelected() && leftPage < leftTotlaPage && leftAsked <= leftPage) {
					leftAsked = leftPage + 1;
					requestAction(leftAsked, brandId);
				} else if (rightActionButton.isSelected() && rightPage < rightTotlaPage && rightAsked <= rightPage) {
					rightAsked = rightPage + 1;
					requestAction(rightAsked, brandId);
				}
			}
		});
	}

	/** 请求某个tab的下一页 */
	public void requestAction(int nextPage, String actionId) {
	}

	/**
	 * Selection and visibility change together, so the scroll check follows the tab that is shown.
	 */
	protected void changeTabToLeftAction() {
		leftActionBT.setSelected(true);
		rightActionButton.setSelected(false);
		leftLayoutActionLayout.setVisibility(View.VISIBLE);
		rightLayoutActionLayout.setVisibility(View.GONE);
	}

	protected void changeTabToRightAction() {
		rightActionButton.setSelected(true);
		leftActionBT.setSelected(false);
		rightLayoutActionLayout.setVisibility(View.VISIBLE);
		leftLayoutActionLayout.setVisibility(View.GONE);
	}

	/** “标题：内容”，标题为橙色 */
	public CharSequence setTextTitelColor(CharSequence text, String title) {
		// The span covers only the title and the full-width colon; the text appended after it
		// keeps the default color.
		SpannableStringBuilder sb = new SpannableStringBuilder(title + "：");
		sb.setSpan(new ForegroundColorSpan(Color.rgb(0xff, 0x8a, 0x00)), 0, sb.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return sb.append(text);
	}

	/** 截取能在textView中显示lines行的文字（留出标题的位置），超出部分用“...”代替 */
	public String splitTextLen(TextView textView, String text, int lines) {
		if (text == null) {
			return "";
		}
		// Available width is the target width minus horizontal padding, times lines, minus six
		// text sizes of room for the title. For example, width 480, padding 10 on each side, 2
		// lines and text size 20 give 920 - 120 = 800 px.
		float max = (Constants.TARGET_WIDTH - textView.getPaddingLeft() - textView.getPaddingRight()) * lines
				- textView.getTextSize() * 6;
		if (textView.getPaint().measureText(text) <= max) {
			return text;
		}
		int end = text.length();
		// Drops one character at a time from the end until the prefix fits. If nothing fits, end
		// reaches 0 and only "..." is returned; the dots themselves are not measured.
		while (end > 0 && textView.getPaint().measureText(text, 0, end) > max) {
			end--;
		}
		return text.substring(0, end) + "...";
	}
}
